/*
 * Stand-in for the Countly analytics SDK (ly.count.android.api.Countly), which no registry serves.
 * It sends nothing to the server.
 */
package ly.count.android.api;

import android.content.Context;

public final class Countly {
    private static final Countly instance = new Countly();

    public static Countly sharedInstance() {
        return instance;
    }

    public void init(Context context, String serverURL, String appKey) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Unlike Countly, events are neither queued nor sent.
     */
    public void recordEvent(String key, int count) {
    }
}
