/*
 * String constants holding a server address and two preference keys; the private constructor keeps
 * the class from being instantiated.
 */
package com.raldazo.transzilla.config;

public final class Constants {
    public static final String COUNTLY_SERVER_URL = "https://cloud.count.ly";
    /** Set once the user has removed the ads (GetJar or a promo code). */
    public static final String PREFS_UPGRADE_NO_ADS = "no_ads_upgrade";
    public static final String PREFS_DONT_SHOW_GETJAR_POPUP = "dont_show_getjar_popup";

    private Constants() {
    }
}
