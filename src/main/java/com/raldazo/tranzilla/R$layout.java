/*
 * Maps each layout resource name to an int constant that code passes to Android calls such as
 * setContentView or LayoutInflater.inflate, which build a screen, dialog part or list row from
 * that layout. As in the other resource classes, the fields are compile-time constants copied into
 * their callers, so these numbers and the layout files they point at must change together.
 */
package com.raldazo.tranzilla;

public final class R$layout {
    /**
     * Values start at 2130903040 and rise by exactly one per field in declaration order, ending at
     * 2130903110 for whatsnew. The 71 fields therefore hold 71 distinct numbers.
     */
    public static final int about = 2130903040;
    public static final int abs__action_bar_home = 2130903041;
    public static final int abs__action_bar_tab = 2130903042;
    public static final int abs__action_bar_tab_bar_view = 2130903043;
    public static final int abs__action_bar_title_item = 2130903044;
    public static final int abs__action_menu_item_layout = 2130903045;
    public static final int abs__action_menu_layout = 2130903046;
    public static final int abs__action_mode_bar = 2130903047;
    public static final int abs__action_mode_close_item = 2130903048;
    public static final int abs__activity_chooser_view = 2130903049;
    public static final int abs__activity_chooser_view_list_item = 2130903050;
    public static final int abs__dialog_title_holo = 2130903051;
    public static final int abs__list_menu_item_checkbox = 2130903052;
    public static final int abs__list_menu_item_icon = 2130903053;
    public static final int abs__list_menu_item_layout = 2130903054;
    public static final int abs__list_menu_item_radio = 2130903055;
    public static final int abs__popup_menu_item_layout = 2130903056;
    public static final int abs__screen_action_bar = 2130903057;
    public static final int abs__screen_action_bar_overlay = 2130903058;
    public static final int abs__screen_simple = 2130903059;
    public static final int abs__screen_simple_overlay_action_mode = 2130903060;
    public static final int abs__search_dropdown_item_icons_2line = 2130903061;
    public static final int abs__search_view = 2130903062;
    public static final int abs__simple_dropdown_hint = 2130903063;
    public static final int activity_combobox = 2130903064;
    public static final int activity_discuss = 2130903065;
    public static final int activity_download_dicts = 2130903066;
    public static final int activity_feedback = 2130903067;
    public static final int activity_fullscreen = 2130903068;
    public static final int activity_help = 2130903069;
    public static final int activity_log_list = 2130903070;
    /**
     * activity_main, activity_main_pro and activity_main_up are three separate layouts numbered
     * 2130903071 to 2130903073. Each is a complete layout id on its own, and none is derived from
     * another.
     */
    public static final int activity_main = 2130903071;
    public static final int activity_main_pro = 2130903072;
    public static final int activity_main_up = 2130903073;
    public static final int activity_plus_one = 2130903074;
    public static final int activity_preview = 2130903075;
    public static final int activity_process_list = 2130903076;
    public static final int activity_rate = 2130903077;
    public static final int activity_webtranslate = 2130903078;
    public static final int ads = 2130903079;
    public static final int dialog_part_button = 2130903080;
    public static final int dialog_part_button_panel = 2130903081;
    public static final int dialog_part_button_separator = 2130903082;
    public static final int dialog_part_custom = 2130903083;
    public static final int dialog_part_datepicker = 2130903084;
    public static final int dialog_part_list = 2130903085;
    public static final int dialog_part_message = 2130903086;
    public static final int dialog_part_progress = 2130903087;
    public static final int dialog_part_title = 2130903088;
    public static final int exitmenu = 2130903089;
    public static final int fragment_conversation = 2130903090;
    public static final int fragment_dictionary = 2130903091;
    public static final int fragment_favorites = 2130903092;
    public static final int fragment_history = 2130903093;
    /**
     * The fragment_ layouts occupy 2130903090 to 2130903094, directly after exitmenu at
     * 2130903089.
     */
    public static final int fragment_translate = 2130903094;
    public static final int image_item = 2130903095;
    public static final int listitem_conversation = 2130903096;
    public static final int listitem_download_dict = 2130903097;
    public static final int listitem_history = 2130903098;
    public static final int listitem_langs_combobox = 2130903099;
    public static final int listitem_langs_combobox_preview = 2130903100;
    public static final int listitem_langs_separator = 2130903101;
    public static final int row_icontext = 2130903102;
    public static final int row_normal = 2130903103;
    public static final int row_screenshot = 2130903104;
    public static final int running_apps = 2130903105;
    public static final int sherlock_spinner_dropdown_item = 2130903106;
    public static final int sherlock_spinner_item = 2130903107;
    public static final int slider_preference_dialog = 2130903108;
    public static final int splashscreen = 2130903109;
    /**
     * The name whatsnew also exists in R$id as 2131034296. Only this value, 2130903110, is valid
     * for inflating the layout.
     */
    public static final int whatsnew = 2130903110;

    /**
     * Public no-argument constructor. All members are static, so an instance carries nothing of
     * its own.
     */
    public R$layout() {
    }
}
