/*
 * Holds named integer identifiers for layout resources.
 */
package com.raldazo.common.library;

public final class R$layout {
    public static final int about=0x7f030000;
    public static final int ads=0x7f030027;
    /**
     * exitmenu and row_icontext match the layouts that the exit menu uses for its screen and its
     * rows.
     */
    public static final int exitmenu=0x7f030031;
    public static final int row_icontext=0x7f03003e;
    public static final int splashscreen=0x7f030045;
    public static final int whatsnew=0x7f030046;
}
