/*
 * Holds named integer identifiers for string resources, one constant per text name.
 */
package com.raldazo.common.library;

public final class R$string {
    public static final int about=0x7f06003c;
    public static final int app_name=0x7f060001;
    public static final int back=0x7f06004b;
    public static final int cancel=0x7f060042;
    public static final int close=0x7f060041;
    public static final int email_semi=0x7f06004d;
    /**
     * back, exit, follow_facebook, follow_twitter, more_apps, rate_this_app and remove_ads name
     * the row labels of the exit menu, and quit_app names its title.
     */
    public static final int exit=0x7f06004a;
    public static final int follow_facebook=0x7f060048;
    public static final int follow_twitter=0x7f060047;
    public static final int more_apps=0x7f060046;
    public static final int msg_need_internet=0x7f06003e;
    public static final int ok=0x7f06003b;
    public static final int quit_app=0x7f060045;
    public static final int rate=0x7f06003a;
    public static final int rate_this_app=0x7f060049;
    public static final int remove_ads=0x7f06004c;
    public static final int send_email=0x7f06003d;
    public static final int settings=0x7f060040;
    public static final int title_no_internet=0x7f06003f;
    public static final int whatsnew=0x7f060044;
    public static final int whatsnew_title=0x7f060043;
    public static final int www=0x7f06004e;
}
