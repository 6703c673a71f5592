/*
 * Stand-in for the BugSense crash reporter (com.bugsense.trace.BugSenseHandler), which no registry
 * serves. It reports nothing; crashes go to the platform's default handler.
 */
package com.bugsense.trace;

import android.content.Context;

public final class BugSenseHandler {
    private BugSenseHandler() {
    }

    /**
     * Unlike BugSense, this starts no crash reporting session.
     */
    public static void initAndStartSession(Context context, String apiKey) {
    }
}
