/*
 * Two int constants that name integer resources, looked up through Resources.getInteger.
 */
package com.raldazo.tranzilla;

public final class R$integer {
    public static final int abs__max_action_buttons = 2131361792;
    public static final int google_play_services_version = 2131361793;

    public R$integer() {
    }
}
