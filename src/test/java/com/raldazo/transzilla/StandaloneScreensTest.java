/*
 * Opens screens that run on their own from an intent. Each is built directly with Robolectric from
 * the intent made by its generated builder or extras: the full-screen text viewer, the web page
 * translator, the help slides, the settings promo code and the exit menu. Each test drives the
 * screen with menu clicks, touch events or list clicks. It then checks what the screen shows,
 * loads, stores or starts.
 */
package com.raldazo.transzilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldazo.common.ExitMenuActivityExtended;
import com.raldazo.common.library.ExitMenuActivity;
import com.raldazo.translate.Language;
import com.raldazo.tranzilla.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens that an intent opens on their own. */
@RunWith(RobolectricTestRunner.class)
public class StandaloneScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fullScreenShowsTheHtmlTextAndResizesIt() {
        Intent intent = FullScreenActivity_.intent(context).textExtra("<b>Hola</b> mundo").get();
        FullScreenActivity_ screen = Robolectric.buildActivity(FullScreenActivity_.class, intent).setup().get();
        TextView text = (TextView) screen.findViewById(R.id.previewText);
        // The text extra is read as HTML, so the b tags drop out of the shown text.
        assertEquals("Hola mundo", text.getText().toString());

        shadowOf(screen).clickMenuItem(R.id.menu_a3);
        // The A3 size is 46 sp, but getTextSize reports pixels. The expected value is therefore 46
        // times scaledDensity, which is 46 px when scaledDensity is 1.
        assertEquals(46f * screen.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);
        shadowOf(screen).clickMenuItem(R.id.menu_close);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webPageScreenLoadsTheTranslatorForItsUrlAndLanguage() {
        Intent intent = WebPageTranslateActivity_.intent(context).get()
                .putExtra(WebPageTranslateActivity_.URL_EXTRA, "http://example.org/news?id=7&tl=de#top")
                .putExtra(WebPageTranslateActivity_.TO_LANG_EXTRA, Language.FRENCH);
        WebPageTranslateActivity_ screen = Robolectric.buildActivity(WebPageTranslateActivity_.class, intent).setup().get();
        WebView webView = (WebView) screen.findViewById(R.id.webView);
        // The whole page address is URL-encoded into the u parameter, fragment included. Its own
        // tl=de therefore does not touch the tl=fr taken from the language extra, and sl stays
        // auto.
        assertEquals("http://translate.google.com/translate?sl=auto&tl=fr&u=http%3A%2F%2Fexample.org%2Fnews%3Fid%3D7%26tl%3Dde%23top",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void helpStartsOnItsSlideAndFlipsWithASwipe() {
        HelpActivity_ help = Robolectric.buildActivity(HelpActivity_.class).setup().get();
        ViewGroup flow = (ViewGroup) help.findViewById(R.id.viewflow);
        assertEquals(R.drawable.honeycomb, slide(flow));

        long now = SystemClock.uptimeMillis();
        // A leftward swipe from x 400 to x 20 within 100 ms moves on to the next slide. The same
        // swipe again stays on icecream, so that is the last slide.
        flow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 100, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 20, 100, 0));
        assertEquals(R.drawable.icecream, slide(flow));
        flow.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_DOWN, 400, 100, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 20, 100, 0));
        assertEquals(R.drawable.icecream, slide(flow));
    }

    /**
     * Takes the flow's first child as the slide on show and returns the resource id its image was
     * created from.
     */
    private static int slide(ViewGroup flow) {
        ImageView image = (ImageView) flow.getChildAt(0).findViewById(R.id.imgView);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aPromoCodeIsRefusedWhileItsServerCantBeReached() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CustomEditTextPreference promo = (CustomEditTextPreference) settings.findPreference("prefs_promo_code");
        // Clicking item 1 of the preference screen opens the promo code dialog. The positive
        // button then submits the entered code.
        settings.getPreferenceScreen().onItemClick(null, null, 1, 0);
        promo.getEditText().setText("FREEPRO");
        ((AlertDialog) promo.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Polls up to 100 times at 100 ms, about ten seconds, idling the main looper until the
        // result toast appears.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Invalid promo code!", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the no-ads flag unset in the default preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("no_ads_upgrade", false));
    }

    @Test
    public void exitMenuListsTheConfiguredRowsAndExitClosesTheCaller() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExitMenuActivityExtended.handle(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ExitMenuActivity menu = Robolectric.buildActivity(ExitMenuActivity.class, started).setup().get();
        ListView list = menu.getListView();
        // Only the count of these seven rows is checked. Positions 3 and 4 are clicked below as
        // Rate this app and Exit.
        String[] rows = { "More apps", "Twitter", "Facebook", "Rate this app", "Exit", "Back", "Remove ads" };
        assertEquals(rows.length, list.getAdapter().getCount());

        shadowOf(list).performItemClick(3);
        // Rate this app starts a market intent for the app's package.
        assertEquals("market://details?id=com.jalnoto.translatorpro",
                shadowOf(menu).getNextStartedActivity().getDataString());
        shadowOf(list).performItemClick(4);
        assertTrue(menu.isFinishing());
        // Exit finishes both the menu and the activity that was passed to handle.
        assertTrue(caller.isFinishing());
    }
}
