/*
 * Holds values shared between screens for the life of the process, and prepares the history store
 * when the process starts. The fields are plain, unsynchronized references: one component sets
 * each value once it learns it, and the others read it. Nothing here refreshes or clears them.
 */
package com.raldazo.transzilla;

import android.app.Application;

import com.raldazo.transzilla.data.History;

import java.util.List;

/**
 * The app's process-wide state: the speech recognizer's and the TTS engine's languages, and the
 * last text typed in the translate tab.
 */
public class TransZillaApplication extends Application {
    private LanguageDetailChecker languageDetailsChecker;
    private List<String> ttsSuportedLanguages;
    /**
     * Set and read by other screens, and kept here so it outlives any single activity.
     */
    private String lastEditTextInputWorkaround;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so History is ready when the
        // first screen opens.
        History.init(this);
    }

    /** Null until the main screen has asked the recognizer for its languages and it has answered. */
    public LanguageDetailChecker getLanguageDetailsChecker() {
        return languageDetailsChecker;
    }

    public void setLanguageDetailsChecker(LanguageDetailChecker languageDetailsChecker) {
        this.languageDetailsChecker = languageDetailsChecker;
    }

    /** The TTS engine's languages ("en", "zh-CN"); null until they are known. */
    public List<String> getTtsSuportedLanguages() {
        return ttsSuportedLanguages;
    }

    public void setTtsSuportedLanguages(List<String> ttsSuportedLanguages) {
        this.ttsSuportedLanguages = ttsSuportedLanguages;
    }

    public String getLastEditTextInputWorkaround() {
        return lastEditTextInputWorkaround;
    }

    public void setLastEditTextInputWorkaround(String lastEditTextInputWorkaround) {
        this.lastEditTextInputWorkaround = lastEditTextInputWorkaround;
    }
}
