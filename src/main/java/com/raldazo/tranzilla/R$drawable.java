/*
 * Gives each drawable resource a fixed int identifier, as a public static final constant named
 * after it. The class holds no methods or state, and its only contract is that each name keeps its
 * own distinct value. Values start at 2130837504, which is 0x7F020000, and rise by one per entry
 * in the listed order, which is the ASCII order of the names. They end at 2130837835, for 332
 * entries. Every field is a compile-time constant, so Java copies its literal into each class that
 * reads it, and that class sees a change only after it is recompiled.
 */
package com.raldazo.tranzilla;

/**
 * The class is final, so it cannot be extended, and it declares no constructor, so Java supplies a
 * public no-argument one. An instance would carry nothing, because every member is static and is
 * read as R$drawable.name. The fields are constant variables, so they can also serve as case
 * labels in a switch over a drawable id. The compiler rejects duplicate labels, and the distinct
 * values here satisfy that.
 */
public final class R$drawable {
    /**
     * This first entry carries the base value 2130837504, and every later value equals the base
     * plus the entry's position counted from zero. For example, ab_texture_tile_transzilla four
     * lines down is 2130837504 + 4 = 2130837508, and the six ab_ names take offsets 0 through 5.
     */
    public static final int ab_background_textured_transzilla = 2130837504;
    public static final int ab_bottom_solid_transzilla = 2130837505;
    public static final int ab_solid_transzilla = 2130837506;
    public static final int ab_stacked_solid_transzilla = 2130837507;
    public static final int ab_texture_tile_transzilla = 2130837508;
    public static final int ab_transparent_transzilla = 2130837509;
    /**
     * The abs__ group begins at offset 6 (2130837510) and runs through offset 116 on
     * abs__textfield_searchview_right_holo_light, 111 entries in all. After the shared "ab", the
     * character '_' (0x5F) sorts below 's' (0x73), so every ab_ name comes before this group.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837510;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837511;
    public static final int abs__ab_bottom_solid_light_holo = 2130837512;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837513;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837514;
    public static final int abs__ab_share_pack_holo_dark = 2130837515;
    public static final int abs__ab_share_pack_holo_light = 2130837516;
    public static final int abs__ab_solid_dark_holo = 2130837517;
    public static final int abs__ab_solid_light_holo = 2130837518;
    public static final int abs__ab_solid_shadow_holo = 2130837519;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837520;
    public static final int abs__ab_stacked_solid_light_holo = 2130837521;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837522;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837523;
    public static final int abs__ab_transparent_dark_holo = 2130837524;
    public static final int abs__ab_transparent_light_holo = 2130837525;
    public static final int abs__activated_background_holo_dark = 2130837526;
    public static final int abs__activated_background_holo_light = 2130837527;
    public static final int abs__btn_cab_done_default_holo_dark = 2130837528;
    public static final int abs__btn_cab_done_default_holo_light = 2130837529;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837530;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837531;
    public static final int abs__btn_cab_done_holo_dark = 2130837532;
    public static final int abs__btn_cab_done_holo_light = 2130837533;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837534;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837535;
    public static final int abs__cab_background_bottom_holo_dark = 2130837536;
    public static final int abs__cab_background_bottom_holo_light = 2130837537;
    public static final int abs__cab_background_top_holo_dark = 2130837538;
    public static final int abs__cab_background_top_holo_light = 2130837539;
    public static final int abs__dialog_full_holo_dark = 2130837540;
    public static final int abs__dialog_full_holo_light = 2130837541;
    public static final int abs__ic_ab_back_holo_dark = 2130837542;
    public static final int abs__ic_ab_back_holo_light = 2130837543;
    public static final int abs__ic_cab_done_holo_dark = 2130837544;
    public static final int abs__ic_cab_done_holo_light = 2130837545;
    public static final int abs__ic_clear = 2130837546;
    public static final int abs__ic_clear_disabled = 2130837547;
    public static final int abs__ic_clear_holo_light = 2130837548;
    public static final int abs__ic_clear_normal = 2130837549;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837550;
    public static final int abs__ic_clear_search_api_holo_light = 2130837551;
    public static final int abs__ic_go = 2130837552;
    public static final int abs__ic_go_search_api_holo_light = 2130837553;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837554;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837555;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837556;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837557;
    public static final int abs__ic_menu_share_holo_dark = 2130837558;
    public static final int abs__ic_menu_share_holo_light = 2130837559;
    public static final int abs__ic_search = 2130837560;
    public static final int abs__ic_search_api_holo_light = 2130837561;
    public static final int abs__ic_voice_search = 2130837562;
    public static final int abs__ic_voice_search_api_holo_light = 2130837563;
    public static final int abs__item_background_holo_dark = 2130837564;
    public static final int abs__item_background_holo_light = 2130837565;
    public static final int abs__list_activated_holo = 2130837566;
    public static final int abs__list_divider_holo_dark = 2130837567;
    public static final int abs__list_divider_holo_light = 2130837568;
    public static final int abs__list_focused_holo = 2130837569;
    public static final int abs__list_longpressed_holo = 2130837570;
    public static final int abs__list_pressed_holo_dark = 2130837571;
    public static final int abs__list_pressed_holo_light = 2130837572;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837573;
    public static final int abs__list_selector_background_transition_holo_light = 2130837574;
    public static final int abs__list_selector_disabled_holo_dark = 2130837575;
    public static final int abs__list_selector_disabled_holo_light = 2130837576;
    public static final int abs__list_selector_holo_dark = 2130837577;
    public static final int abs__list_selector_holo_light = 2130837578;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837579;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837580;
    public static final int abs__progress_bg_holo_dark = 2130837581;
    public static final int abs__progress_bg_holo_light = 2130837582;
    public static final int abs__progress_horizontal_holo_dark = 2130837583;
    public static final int abs__progress_horizontal_holo_light = 2130837584;
    public static final int abs__progress_medium_holo = 2130837585;
    public static final int abs__progress_primary_holo_dark = 2130837586;
    public static final int abs__progress_primary_holo_light = 2130837587;
    public static final int abs__progress_secondary_holo_dark = 2130837588;
    public static final int abs__progress_secondary_holo_light = 2130837589;
    public static final int abs__search_dropdown_dark = 2130837590;
    public static final int abs__search_dropdown_light = 2130837591;
    /**
     * At the same position a digit sorts below a letter: the '4' (0x34) in
     * abs__spinner_48_inner_holo falls below the 'a' (0x61) of abs__spinner_ab_. So the two _48_
     * entries take offsets 88 and 89, ahead of the abs__spinner_ab_ names.
     */
    public static final int abs__spinner_48_inner_holo = 2130837592;
    public static final int abs__spinner_48_outer_holo = 2130837593;
    public static final int abs__spinner_ab_default_holo_dark = 2130837594;
    public static final int abs__spinner_ab_default_holo_light = 2130837595;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837596;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837597;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837598;
    public static final int abs__spinner_ab_focused_holo_light = 2130837599;
    public static final int abs__spinner_ab_holo_dark = 2130837600;
    public static final int abs__spinner_ab_holo_light = 2130837601;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837602;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837603;
    public static final int abs__tab_indicator_ab_holo = 2130837604;
    public static final int abs__tab_selected_focused_holo = 2130837605;
    public static final int abs__tab_selected_holo = 2130837606;
    public static final int abs__tab_selected_pressed_holo = 2130837607;
    public static final int abs__tab_unselected_pressed_holo = 2130837608;
    public static final int abs__textfield_search_default_holo_dark = 2130837609;
    public static final int abs__textfield_search_default_holo_light = 2130837610;
    public static final int abs__textfield_search_right_default_holo_dark = 2130837611;
    public static final int abs__textfield_search_right_default_holo_light = 2130837612;
    public static final int abs__textfield_search_right_selected_holo_dark = 2130837613;
    public static final int abs__textfield_search_right_selected_holo_light = 2130837614;
    public static final int abs__textfield_search_selected_holo_dark = 2130837615;
    public static final int abs__textfield_search_selected_holo_light = 2130837616;
    public static final int abs__textfield_searchview_holo_dark = 2130837617;
    public static final int abs__textfield_searchview_holo_light = 2130837618;
    public static final int abs__textfield_searchview_right_holo_dark = 2130837619;
    public static final int abs__textfield_searchview_right_holo_light = 2130837620;
    /**
     * amazonstore, at offset 117, follows the abs__ block directly. If a name were added earlier
     * in the order and the one-step sequence kept, this value and every later one would rise by
     * one. An int saved outside the program, such as in stored settings, could then name a
     * different drawable.
     */
    public static final int amazonstore = 2130837621;
    public static final int android = 2130837622;
    public static final int android_app_on_play_large = 2130837623;
    public static final int apps = 2130837624;
    /**
     * The _transzilla names are spread by their first word rather than grouped.
     * btn_cab_done_default_transzilla starts a run at offset 121 (2130837625), while the ab_ ones
     * sit at offsets 0 to 5.
     */
    public static final int btn_cab_done_default_transzilla = 2130837625;
    public static final int btn_cab_done_focused_transzilla = 2130837626;
    public static final int btn_cab_done_pressed_transzilla = 2130837627;
    public static final int btn_cab_done_transzilla = 2130837628;
    public static final int btn_rating_star_off_normal_holo_light = 2130837629;
    public static final int btn_rating_star_on_normal_holo_light = 2130837630;
    public static final int bubble_from = 2130837631;
    public static final int bubble_to = 2130837632;
    public static final int button_free = 2130837633;
    public static final int cab_background_bottom_transzilla = 2130837634;
    public static final int cab_background_top_transzilla = 2130837635;
    public static final int clear = 2130837636;
    /**
     * The common_signin_btn set spans offsets 133 to 156: 24 entries in icon and text forms, each
     * with six name variants in _dark and _light (2 × 6 × 2 = 24). Sorting scatters each pair.
     * common_signin_btn_icon_dark sits at offset 133, while common_signin_btn_icon_light lands at
     * offset 140, after the disabled and focus names.
     */
    public static final int common_signin_btn_icon_dark = 2130837637;
    public static final int common_signin_btn_icon_disabled_dark = 2130837638;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837639;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837640;
    public static final int common_signin_btn_icon_disabled_light = 2130837641;
    public static final int common_signin_btn_icon_focus_dark = 2130837642;
    public static final int common_signin_btn_icon_focus_light = 2130837643;
    public static final int common_signin_btn_icon_light = 2130837644;
    public static final int common_signin_btn_icon_normal_dark = 2130837645;
    public static final int common_signin_btn_icon_normal_light = 2130837646;
    public static final int common_signin_btn_icon_pressed_dark = 2130837647;
    public static final int common_signin_btn_icon_pressed_light = 2130837648;
    public static final int common_signin_btn_text_dark = 2130837649;
    public static final int common_signin_btn_text_disabled_dark = 2130837650;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837651;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837652;
    public static final int common_signin_btn_text_disabled_light = 2130837653;
    public static final int common_signin_btn_text_focus_dark = 2130837654;
    public static final int common_signin_btn_text_focus_light = 2130837655;
    public static final int common_signin_btn_text_light = 2130837656;
    public static final int common_signin_btn_text_normal_dark = 2130837657;
    public static final int common_signin_btn_text_normal_light = 2130837658;
    public static final int common_signin_btn_text_pressed_dark = 2130837659;
    public static final int common_signin_btn_text_pressed_light = 2130837660;
    public static final int conv_langs_border = 2130837661;
    public static final int copy = 2130837662;
    public static final int cupcake = 2130837663;
    public static final int donut = 2130837664;
    public static final int eclair = 2130837665;
    public static final int favorite = 2130837666;
    /**
     * The flag_ group runs from offset 163 (flag_afrikaans, 0x7F0200A3) to offset 236
     * (flag_yiddish), 74 consecutive entries. For example, flag_english is 2130837686, offset 182,
     * nineteen places after flag_afrikaans.
     */
    public static final int flag_afrikaans = 2130837667;
    public static final int flag_albanian = 2130837668;
    public static final int flag_arabic = 2130837669;
    public static final int flag_armenian = 2130837670;
    /**
     * flag_auto_detect is placed purely by its spelling, between flag_armenian and
     * flag_azerbaijani, because "au" falls between "ar" and "az". Nothing in its value sets it
     * apart from its neighbours.
     */
    public static final int flag_auto_detect = 2130837671;
    public static final int flag_azerbaijani = 2130837672;
    public static final int flag_basque = 2130837673;
    public static final int flag_belarusian = 2130837674;
    public static final int flag_bengali = 2130837675;
    public static final int flag_bosnian = 2130837676;
    public static final int flag_bulgarian = 2130837677;
    public static final int flag_catalan = 2130837678;
    /**
     * A name that is a prefix of another sorts first. So flag_chinese (offset 175) comes before
     * flag_chinese_simplified and flag_chinese_traditional at 176 and 177. The same holds for
     * flag_hmong at 196 and flag_hmong_daw at 197.
     */
    public static final int flag_chinese = 2130837679;
    public static final int flag_chinese_simplified = 2130837680;
    public static final int flag_chinese_traditional = 2130837681;
    public static final int flag_croatian = 2130837682;
    public static final int flag_czech = 2130837683;
    public static final int flag_danish = 2130837684;
    public static final int flag_dutch = 2130837685;
    public static final int flag_english = 2130837686;
    public static final int flag_esperanto = 2130837687;
    public static final int flag_estonian = 2130837688;
    public static final int flag_filipino = 2130837689;
    public static final int flag_finnish = 2130837690;
    public static final int flag_french = 2130837691;
    public static final int flag_galician = 2130837692;
    public static final int flag_georgian = 2130837693;
    public static final int flag_german = 2130837694;
    public static final int flag_greek = 2130837695;
    public static final int flag_gujarati = 2130837696;
    public static final int flag_haitian_creole = 2130837697;
    public static final int flag_hebrew = 2130837698;
    public static final int flag_hindi = 2130837699;
    public static final int flag_hmong = 2130837700;
    public static final int flag_hmong_daw = 2130837701;
    public static final int flag_hungarian = 2130837702;
    public static final int flag_icelandic = 2130837703;
    public static final int flag_indonesian = 2130837704;
    public static final int flag_irish = 2130837705;
    public static final int flag_italian = 2130837706;
    public static final int flag_japanese = 2130837707;
    public static final int flag_javanese = 2130837708;
    public static final int flag_kannada = 2130837709;
    public static final int flag_korean = 2130837710;
    public static final int flag_lao = 2130837711;
    public static final int flag_latin = 2130837712;
    public static final int flag_latvian = 2130837713;
    public static final int flag_lithuanian = 2130837714;
    public static final int flag_macedonian = 2130837715;
    public static final int flag_malay = 2130837716;
    public static final int flag_maltese = 2130837717;
    public static final int flag_marathi = 2130837718;
    public static final int flag_norwegian = 2130837719;
    public static final int flag_persian = 2130837720;
    public static final int flag_polish = 2130837721;
    public static final int flag_portuguese = 2130837722;
    public static final int flag_romanian = 2130837723;
    public static final int flag_russian = 2130837724;
    public static final int flag_serbian = 2130837725;
    public static final int flag_slovak = 2130837726;
    public static final int flag_slovenian = 2130837727;
    public static final int flag_spanish = 2130837728;
    public static final int flag_swahili = 2130837729;
    public static final int flag_swedish = 2130837730;
    public static final int flag_tagalog = 2130837731;
    public static final int flag_tamil = 2130837732;
    public static final int flag_telugu = 2130837733;
    public static final int flag_thai = 2130837734;
    public static final int flag_turkish = 2130837735;
    public static final int flag_ukrainian = 2130837736;
    public static final int flag_urdu = 2130837737;
    public static final int flag_vietnamese = 2130837738;
    public static final int flag_welsh = 2130837739;
    /**
     * flag_yiddish closes the flag_ run at offset 236. The next name, font_size_a1, follows at 237
     * because "fo" sorts after "fl".
     */
    public static final int flag_yiddish = 2130837740;
    /**
     * The three font_size entries hold adjacent values, 2130837741 to 2130837743, and their suffix
     * digits rise with the values. That adjacency comes only from the sort order written into
     * these literals. Code that found one of these ids by adding to another would depend on no
     * name ever falling between them.
     */
    public static final int font_size_a1 = 2130837741;
    public static final int font_size_a2 = 2130837742;
    public static final int font_size_a3 = 2130837743;
    public static final int froyo = 2130837744;
    public static final int full_screen = 2130837745;
    public static final int gingerbread = 2130837746;
    public static final int heart = 2130837747;
    public static final int history_bg = 2130837748;
    public static final int history_bg_hover = 2130837749;
    public static final int history_selector = 2130837750;
    public static final int honeycomb = 2130837751;
    /**
     * The ic_action_ set covers offsets 248 (0x7F0200F8) to 267, 20 entries. For example,
     * ic_action_share is 2130837504 + 264 = 2130837768.
     */
    public static final int ic_action_accept = 2130837752;
    public static final int ic_action_backspace = 2130837753;
    public static final int ic_action_cancel = 2130837754;
    public static final int ic_action_copy = 2130837755;
    public static final int ic_action_discard = 2130837756;
    public static final int ic_action_download = 2130837757;
    public static final int ic_action_favorite = 2130837758;
    public static final int ic_action_full_screen = 2130837759;
    public static final int ic_action_good = 2130837760;
    public static final int ic_action_help = 2130837761;
    public static final int ic_action_mic = 2130837762;
    /**
     * ic_action_mic2 follows ic_action_mic, and further down ic_action_volume_on follows
     * ic_action_volume, by the same prefix rule as the flag names.
     */
    public static final int ic_action_mic2 = 2130837763;
    public static final int ic_action_overflow = 2130837764;
    public static final int ic_action_refresh = 2130837765;
    public static final int ic_action_search = 2130837766;
    public static final int ic_action_settings = 2130837767;
    public static final int ic_action_share = 2130837768;
    public static final int ic_action_volume = 2130837769;
    public static final int ic_action_volume_on = 2130837770;
    public static final int ic_action_web_site = 2130837771;
    public static final int ic_btn_speak_now = 2130837772;
    public static final int ic_btn_square_browser_zoom_page_overview_disabled = 2130837773;
    public static final int ic_btn_square_browser_zoom_page_overview_normal = 2130837774;
    public static final int ic_checkmark_holo_light = 2130837775;
    public static final int ic_clear = 2130837776;
    public static final int ic_clear_search_api_holo_light = 2130837777;
    /**
     * ic_launcher sits at offset 274 (2130837778), in the middle of the ic_ names. Its value comes
     * only from where its name sorts, not from any fixed slot.
     */
    public static final int ic_launcher = 2130837778;
    public static final int ic_menu_close_clear_cancel = 2130837779;
    public static final int ic_menu_copy_holo_light = 2130837780;
    public static final int ic_menu_delete = 2130837781;
    public static final int ic_menu_help = 2130837782;
    public static final int ic_menu_preferences = 2130837783;
    public static final int ic_menu_share_holo_light = 2130837784;
    public static final int ic_menu_start_conversation = 2130837785;
    public static final int ic_plusone_medium_off_client = 2130837786;
    public static final int ic_plusone_small_off_client = 2130837787;
    public static final int ic_plusone_standard_off_client = 2130837788;
    public static final int ic_plusone_tall_off_client = 2130837789;
    public static final int ic_popup_sync_6 = 2130837790;
    /**
     * icecream, at offset 287, comes after ic_popup_sync_6 because '_' (0x5F) sorts below 'e'
     * (0x65). icon then follows at 288, because 'e' sorts below 'o', and it opens the icon_ names.
     */
    public static final int icecream = 2130837791;
    public static final int icon = 2130837792;
    public static final int icon_back = 2130837793;
    public static final int icon_exit = 2130837794;
    public static final int icon_facebook = 2130837795;
    public static final int icon_rate = 2130837796;
    public static final int icon_remove_ads = 2130837797;
    public static final int icon_twitter = 2130837798;
    public static final int input_border = 2130837799;
    public static final int langs_border = 2130837800;
    public static final int line_gradient = 2130837801;
    public static final int line_separator = 2130837802;
    /**
     * list_focused_transzilla lands at offset 299 (2130837803), far from the other _transzilla
     * names at offsets 0 to 5 and 121 to 131. The shared suffix has no effect on where a value
     * falls.
     */
    public static final int list_focused_transzilla = 2130837803;
    public static final int menu_dropdown_panel_transzilla = 2130837804;
    public static final int more_apps = 2130837805;
    public static final int output_border = 2130837806;
    public static final int pressed_background_transzilla = 2130837807;
    public static final int progress_bg_transzilla = 2130837808;
    public static final int progress_horizontal_transzilla = 2130837809;
    public static final int progress_primary_transzilla = 2130837810;
    public static final int progress_secondary_transzilla = 2130837811;
    public static final int rate_icon = 2130837812;
    public static final int rotate = 2130837813;
    /**
     * sdl_background_dark and sdl_background_light take offsets 310 and 311. As elsewhere, dark
     * comes before light only because 'd' sorts below 'l'.
     */
    public static final int sdl_background_dark = 2130837814;
    public static final int sdl_background_light = 2130837815;
    public static final int selectable_background_transzilla = 2130837816;
    public static final int share = 2130837817;
    public static final int spinner_ab_default_transzilla = 2130837818;
    public static final int spinner_ab_disabled_transzilla = 2130837819;
    public static final int spinner_ab_focused_transzilla = 2130837820;
    public static final int spinner_ab_pressed_transzilla = 2130837821;
    public static final int spinner_background_ab_transzilla = 2130837822;
    public static final int splash = 2130837823;
    public static final int star = 2130837824;
    public static final int star_small = 2130837825;
    /**
     * stat_sys_download_anim0 has offset 322. The trailing 0 is part of the name, and no other
     * name in this class contains "anim".
     */
    public static final int stat_sys_download_anim0 = 2130837826;
    public static final int tab_indicator_ab_transzilla = 2130837827;
    public static final int tab_selected_focused_transzilla = 2130837828;
    public static final int tab_selected_pressed_transzilla = 2130837829;
    public static final int tab_selected_transzilla = 2130837830;
    public static final int tab_unselected_focused_transzilla = 2130837831;
    public static final int tab_unselected_pressed_transzilla = 2130837832;
    public static final int tab_unselected_transzilla = 2130837833;
    public static final int trans_border = 2130837834;
    /**
     * video is the last entry, at offset 331, so the highest value is 2130837835, hex 0x7F02014B.
     * That is 16645812 below Integer.MAX_VALUE (2147483647), so every value here is positive and
     * fits in an int.
     */
    public static final int video = 2130837835;
}
