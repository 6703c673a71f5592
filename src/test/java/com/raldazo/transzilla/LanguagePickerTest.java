/*
 * Tests ComboBoxActivity_, the language picker, by acting as its ComboBoxListener and recording
 * each pick as from or to plus the position. It also tests LanguageUtil's speech recognition and
 * text-to-speech checks. A recognizer is simulated by registering a RecognizerLanguages receiver
 * for the language-details broadcast before LanguageDetailChecker runs. The checker is then stored
 * on the application, where those checks read it. MainScreenHost's language caches are reset
 * before each test so earlier results do not carry over.
 */
package com.raldazo.transzilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnoto.translatorpro.MainScreenHost;
import com.raldazo.translate.Language;
import com.raldazo.transzilla.adapters.LanguagesAdapter;
import com.raldazo.tranzilla.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.RecognizerLanguages;

/** The language picker and the recognizer and TTS languages that it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest implements ComboBoxListener {
    private final TransZillaApplication app = (TransZillaApplication) RuntimeEnvironment.getApplication();
    /**
     * Each pick is appended in order, such as "to 4", so a test can compare the whole sequence at
     * once.
     */
    private final List<String> picks = new ArrayList<String>();

    public void onFromLanguageChanged(int position) {
        picks.add("from " + position);
    }

    public void onToLanguageChanged(int position) {
        picks.add("to " + position);
    }

    @Before
    public void clearLanguageCaches() throws Exception {
        MainScreenHost.resetLanguageCaches();
    }

    /** The checker as the main screen makes it, answered by a recognizer. */
    private void checkLanguages(String... recognized) {
        // The receiver goes in first. check() then runs and the main looper is idled so the
        // recognizer's answer arrives before the checker is stored on the application.
        app.registerReceiver(new RecognizerLanguages(recognized),
                new IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS));
        LanguageDetailChecker checker = new LanguageDetailChecker(app);
        checker.check();
        shadowOf(Looper.getMainLooper()).idle();
        app.setLanguageDetailsChecker(checker);
    }

    private ListView openPicker(int type) {
        // The listener is a static field, set before the activity is built so the picker reports
        // to this test.
        ComboBoxActivity_.comboBoxListener = this;
        Intent intent = new Intent(app, ComboBoxActivity_.class).putExtra(ComboBoxActivity_.TYPE_EXTRA, type);
        return (ListView) Robolectric.buildActivity(ComboBoxActivity_.class, intent).setup().get()
                .findViewById(R.id.languages);
    }

    /**
     * Items are either maps for languages, read through the language key, or TextViews for section
     * headers, which are shown in brackets such as [All].
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            rows.add(item instanceof Map ? (String) ((Map<?, ?>) item).get(LanguagesAdapter.EXTRA_LANGUAGE)
                    : "[" + ((TextView) item).getText() + "]");
        }
        return rows;
    }

    private static void pick(ListView list, String language) {
        // lastIndexOf picks the entry under All rather than its copy in the Current or Recently
        // used section.
        int position = rows(list).lastIndexOf(language);
        // getView builds the row view passed to the click listener, and the row position serves as
        // both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void aPickReachesTheListenerAndIsCurrentNextTime() {
        String[] from = app.getResources().getStringArray(R.array.fromLanguages);
        ListView list = openPicker(0);
        assertEquals("[All]", rows(list).get(0));
        // The count is one more than the array because of the All header.
        assertEquals(from.length + 1, list.getAdapter().getCount());

        pick(list, "French");
        pick(openPicker(0), "German");
        assertEquals(Arrays.asList("from " + Arrays.asList(from).indexOf("French"),
                "from " + Arrays.asList(from).indexOf("German")), picks);

        List<String> rows = rows(openPicker(0));
        // After picking French and then German, German is current, French is recently used, and
        // all languages follow.
        assertEquals(Arrays.asList("[Current]", "German", "[Recently used]", "French", "[All]"), rows.subList(0, 5));
        // Type 1 keeps its own current pick. After a single pick it shows no Recently used
        // section.
        pick(openPicker(1), "French");
        assertEquals(Arrays.asList("[Current]", "French", "[All]"), rows(openPicker(1)).subList(0, 3));
    }

    @Test
    public void theConversationPickerListsOnlyRecognizedLanguages() {
        checkLanguages("en-US", "fr-FR", "zh");
        ListView list = openPicker(3);
        // Only languages the recognizer reported are listed. en-US gives English, fr-FR gives
        // French, and the bare zh matches all three Chinese entries.
        assertEquals(Arrays.asList("[All]", "Chinese", "Chinese Simplified", "Chinese Traditional",
                "English", "French"), rows(list));

        pick(list, "French");
        // Type 3 reports through onToLanguageChanged. 4 is French's index among the five listed
        // languages, not counting the All header.
        assertEquals(Arrays.asList("to 4"), picks);
    }

    @Test
    public void languagesMatchTheRecognizerAndTtsBothWaysAndStayCached() {
        checkLanguages("en-US", "zh");
        assertTrue(LanguageUtil.isSpeechRecongitionAvailable(Language.ENGLISH, app));
        assertTrue(LanguageUtil.isSpeechRecongitionAvailable(Language.CHINESE_TRADITIONAL, app));
        // The auto-detect name counts as available whatever the recognizer reported.
        assertTrue(LanguageUtil.isSpeechRecongitionAvailable("Auto Detect", app));
        assertFalse(LanguageUtil.isSpeechRecongitionAvailable(Language.SPANISH, app));

        // With no TTS languages set, the info reports no TTS; setting one language turns it on.
        assertFalse(app.getLanguageDetailsChecker().getLanguageInfoCM().isTTS());
        app.setTtsSuportedLanguages(Arrays.asList("pt"));
        assertTrue(app.getLanguageDetailsChecker().getLanguageInfoCM().isTTS());
        assertTrue(LanguageUtil.isTextToSpeechAvailable("Portuguese", app));
        assertFalse(LanguageUtil.isTextToSpeechAvailable(Language.ENGLISH, app));

        // Adding es-ES to the recognized list and setting en for TTS changes nothing. The earlier
        // results for Spanish and English stay cached.
        app.getLanguageDetailsChecker().getSupportedLanguages().add("es-ES");
        app.setTtsSuportedLanguages(Arrays.asList("en"));
        assertFalse(LanguageUtil.isSpeechRecongitionAvailable(Language.SPANISH, app));
        assertFalse(LanguageUtil.isTextToSpeechAvailable(Language.ENGLISH, app));
    }
}
