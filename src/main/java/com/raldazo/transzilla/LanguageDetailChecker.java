/*
 * Lets callers block until the recognizer's reply to an ordered broadcast has arrived. check()
 * sends the request with this checker as the final receiver. onReceive() lets the base class
 * handle the reply and then opens the latch, and awaitAnswer() waits on that latch. The latch
 * opens once only, and later checks do not reset it.
 */
package com.raldazo.transzilla;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

import java.util.concurrent.CountDownLatch;

import root.gast.speech.LanguageDetailsChecker;

/**
 * Asks the device's speech recognizer for its languages (a() once it has answered), and tells
 * whether the TTS engine's languages are known.
 */
public class LanguageDetailChecker extends LanguageDetailsChecker {
    private final TransZillaApplication app;
    private final LanguageInfo languageInfo = new LanguageInfo();
    /**
     * With a count of 1, the first reply opens it for good, so awaitAnswer() returns at once on
     * every later call.
     */
    private final CountDownLatch answered = new CountDownLatch(1);

    /** What is known of the languages so far. */
    public class LanguageInfo {
        /** Whether the TTS engine's languages are known. */
        public boolean isTTS() {
            // Read live from the application, so this becomes true once MainActivity stores the
            // TTS list.
            return app.getTtsSuportedLanguages() != null;
        }
    }

    public LanguageDetailChecker(Context context) {
        app = (TransZillaApplication) context.getApplicationContext();
    }

    public LanguageInfo getLanguageInfoCM() {
        return languageInfo;
    }

    /** Asks the recognizer for its languages again; the answer comes later. */
    public void check() {
        // As the result receiver, this checker gets the reply after every other receiver; the
        // result code starts as RESULT_OK.
        app.sendOrderedBroadcast(new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS), null,
                this, null, Activity.RESULT_OK, null, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Counted down after super, so a waiter wakes only once the base class has handled the
        // reply.
        answered.countDown();
    }

    /** Waits until the recognizer has answered check(). */
    public void awaitAnswer() throws InterruptedException {
        answered.await();
    }
}
