/*
 * Builds a full test environment for the main activity under Robolectric. It sets up local HTTP
 * servers for translations and dictionary files, mounted storage with free space, a speech
 * recognizer activity and its language list, and text-to-speech languages. The constructor must
 * keep this order: the activity is built only after everything it queries exists, and the TTS init
 * callback is fired by hand afterwards. Tests advance time with settle(). stop() must run after
 * each test to close the servers and clear the system properties.
 */
package com.jalnoto.translatorpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;

import com.raldazo.translate.Language;
import com.raldazo.transzilla.LanguageUtil;
import com.raldazo.transzilla.config.Config;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.DictionaryFileServer;
import standin.RecognizerLanguages;
import standin.TranslationService;

/**
 * The device around the main screen, as a run supplies it: the stand-in servers on this machine,
 * mounted storage, a speech recognizer for English, Spanish and French, and a TTS engine that
 * speaks them.
 */
public class MainScreenHost {
    /**
     * The languages given to the TTS shadow; the recognizer receives the matching locales
     * separately in the constructor.
     */
    private static final Language[] SPOKEN = { Language.ENGLISH, Language.SPANISH, Language.FRENCH };
    public final HttpServer translation;
    public final HttpServer dictionaries;
    public final ActivityController<MainActivity_> controller;
    public final MainActivity_ main;

    public MainScreenHost(Intent intent) throws Exception {
        // Runs first, so answers cached by an earlier test in the same process are not reused by
        // this one.
        resetLanguageCaches();
        translation = TranslationService.start(0, 1000);
        dictionaries = DictionaryFileServer.start(0);
        // The URL uses the port the server actually bound, read back from its address, and it is
        // set before the activity exists.
        System.setProperty(Config.SERVICE_URL_PROPERTY, "http://127.0.0.1:" + translation.getAddress().getPort());
        System.setProperty(Config.DICTIONARIES_URL_PROPERTY, "http://127.0.0.1:" + dictionaries.getAddress().getPort());

        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both storage roots are registered, so a free-space query on either one gets an answer.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 500);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500);
        // A component plus a filter for ACTION_RECOGNIZE_SPEECH with CATEGORY_DEFAULT lets the
        // implicit recognize intent resolve; implicit starts match only filters that carry the
        // default category.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("recognizer", "recognizer.Listen"));
        IntentFilter listen = new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        listen.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("recognizer", "recognizer.Listen"), listen);
        // Answers the language-details broadcast with these three recognizer locales.
        app.registerReceiver(new RecognizerLanguages("en-US", "es-ES", "fr-FR"),
                new IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS));
        for (Language language : SPOKEN) {
            ShadowTextToSpeech.addLanguageAvailability(language.getLocale());
        }

        // setup() drives the activity through create, start, resume and visible, so every service
        // above must already be in place.
        controller = Robolectric.buildActivity(MainActivity_.class, intent).setup();
        main = controller.get();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine does not report initialisation by itself; firing SUCCESS here lets the
        // activity treat the engine as ready.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        settle();
    }

    /** LanguageUtil caches its answers for the process; a new run starts with none. */
    public static void resetLanguageCaches() throws Exception {
        // The fields are private static maps, so they are reached by reflection and read with a
        // null instance; a renamed field makes this throw NoSuchFieldException.
        for (String cache : new String[] { "speechRecognitionLangsCache", "textToSpeechLangsCache" }) {
            Field field = LanguageUtil.class.getDeclaredField(cache);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
    }

    /** Lets the app's background work and what it posts to the main thread run. */
    public void settle() throws InterruptedException {
        // Twenty rounds of a 50 ms sleep followed by a main-looper idle give background threads at
        // least one second in total, and each idle runs whatever they have posted so far.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void stop() {
        // A delay of 0 closes each server at once, without waiting for exchanges still in
        // progress.
        translation.stop(0);
        dictionaries.stop(0);
        // Clearing the properties keeps the next test from reading the addresses of these stopped
        // servers.
        System.clearProperty(Config.SERVICE_URL_PROPERTY);
        System.clearProperty(Config.DICTIONARIES_URL_PROPERTY);
    }
}
