/*
 * Stand-in for the device's speech recognizer, which Robolectric doesn't have: a receiver that
 * answers the language details request (RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS) with the
 * languages it was made with. A run registers it, with the languages it wants recognised:
 *   context.registerReceiver(new RecognizerLanguages("en-US", "es-ES"),
 *           new IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS));
 */
package standin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.Arrays;

public class RecognizerLanguages extends BroadcastReceiver {
    private final ArrayList<String> languages;

    public RecognizerLanguages(String... languages) {
        this.languages = new ArrayList<String>(Arrays.asList(languages));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle details = getResultExtras(true);
        // The device recognizer's answer also carries EXTRA_LANGUAGE_PREFERENCE; this stub sets
        // only the supported-language list.
        details.putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, languages);
        setResultExtras(details);
    }
}
