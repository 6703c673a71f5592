/*
 * Drives the real main activity end to end through MainScreenHost; each test gets a fresh host in
 * start() and releases it in stop(). The private helpers type and click as a user would, then wait
 * with settle(), because translations and downloads finish on background threads. The expected
 * outputs are the local translation server's answers: the target code in brackets, followed by
 * each word reversed. Assertions read views, started intents, the clipboard, TTS and toasts
 * through Robolectric shadows, and read the database directly through History.
 */
package com.jalnoto.translatorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdetec.download.services.DownloadService;
import com.galdetec.download.utils.StorageUtils;
import com.raldazo.common.AboutActivityExtended;
import com.raldazo.translate.Language;
import com.raldazo.transzilla.ComboBoxActivity_;
import com.raldazo.transzilla.DownloadDictActivity_;
import com.raldazo.transzilla.FullScreenActivity_;
import com.raldazo.transzilla.HelpActivity_;
import com.raldazo.transzilla.LanguageDetailChecker;
import com.raldazo.transzilla.LanguageUtil;
import com.raldazo.transzilla.SettingsActivity;
import com.raldazo.transzilla.TransZillaApplication;
import com.raldazo.transzilla.WebPageTranslateActivity_;
import com.raldazo.transzilla.adapters.LanguagesAdapter;
import com.raldazo.transzilla.config.Dictionaries;
import com.raldazo.transzilla.config.Dictionary;
import com.raldazo.transzilla.data.History;
import com.raldazo.transzilla.data.MessageItem;
import com.raldazo.tranzilla.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The main screen as the app joins itself, on the stand-in servers and device. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * ViewPager positions of the tabs; tab() builds fragment tags from them, so they must follow
     * the pager's order.
     */
    private static final int CONVERSATION = 1;
    private static final int DICTIONARY = 2;
    private static final int HISTORY = 3;
    private static final int FAVORITES = 4;
    private MainScreenHost host;
    private MainActivity_ main;

    @Before
    public void start() throws Exception {
        host = new MainScreenHost(new Intent());
        main = host.main;
    }

    @After
    public void stop() {
        host.stop();
    }

    private int fromPosition(String language) {
        // Position in the source-language array, or -1 when the name is not in it.
        return Arrays.asList(main.getResources().getStringArray(R.array.fromLanguages)).indexOf(language);
    }

    private String translate(String text) throws Exception {
        TextView output = (TextView) main.findViewById(R.id.outputText);
        // The previous text is kept so the wait below can tell when a new answer has arrived.
        String before = output.getText().toString();
        ((EditText) main.findViewById(R.id.inputText)).setText(text);
        main.findViewById(R.id.btnTranslate).performClick();
        // Waits until the output changes, for at most ten settles, about ten seconds. Translating
        // text whose answer matches the output already shown always waits the full time and then
        // returns that same text.
        for (int i = 0; i < 10 && output.getText().toString().equals(before); i++) {
            host.settle();
        }
        return output.getText().toString();
    }

    private void showTab(int position) throws Exception {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(position);
        host.settle();
    }

    private Fragment tab(int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<item id>", and the
        // item id equals the position unless the adapter overrides getItemId.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    private static Intent nextStarted(Activity activity, Class<?> screen) {
        // Consumes started intents in order until one targets the given class. Intents started
        // before it, a chooser for example, are dropped and cannot be seen by later calls.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getName() + " not started");
    }

    private static String spoken() {
        // Reads the last TTS instance created, the one whose init the host confirmed.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    @Test
    public void translatesAPhraseAndAWordFromTheDictionaryIntoTheHistory() throws Exception {
        // Spanish is the target language on a fresh start.
        assertEquals("Spanish", ((TextView) main.findViewById(R.id.toLang).findViewById(R.id.language)).getText());
        // From the default source language the phrase goes to the translation service, which
        // reverses each word behind the target code.
        assertEquals("[es] aloh odnum", translate("hola mundo"));

        ((Spinner) main.findViewById(R.id.fromLang)).setSelection(fromPosition("English"));
        host.settle();
        // A single English word takes the dictionary path and returns numbered entries.
        // History.has with isDictionary true confirms the answer was stored as a dictionary
        // answer.
        assertEquals("1.[es] esuoh\n2.[es] HOUSE", translate("House"));
        assertTrue(History.has("House", "English", "Spanish", true));

        showTab(HISTORY);
        ListView history = (ListView) main.findViewById(R.id.listViewHistory);
        // Both requests are in the history, newest first, so the lookup of "House" is row 0.
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("House", ((Map<?, ?>) history.getAdapter().getItem(0)).get("text_from"));
    }

    @Test
    public void aUrlOpensTheWebPageTranslator() {
        ((EditText) main.findViewById(R.id.inputText)).setText("example.org/news");
        // Text that looks like an address is not translated; the click starts the web page
        // translator with the address and the current target language.
        main.findViewById(R.id.btnTranslate).performClick();
        Intent web = nextStarted(main, WebPageTranslateActivity_.class);
        assertEquals("example.org/news", web.getStringExtra(WebPageTranslateActivity_.URL_EXTRA));
        assertEquals(Language.SPANISH, web.getSerializableExtra(WebPageTranslateActivity_.TO_LANG_EXTRA));
    }

    @Test
    public void theOutputIsFavouredCopiedSharedShownWholeAndTheLanguagesSwitch() throws Exception {
        ((Spinner) main.findViewById(R.id.fromLang)).setSelection(fromPosition("English"));
        host.settle();
        assertEquals("[es] doog yad", translate("good day"));
        // This translation sits between the two "good day" runs so the third one changes the
        // output and translate() stops waiting early. It also gives the favourite check below a
        // request that must stay unmarked.
        translate("thank you");
        assertEquals("[es] doog yad", translate("good day"));

        // The favourite button acts on the request shown now, "good day", not on "thank you",
        // which was translated before it.
        main.findViewById(R.id.btnFavorite).performClick();
        assertTrue(History.hasFavorite("good day", "English", "Spanish", false));
        assertFalse(History.hasFavorite("thank you", "English", "Spanish", false));

        main.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[es] doog yad", clipboard.getText().toString());

        main.findViewById(R.id.btnShare).performClick();
        // The share button starts a chooser. The real share intent travels inside it as
        // EXTRA_INTENT, and its text begins with the translation followed by a blank line.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("[es] doog yad\n\n"));

        main.findViewById(R.id.btnFullScreen).performClick();
        assertEquals("[es] doog yad", nextStarted(main, FullScreenActivity_.class)
                .getStringExtra(FullScreenActivity_.TEXT_EXTRA));

        // Switch swaps the pair: English to Spanish becomes Spanish to English.
        main.findViewById(R.id.btnSwitch).performClick();
        host.settle();
        assertEquals(fromPosition("Spanish"), ((Spinner) main.findViewById(R.id.fromLang)).getSelectedItemPosition());
        assertEquals("English", ((TextView) main.findViewById(R.id.toLang).findViewById(R.id.language)).getText());
    }

    /** Says the sentence to the recognizer that the side's button started. */
    private void say(int button, String sentence) throws Exception {
        main.findViewById(button).performClick();
        ShadowActivity.IntentForResult listen;
        // Drains the starts that expect a result until the recognizer one, skipping any other
        // activity started for a result first.
        do {
            listen = shadowOf(main).getNextStartedActivityForResult();
        } while (!RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(listen.intent.getAction()));
        ArrayList<String> heard = new ArrayList<String>(Arrays.asList(sentence));
        // Returns the heard sentence as RESULT_OK with a one-item EXTRA_RESULTS list, the form in
        // which a recognizer delivers its match.
        shadowOf(main).receiveResult(listen.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        // The heard text is translated in the background, so the caller's checks wait for it here.
        host.settle();
    }

    @Test
    public void eachSideOfTheConversationIsTranslatedIntoABubbleAndSpoken() throws Exception {
        showTab(CONVERSATION);
        // Tapping the conversation tab's target language opens the language picker as a separate
        // activity.
        tab(CONVERSATION).getView().findViewById(R.id.toLang).performClick();
        Intent picker = nextStarted(main, ComboBoxActivity_.class);
        // The picker is built from the very intent the main screen started, so it receives the
        // same extras.
        ListView languages = (ListView) Robolectric.buildActivity(ComboBoxActivity_.class, picker).setup().get()
                .findViewById(R.id.languages);
        // Only map rows carry a language name; any other row is skipped, and the row named Spanish
        // is clicked.
        for (int i = 0; i < languages.getCount(); i++) {
            Object row = languages.getAdapter().getItem(i);
            if (row instanceof Map && "Spanish".equals(((Map<?, ?>) row).get(LanguagesAdapter.EXTRA_LANGUAGE))) {
                languages.performItemClick(languages.getAdapter().getView(i, null, languages), i, i);
            }
        }
        host.settle();

        // Button 1 is the left speaker, translated into Spanish; button 2 is the right speaker,
        // translated into English.
        say(R.id.btnSpeak1, "good morning");
        say(R.id.btnSpeak2, "buenos dias");
        ListView bubbles = (ListView) tab(CONVERSATION).getView().findViewById(R.id.listView);
        assertEquals(2, bubbles.getAdapter().getCount());
        MessageItem left = (MessageItem) bubbles.getAdapter().getItem(0);
        MessageItem right = (MessageItem) bubbles.getAdapter().getItem(1);
        assertTrue(left.isLeft());
        assertEquals("[es] doog gninrom", left.getTranslation());
        assertEquals("[en] soneub said", right.getTranslation());
        // Only the last translation can be checked as spoken, because the shadow keeps only the
        // last spoken text.
        assertEquals("[en] soneub said", spoken());

        // This request is expected to fail: no bubble is added, a toast reports the failure, and
        // no dialog is left showing.
        say(R.id.btnSpeak1, "42");
        assertEquals(2, bubbles.getAdapter().getCount());
        assertEquals(main.getString(R.string.trans_failed_later), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void speechSupportAskedBeforeTheRecognizerAnswersIsAskedAgainOnceItHas() throws Exception {
        TransZillaApplication app = (TransZillaApplication) main.getApplication();
        LanguageDetailChecker checker = app.getLanguageDetailsChecker();
        // Clearing the caches first means the answers below come from the checker and not from
        // what setup cached.
        MainScreenHost.resetLanguageCaches();
        app.setLanguageDetailsChecker(null);
        // With no checker, recognition is reported as unavailable.
        assertFalse(LanguageUtil.isSpeechRecongitionAvailable(Language.ENGLISH, main));
        app.setLanguageDetailsChecker(checker);
        // Once the checker is back the answer is true, which shows the earlier false was not kept
        // in the cache.
        assertTrue(LanguageUtil.isSpeechRecongitionAvailable(Language.ENGLISH, main));
    }

    /** Taps the dictionary tab's suggestion at the position in the dropdown, as a finger does. */
    private void tapSuggestion(int position) throws Exception {
        // AutoCompleteTextView keeps its dropdown in the private field mPopup; reaching its list
        // by reflection sends the click through the same path a touch takes.
        Field popup = android.widget.AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView suggestions = ((ListPopupWindow) popup.get(main.findViewById(R.id.dictWord))).getListView();
        // getView builds a fresh row view, because the dropdown list may not have laid out its
        // children yet.
        suggestions.performItemClick(suggestions.getAdapter().getView(position, null, suggestions), position, position);
        host.settle();
    }

    @Test
    public void aDownloadedDictionaryGivesSuggestionsAndTheTranslation() throws Exception {
        showTab(DICTIONARY);
        Dictionary dict = null;
        // Picks the dictionary by the end of its URL; if several match, the loop keeps the last
        // one.
        for (Dictionary d : (List<Dictionary>) Dictionaries.getDictionaries()) {
            if (d.getUrl().endsWith("/Babylon_English_Spanish.db")) {
                dict = d;
            }
        }
        // Runs the download service directly with the dictionary's URL instead of going through
        // the download screen.
        Robolectric.buildService(DownloadService.class, new Intent().putExtra("type", 6)
                .putExtra("url", dict.getUrl())).create().startCommand(0, 1);
        File file = new File(StorageUtils.getDownloadDir(main), dict.getCRC32Filename());
        // Waits for up to ten settles for the file to appear under the name derived from the URL.
        for (int i = 0; i < 10 && !file.exists(); i++) {
            host.settle();
        }
        // The test relies on a pause and resume of the activity for the screen to take up the new
        // file; the first dictionary in the spinner is then chosen.
        host.controller.pause().resume();
        ((Spinner) main.findViewById(R.id.languages)).setSelection(0);
        host.settle();

        ((EditText) main.findViewById(R.id.dictWord)).setText("hou");
        host.settle();
        android.widget.AutoCompleteTextView word = (android.widget.AutoCompleteTextView) main.findViewById(R.id.dictWord);
        // With "hou" there are two suggestions, and the result field already shows "casa" before
        // any tap.
        assertEquals(2, word.getAdapter().getCount());
        assertEquals("household", word.getAdapter().getItem(1).toString());
        assertEquals("casa", ((TextView) main.findViewById(R.id.dictResult)).getText().toString());

        ((EditText) main.findViewById(R.id.dictWord)).setText("h");
        host.settle();
        // With "h", "house" sits at position 1, the one the tap below picks.
        assertEquals("house", word.getAdapter().getItem(1).toString());
        tapSuggestion(1);
        assertEquals("casa", ((TextView) main.findViewById(R.id.dictResult)).getText().toString());
        // A tapped suggestion is saved to History as its newest row.
        assertEquals("house", History.getLast().fromText);
        assertEquals("casa", History.getLast().toText);

        // household, then house again: the second house is not saved twice.
        ((EditText) main.findViewById(R.id.dictWord)).setText("hou");
        host.settle();
        tapSuggestion(1);
        ((EditText) main.findViewById(R.id.dictWord)).setText("h");
        host.settle();
        tapSuggestion(1);
        // The favourite button marks the word tapped last, "house", as a dictionary request.
        tab(DICTIONARY).getView().findViewById(R.id.btnFavorite).performClick();
        assertTrue(History.hasFavorite("house", "English", "Spanish", true));
        assertFalse(History.hasFavorite("household", "English", "Spanish", true));
    }

    @Test
    public void historyAndFavouritesRowsAreFavouredSpokenDeletedAndCleared() throws Exception {
        // Two plain translations from the default source language fill the history.
        translate("good day");
        translate("thank you");
        showTab(HISTORY);
        ListView history = (ListView) main.findViewById(R.id.listViewHistory);
        Fragment historyTab = tab(HISTORY);

        // The rows are newest first, so row 0 is "thank you"; the click picks the row that the
        // following context-menu choices act on.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        historyTab.onContextItemSelected(new RoboMenuItem(R.id.menu_add_favorite));
        historyTab.onContextItemSelected(new RoboMenuItem(R.id.menu_speak_translation));
        assertEquals("[es] knaht uoy", spoken());
        history.performItemClick(history.getAdapter().getView(1, null, history), 1, 1);
        // Row 1 is "good day", which is removed from the history only.
        historyTab.onContextItemSelected(new RoboMenuItem(R.id.menu_delete));
        assertEquals(1, history.getAdapter().getCount());

        // Clearing the history clears only isHistory, so "thank you", still a favourite, stays in
        // the database and shows in the favourites tab below.
        shadowOf(main).clickMenuItem(R.id.menu_clear);
        assertEquals(0, history.getAdapter().getCount());
        TextView empty = (TextView) historyTab.getView().findViewById(R.id.empty);
        // An empty history shows the empty-text view with its message.
        assertEquals(android.view.View.VISIBLE, empty.getVisibility());
        assertEquals("No translations in the history yet.", empty.getText().toString());
        showTab(FAVORITES);
        ListView favorites = (ListView) main.findViewById(R.id.listViewFavorites);
        assertEquals(1, favorites.getAdapter().getCount());
        // The same clear item acts on the tab now shown, so this time only the favourites are
        // cleared.
        shadowOf(main).clickMenuItem(R.id.menu_clear);
        assertEquals(0, favorites.getAdapter().getCount());
    }

    @Test
    public void eachMenuItemOpensItsScreen() throws Exception {
        // Each check consumes intents up to the expected screen, so the checks must follow the
        // order of the clicks.
        shadowOf(main).clickMenuItem(R.id.menu_help);
        nextStarted(main, HelpActivity_.class);
        shadowOf(main).clickMenuItem(R.id.menu_about);
        nextStarted(main, AboutActivityExtended.class);
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        nextStarted(main, SettingsActivity.class);
        // The download item is chosen while the dictionary tab is shown.
        showTab(DICTIONARY);
        shadowOf(main).clickMenuItem(R.id.menu_download_dicts);
        nextStarted(main, DownloadDictActivity_.class);
    }
}
