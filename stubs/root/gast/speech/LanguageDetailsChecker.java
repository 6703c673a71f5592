/*
 * Stand-in for an outside speech library's LanguageDetailsChecker (root.gast.speech), which no
 * registry serves: the receiver of the speech recognizer's answer to a language details request.
 */
package root.gast.speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.List;

public class LanguageDetailsChecker extends BroadcastReceiver {
    private List<String> supportedLanguages = new ArrayList<String>();

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<String> languages = getResultExtras(true)
                .getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
        if (languages != null) {
            supportedLanguages = languages;
        }
    }

    /** The languages the recognizer supports ("en-US"); empty until it has answered. */
    public List<String> getSupportedLanguages() {
        return supportedLanguages;
    }
}
