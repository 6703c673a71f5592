/*
 * Drives the older TransZilla main screen, its upgrade popup, About, the exit menu and the rater.
 * A local HTTP translation service is started for each test, and its port reaches the app through
 * a system property. setUp also mounts external storage and registers free-space stats for the
 * card and data directories, so storage checks see room. Each test opens a fresh activity with
 * open(). Screen launches are checked through the shadow's queue of started intents, and
 * background work is waited out by sleeping and idling the main looper.
 */
package com.raldazo.getjar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalnoto.translator.R;
import com.jalnoto.translatorpro.TransZilla;
import com.raldazo.common.AboutActivityExtended;
import com.raldazo.common.library.ExitMenuActivity;
import com.raldazo.translate.util.ARater;
import com.raldazo.transzilla.config.Config;
import com.raldazo.transzilla.config.Constants;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import standin.TranslationService;

/** The older main screen, its upgrade popup and About, through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreenTest {
    /**
     * This is the preference file the screens write their flags to; tests read alert_support,
     * no-ads and don't-show flags from it after taps.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("TRANSZILLA_PREFS", 0);
    private HttpServer service;

    @Before
    public void setUp() throws Exception {
        // The second argument is the service's request quota. At 100 it is far above what any test
        // here uses. The port actually bound is read back to build the URL.
        service = TranslationService.start(0, 100);
        System.setProperty(Config.SERVICE_URL_PROPERTY, "http://127.0.0.1:" + service.getAddress().getPort());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1000 blocks with 500 free and 500 available on both volumes, so any free-space
        // check sees half of each as free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 500);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500);
    }

    @After
    public void tearDown() {
        service.stop(0);
        // The property is cleared so later code does not reach this stopped server through a stale
        // URL.
        System.clearProperty(Config.SERVICE_URL_PROPERTY);
    }

    private TransZilla open() {
        return Robolectric.buildActivity(TransZilla.class).setup().get();
    }

    /**
     * Drains the queue of started intents until one names the given class. Intents consumed on the
     * way are lost, so a second check on the same activity sees only what came after the match.
     */
    private static boolean started(Activity activity, Class<?> screen) {
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void translatesTheTypedTextThroughTheService() throws Exception {
        TransZilla screen = open();
        String[] from = screen.getResources().getStringArray(R.array.fromLanguages);
        ((Spinner) screen.findViewById(R.id.FromLang)).setSelection(Arrays.asList(from).indexOf("English"));
        ((EditText) screen.findViewById(R.id.input)).setText("good morning");
        screen.findViewById(R.id.ButtonTrans).performClick();

        TextView output = (TextView) screen.findViewById(R.id.output);
        // Polls up to 100 times with 50 ms sleeps, about five seconds. Each round idles the main
        // looper so a result posted from the background request gets applied.
        for (int i = 0; i < 100 && output.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected text is the service's answer format: a target-language tag, then each word
        // reversed. Only the source was set, so es comes from the screen's default target.
        assertEquals("[es] doog gninrom", output.getText().toString());
    }

    @Test
    public void theFirstStartShowsTheSupportAlertAndBackOpensTheExitMenu() {
        TransZilla screen = open();
        Dialog support = null;
        // Checks every dialog shown so far and keeps the one whose message starts with the support
        // text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = (TextView) dialog.findViewById(android.R.id.message);
            if (message != null && message.getText().toString().startsWith("TransZilla supports")) {
                support = dialog;
            }
        }
        ((AlertDialog) support).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the click's work before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("alert_support", false));

        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key only queues the exit menu's intent. The menu is built from that intent so
        // it gets the same extras.
        ExitMenuActivity menu = Robolectric.buildActivity(ExitMenuActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // Position 1 is the second row, which starts a view intent carrying a link.
        shadowOf(menu.getListView()).performItemClick(1);
        assertEquals("https://twitter.com/jalnoto", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTextOverTheFreeLimitOpensTheUpgradePopup() {
        TransZilla screen = open();
        // 501 characters is enough to go over the free limit named by the test, so the tap starts
        // the upgrade popup instead of translating.
        char[] text = new char[501];
        Arrays.fill(text, 'a');
        ((EditText) screen.findViewById(R.id.input)).setText(new String(text));
        screen.findViewById(R.id.ButtonTrans).performClick();
        assertTrue(started(screen, GetJarPopup.class));
    }

    @Test
    public void adsStayUntilTheStoreAnswersLicensedOrAPurchaseComes() throws Exception {
        TransZilla screen = open();
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.admob).getVisibility());
        assertFalse(prefs.getBoolean(Constants.PREFS_UPGRADE_NO_ADS, false));

        // Marks no_ads as licensed in the GetJar context. The window focus change is what makes
        // the screen hide the ad view and store the flag.
        screen.getGetJarContext().markLicensedForTest("no_ads");
        screen.onWindowFocusChanged(true);
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.admob).getVisibility());
        assertTrue(prefs.getBoolean(Constants.PREFS_UPGRADE_NO_ADS, false));

        TransZilla buyer = open();
        // The flag is cleared after the second screen opens, so only the purchase report can set
        // it again.
        prefs.edit().clear().commit();
        buyer.getGetJarContext().reportPurchase("Remove Ads", 500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean(Constants.PREFS_UPGRADE_NO_ADS, false));
        Dialog done = ShadowDialog.getLatestDialog();
        // The leading and trailing newlines are part of the dialog text and must match exactly.
        assertEquals("\nYou just bought Remove Ads using 500 Gold!\n",
                ((TextView) done.findViewById(R.id.purchase_done_text)).getText().toString());
    }

    @Test
    public void aboutOffersTheUpgradeOnlyWhileNotUpgraded() {
        AboutActivityExtended about = Robolectric.buildActivity(AboutActivityExtended.class).setup().get();
        about.findViewById(R.id.ButtonUpgrade).performClick();
        assertTrue(started(about, GetJarPopup.class));
        assertTrue(about.isFinishing());

        prefs.edit().putBoolean(Constants.PREFS_UPGRADE_NO_ADS, true).commit();
        about = Robolectric.buildActivity(AboutActivityExtended.class).setup().get();
        assertEquals(android.view.View.GONE, about.findViewById(R.id.UpgradeLayout).getVisibility());
    }

    @Test
    public void dontShowIsRemembered() {
        GetJarPopup popup = Robolectric.buildActivity(GetJarPopup.class).setup().get();
        popup.findViewById(R.id.btnDontShow).performClick();
        assertTrue(prefs.getBoolean(Constants.PREFS_DONT_SHOW_GETJAR_POPUP, false));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void theRaterAsksAfterItsCountUntilNoThanks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers one launch fewer than LAUNCHES_UNTIL_PROMPT without any dialog appearing. The
        // next launch reaches the count and shows the rater.
        for (int i = 1; i < ARater.LAUNCHES_UNTIL_PROMPT; i++) {
            ARater.registerLaunch(activity);
        }
        assertNull(ShadowDialog.getLatestDialog());
        ARater.registerLaunch(activity);
        Dialog rater = ShadowDialog.getLatestDialog();
        rater.findViewById(R.id.no_thanks).performClick();
        ARater.registerLaunch(activity);
        // After No thanks, a further launch shows no new dialog, so the latest dialog is still the
        // old rater.
        assertEquals(rater, ShadowDialog.getLatestDialog());
    }
}
