package com.raldazo.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class MarketUtil {
    private MarketUtil() {
    }

    /** Whether some activity answers the intent. */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // Only activities in the default category count, the set an implicit startActivity can
        // reach.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** Opens the app's page in the store. */
    public static void openMarketApp(Activity activity, String appPackage) {
        // Without a store app this throws ActivityNotFoundException; isIntentAvailable can check
        // the same intent first.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appPackage)));
    }
}
