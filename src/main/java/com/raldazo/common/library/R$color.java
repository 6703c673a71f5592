/*
 * Holds named integer identifiers for color resources as compile-time int constants.
 */
package com.raldazo.common.library;

public final class R$color {
    public static final int background=0x7f080013;
    public static final int link=0x7f080015;
    public static final int title=0x7f080014;
}
