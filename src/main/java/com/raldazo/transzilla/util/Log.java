/*
 * Each method forwards to the android.util.Log method of the same name. Because msg is typed
 * String, String.valueOf resolves to its Object overload, so a null message reaches the platform
 * call as the text "null" and never as a null.
 */
package com.raldazo.transzilla.util;

/**
 * The platform log, taking a null message (an exception's getLocalizedMessage()) as "null".
 */
public final class Log {
    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
    }

    public static boolean isLoggable(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    public static void println(int priority, String tag, String msg) {
        android.util.Log.println(priority, tag, String.valueOf(msg));
    }
}
