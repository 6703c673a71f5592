/*
 * Holds named integer identifiers for views in the layouts. As public static final ints they are
 * compile-time constants, so they can be used as switch cases.
 */
package com.raldazo.common.library;

public final class R$id {
    /**
     * ButtonOK is the name of the button that the what's-new screen looks up to close itself.
     */
    public static final int ButtonOK=0x7f05001e;
    public static final int ButtonRate=0x7f05001f;
    public static final int ButtonUpgrade=0x7f05001d;
    public static final int EmailText=0x7f05001a;
    public static final int LinearLayout01=0x7f050016;
    public static final int LinearLayout02=0x7f050018;
    public static final int ScrollView01=0x7f05009a;
    public static final int TextView01=0x7f0500b0;
    public static final int TextView03=0x7f05001b;
    public static final int TextView04=0x7f050019;
    public static final int UpgradeLayout=0x7f05001c;
    public static final int admob=0x7f050066;
    public static final int icon=0x7f0500af;
    public static final int menu=0x7f0500ae;
    public static final int mopub=0x7f050067;
    public static final int name=0x7f0500b1;
    public static final int splash=0x7f0500b7;
    public static final int version=0x7f050017;
    public static final int whatsnew=0x7f0500b8;
}
