/*
 * Answers whether speech recognition or text-to-speech supports a language. It turns the
 * language's locale into a dashed tag and looks for a supported-language entry that contains it or
 * is contained in it, in either direction. The supported lists come from the TransZillaApplication
 * behind any Context. Answers are cached in static maps for the life of the process, but a missing
 * list is not cached, so a later call can still succeed.
 */
package com.raldazo.transzilla;

import android.content.Context;

import com.raldazo.translate.Language;
import com.raldazo.transzilla.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import root.gast.speech.LanguageDetailsChecker;

public class LanguageUtil {

    /**
     * Keyed by Language.toString(), while the text-to-speech cache below is keyed by the dashed
     * locale tag.
     */
    private static Map<String, Boolean> speechRecognitionLangsCache = new HashMap<String, Boolean>();
    private static Map<String, Boolean> textToSpeechLangsCache = new HashMap<String, Boolean>();

    public static boolean isSpeechRecongitionAvailable(String langCode, Context cntxt) {
        if (langCode == null || cntxt == null) return false;
        Language language = Language.fromString(langCode);
        return isSpeechRecongitionAvailable(language, cntxt);
    }

    public static boolean isSpeechRecongitionAvailable(Language language, Context cntxt) {
        if (language == null || cntxt == null) return false;
        LanguageDetailsChecker languageDetailsChecker = getApp(cntxt).getLanguageDetailsChecker();
        if (speechRecognitionLangsCache.containsKey(language.toString())) {
            return speechRecognitionLangsCache.get(language.toString());
        }
        // Auto-detect always counts as supported, whatever the checker says.
        if (language.equals(Language.AUTO_DETECT)) {
            speechRecognitionLangsCache.put(language.toString(), true);
            return true;
        }
        if (languageDetailsChecker != null) {
            // For example en_US becomes "en-US", which matches a list entry "en-US", and also
            // "en", since "en-US" contains "en".
            final String systemLanguage = language.getLocale().toString().replace('_','-');
            List<String> supportedLanguages = languageDetailsChecker.getSupportedLanguages();
            for (String loc : supportedLanguages) {
                if (systemLanguage.contains(loc) || loc.contains(systemLanguage)) {
                    speechRecognitionLangsCache.put(language.toString(), true);
                    return true;
                }
            }
        } else {
            Log.e("LanguageUtil", "LanguageDetailsChecker not loaded");
            // Not cached: the answer is known only once the checker is loaded.
            return false;
        }
        // A language with no match is cached as unsupported and is not checked again for the rest
        // of the process.
        speechRecognitionLangsCache.put(language.toString(), false);
        return false;
    }

    public static boolean isTextToSpeechAvailable(Language language, Context cntxt) {
        if (cntxt == null) return false;

        List<String> ttsLangs = getApp(cntxt).getTtsSuportedLanguages();
        // A null list is reported as unavailable without caching, so a call made after the list
        // loads can still succeed.
        if (ttsLangs == null) {
            Log.e("LanguageUtil", "TTS supported languages not loaded");
            return false;
        }
        if (language == null) {
            Log.e("LanguageUtil", "Language is not available");
            return false;
        }
        final String locLang = language.getLocale().toString().replace('_', '-');
        if (!textToSpeechLangsCache.containsKey(locLang)) {
            for (String loc : ttsLangs) {
                if (locLang.contains(loc) || loc.contains(locLang)) {
                    textToSpeechLangsCache.put(locLang, true);
                    return true;
                }
            }
            textToSpeechLangsCache.put(locLang, false);
            return false;
        }
        // A cached answer is returned without checking the list again.
        return textToSpeechLangsCache.get(locLang);
    }

    public static TransZillaApplication getApp(Context cntxt) {
        // The application object must be a TransZillaApplication, or this cast fails.
        return (TransZillaApplication) cntxt.getApplicationContext();
    }

    public static boolean isTextToSpeechAvailable(String toLangCode, Context context) {
        if (context == null) return false;
        List<String> tts = getApp(context).getTtsSuportedLanguages();
        if (tts == null) {
            return false;
        }
        // The list is checked for null before the code, so a missing list returns false whatever
        // the code is.
        if (toLangCode == null) return false;

        Language language = Language.fromString(toLangCode);
        return LanguageUtil.isTextToSpeechAvailable(language, context);
    }
}
