package com.raldazo.transzilla;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;

import com.raldazo.translate.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import root.gast.speech.LanguageDetailsChecker;

/**
 * Finds the languages of the device's speech recognizer (a() once it has answered) and of its TTS
 * engine (kept in the application).
 */
public class LanguageDetailChecker extends LanguageDetailsChecker {
    private final TransZillaApplication app;
    private final LanguageInfo languageInfo = new LanguageInfo();

    /** What is known of the languages so far. */
    public class LanguageInfo {
        /** Whether the TTS engine's languages are known. */
        public boolean isTTS() {
            return app.getTtsSuportedLanguages() != null;
        }
    }

    public LanguageDetailChecker(Context context) {
        app = (TransZillaApplication) context.getApplicationContext();
    }

    public LanguageInfo getLanguageInfoCM() {
        return languageInfo;
    }

    /**
     * Asks the recognizer for its languages, and the TTS engine for the app's languages that it
     * speaks, unless they are known already. Both answers come later.
     */
    public void check() {
        app.sendOrderedBroadcast(new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS), null,
                this, null, Activity.RESULT_OK, null, null);
        if (languageInfo.isTTS()) {
            return;
        }
        final TextToSpeech[] tts = new TextToSpeech[1];
        tts[0] = new TextToSpeech(app, new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    List<String> spoken = new ArrayList<String>();
                    for (Language language : Language.values()) {
                        Locale locale = language.getLocale();
                        if (locale != null && tts[0].isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
                            spoken.add(locale.toString().replace('_', '-'));
                        }
                    }
                    app.setTtsSuportedLanguages(spoken);
                }
                tts[0].shutdown();
            }
        });
    }
}
