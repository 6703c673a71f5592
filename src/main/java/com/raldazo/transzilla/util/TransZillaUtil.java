/*
 * Static helper that turns a language's display name into a drawable resource id by looking the
 * name up at run time.
 */
package com.raldazo.transzilla.util;

import android.content.Context;

import java.util.Locale;

public final class TransZillaUtil {
    private TransZillaUtil() {
    }

    /**
     * The flag of a language by its display name: "Chinese Simplified" gives
     * R.drawable.flag_chinese_simplified, or 0 when there is none.
     */
    public static int getFlagDrawable(String languageName, Context context) {
        // Locale.US keeps the lowercasing independent of the device locale; under a Turkish
        // locale, for example, "I" would become a dotless i and miss the resource.
        String name = "flag_" + languageName.toLowerCase(Locale.US).replace(' ', '_');
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
