/*
 * Holds named integer identifiers for drawable resources, one constant per image name.
 */
package com.raldazo.common.library;

public final class R$drawable {
    public static final int icon=0x7f020120;
    /**
     * The names from icon_back to icon_twitter, and more_apps, match the icons that the exit menu
     * places on its rows.
     */
    public static final int icon_back=0x7f020121;
    public static final int icon_exit=0x7f020122;
    public static final int icon_facebook=0x7f020123;
    public static final int icon_rate=0x7f020124;
    public static final int icon_remove_ads=0x7f020125;
    public static final int icon_twitter=0x7f020126;
    public static final int line_gradient=0x7f020129;
    public static final int line_separator=0x7f02012a;
    public static final int more_apps=0x7f02012d;
    public static final int rate_icon=0x7f020134;
    public static final int splash=0x7f02013f;
}
