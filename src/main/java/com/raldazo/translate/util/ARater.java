/*
 * Keeps its count and stop flag in the private "arater" preferences. registerLaunch is the only
 * entry point, meant to be called once per launch: it counts, decides and builds the dialog on the
 * activity passed in. Once the flag is set it returns at once, so the count stays frozen.
 */
package com.raldazo.translate.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.jalnoto.translator.R;

/**
 * The app rater: counts the launches and, from the fifth on, asks for a rating. Rating or "no
 * thanks" stops the asking; closing the question otherwise asks again five launches later.
 */
public class ARater {
    public static final int LAUNCHES_UNTIL_PROMPT = 5;
    private static final String PREFS = "arater";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String DONT_SHOW_AGAIN = "dont_show_again";

    public static void registerLaunch(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        // Each launch is committed before the check. Launches 1 to 4 only count; the 5th and every
        // later launch shows the dialog until a button or a cancel ends the cycle.
        int launches = prefs.getInt(LAUNCH_COUNT, 0) + 1;
        prefs.edit().putInt(LAUNCH_COUNT, launches).commit();
        if (launches < LAUNCHES_UNTIL_PROMPT) {
            return;
        }
        // The layout must hold rateBtn and no_thanks, or findViewById returns null below.
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle(R.string.rate_this_app);
        dialog.setContentView(R.layout.activity_rate);
        dialog.findViewById(R.id.rateBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.no_thanks).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
                dialog.dismiss();
            }
        });
        // Only a cancel, such as pressing back, resets the count. The buttons close the dialog
        // through dismiss(), which doesn't fire this listener, and they set the flag instead.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                prefs.edit().putInt(LAUNCH_COUNT, 0).commit();
            }
        });
        dialog.show();
    }
}
