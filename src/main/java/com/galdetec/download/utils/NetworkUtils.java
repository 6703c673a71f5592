/*
 * Two unrelated helpers: a connectivity check over every network the system reports, and a way to
 * take a file name from a URL.
 */
package com.galdetec.download.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

/**
 * Network helpers
 */
final public class NetworkUtils{

    /*
     * Checks if any network is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean connected = false;

        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connec != null) {

            NetworkInfo[] networkInfo = connec.getAllNetworkInfo();

            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    // The first network found connected or connecting returns true; with none, the
                    // false from the start is returned.
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED || networkInfo[i].getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        }

        return connected;
    }

    public static String fileNameFromUrl(String url) {
        String name;
        int index = url.lastIndexOf('?');
        if (index > 1) {
            name = url.substring(url.lastIndexOf('/', index) + 1, index);
        } else {
            name = url.substring(url.lastIndexOf('/') + 1);
        }

        // A blank segment, e.g. from a URL ending in '/', becomes a random UUID plus ".apk".
        if (name == null || "".equals(name.trim())) {
            name = UUID.randomUUID() + ".apk";
        }

        return name;
    }
}
