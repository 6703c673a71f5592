/*
 * Static helpers that check for a network and, when there is none, ask the user to open the
 * wireless settings.
 */
package com.raldazo.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.raldazo.common.library.R;

public final class Connection {
    private Connection() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which counts as not connected.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Asks the user to connect; cancelling closes the activity. */
    public static void showNoConnectionDialog(Activity activity) {
        showNoConnectionDialog(activity, true);
    }

    /** Asks the user to connect, with a button to the network settings. */
    public static void showNoConnectionDialog(final Activity activity, final boolean finish) {
        // The settings button leaves the activity open so the user can come back to it. Only the
        // cancel button with finish true closes the activity; backing out of the dialog presses
        // neither button.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_no_internet)
                .setMessage(R.string.msg_need_internet)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog has already dismissed itself when a button is pressed, so the
                        // settings screen opens over the bare activity.
                        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (finish) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }
}
