/*
 * Gives each menu resource an int constant for MenuInflater.inflate, which fills a Menu with the
 * items that resource declares. These values identify whole menus, not the individual items or
 * views listed in R$id.
 */
package com.raldazo.tranzilla;

public final class R$menu {
    /**
     * Values run from 2131558400 upward by one per field in declaration order and end at
     * 2131558417, so all 18 are distinct.
     */
    public static final int action_combobox = 2131558400;
    public static final int action_conversation = 2131558401;
    public static final int action_dictionary = 2131558402;
    public static final int action_download = 2131558403;
    public static final int action_fullscreen = 2131558404;
    public static final int action_history = 2131558405;
    public static final int action_main = 2131558406;
    public static final int action_plus_one = 2131558407;
    public static final int action_settings = 2131558408;
    public static final int action_translate = 2131558409;
    public static final int context_favorites = 2131558410;
    public static final int context_history = 2131558411;
    public static final int feedback = 2131558412;
    public static final int feedback_dialog = 2131558413;
    public static final int log_list = 2131558414;
    public static final int main = 2131558415;
    public static final int preview = 2131558416;
    public static final int process_list = 2131558417;

    public R$menu() {
    }
}
