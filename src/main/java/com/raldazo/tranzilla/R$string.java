/*
 * Maps each string resource name to the int ID that Android uses to fetch the text, so code passes
 * one of these constants to calls such as Context.getString(int) or TextView.setText(int) instead
 * of holding literal text. There are no methods and no state beyond the constants. Each field is a
 * public static final int, so the Java compiler copies the value into every class that reads it.
 * Because of that, a value here must match the resource table packed with the app, and any caller
 * built against older values keeps them until it is rebuilt. Fields are sorted by name while the
 * IDs follow their own order, so neighbouring lines need not hold neighbouring numbers.
 */
package com.raldazo.tranzilla;

/**
 * Final, so it cannot be subclassed, and it has no instance fields, so an instance would carry
 * nothing; only the static constants matter.
 */
public final class R$string
{
    public static final int a1 = 2131099837;
    public static final int a2 = 2131099838;
    public static final int a3 = 2131099839;
    /**
     * An Android resource ID packs a package byte, a type byte and a 16-bit entry index:
     * 2131099708 is 0x7F06003C, so it is package 0x7F, type 0x06, entry 60. Each string ID here
     * shares the 0x7F06 prefix.
     */
    public static final int about = 2131099708;
    public static final int about_transzilla = 2131099797;
    /**
     * The abs__ entries hold IDs 2131099651 through 2131099665, right after hello, app_name and
     * title_activity_test, so they fill entries 3 to 17 of the string type.
     */
    public static final int abs__action_bar_home_description = 2131099651;
    public static final int abs__action_bar_up_description = 2131099652;
    public static final int abs__action_menu_overflow_description = 2131099653;
    public static final int abs__action_mode_done = 2131099654;
    public static final int abs__activity_chooser_view_dialog_title_default = 2131099656;
    /**
     * This is 2131099655, yet dialog_title_default on the line above is 2131099656; the ID order
     * is not the alphabetical order of the names, so no value can be inferred from a field's place
     * in this list.
     */
    public static final int abs__activity_chooser_view_see_all = 2131099655;
    public static final int abs__activitychooserview_choose_application = 2131099658;
    public static final int abs__searchview_description_clear = 2131099663;
    public static final int abs__searchview_description_query = 2131099662;
    public static final int abs__searchview_description_search = 2131099661;
    public static final int abs__searchview_description_submit = 2131099664;
    public static final int abs__searchview_description_voice = 2131099665;
    public static final int abs__share_action_provider_share_with = 2131099657;
    public static final int abs__shareactionprovider_share_with = 2131099659;
    public static final int abs__shareactionprovider_share_with_application = 2131099660;
    public static final int action_settings = 2131099666;
    public static final int add_to_favorites = 2131099758;
    public static final int admob_keywords = 2131099734;
    public static final int all = 2131099751;
    public static final int app_name = 2131099649;
    public static final int auth_client_needs_enabling_title = 2131099701;
    public static final int auth_client_needs_installation_title = 2131099702;
    public static final int auth_client_needs_update_title = 2131099703;
    public static final int auth_client_play_services_err_notification_msg = 2131099704;
    public static final int auth_client_requested_by_msg = 2131099705;
    public static final int auth_client_using_bad_version_title = 2131099700;
    public static final int back = 2131099723;
    public static final int cancel = 2131099714;
    public static final int choose_language = 2131099748;
    public static final int clear = 2131099756;
    public static final int close = 2131099713;
    /**
     * The common_google_play_services_ strings take 2131099680 through 2131099697, the two
     * common_signin_ strings follow at 2131099698 and 2131099699, and the auth_client_ strings
     * continue at 2131099700 to 2131099705.
     */
    public static final int common_google_play_services_enable_button = 2131099686;
    public static final int common_google_play_services_enable_text = 2131099685;
    public static final int common_google_play_services_enable_title = 2131099684;
    public static final int common_google_play_services_install_button = 2131099683;
    public static final int common_google_play_services_install_text_phone = 2131099681;
    public static final int common_google_play_services_install_text_tablet = 2131099682;
    public static final int common_google_play_services_install_title = 2131099680;
    public static final int common_google_play_services_invalid_account_text = 2131099692;
    public static final int common_google_play_services_invalid_account_title = 2131099691;
    public static final int common_google_play_services_network_error_text = 2131099690;
    public static final int common_google_play_services_network_error_title = 2131099689;
    public static final int common_google_play_services_unknown_issue = 2131099693;
    public static final int common_google_play_services_unsupported_date_text = 2131099696;
    public static final int common_google_play_services_unsupported_text = 2131099695;
    public static final int common_google_play_services_unsupported_title = 2131099694;
    public static final int common_google_play_services_update_button = 2131099697;
    public static final int common_google_play_services_update_text = 2131099688;
    public static final int common_google_play_services_update_title = 2131099687;
    public static final int common_signin_button_text = 2131099698;
    public static final int common_signin_button_text_long = 2131099699;
    /**
     * The three empty-list messages sit together: history_empty is 2131099875, favorites_empty
     * 2131099876 and this one 2131099877.
     */
    public static final int conversation_empty = 2131099877;
    /**
     * The crash_ strings form one consecutive run, 2131099740 to 2131099747: toast text first,
     * then the notification ticker, title and text, then the dialog title, text, comment prompt
     * and confirmation toast.
     */
    public static final int crash_dialog_comment_prompt = 2131099746;
    public static final int crash_dialog_ok_toast = 2131099747;
    public static final int crash_dialog_text = 2131099745;
    public static final int crash_dialog_title = 2131099744;
    public static final int crash_notif_text = 2131099743;
    public static final int crash_notif_ticker_text = 2131099741;
    public static final int crash_notif_title = 2131099742;
    public static final int crash_toast_text = 2131099740;
    public static final int current = 2131099752;
    public static final int default_status = 2131099827;
    public static final int delete = 2131099757;
    public static final int description = 2131099672;
    public static final int dialog_close = 2131099727;
    public static final int dict_not_down = 2131099871;
    public static final int disconnect_button_name = 2131099826;
    public static final int download_dict = 2131099880;
    public static final int edittext_hint1 = 2131099667;
    public static final int email_colons = 2131099807;
    public static final int email_semi = 2131099725;
    public static final int english = 2131099861;
    public static final int exit = 2131099722;
    public static final int favorites_empty = 2131099876;
    public static final int follow_facebook = 2131099720;
    public static final int follow_twitter = 2131099719;
    public static final int full_screen = 2131099762;
    public static final int greeting_status = 2131099828;
    public static final int greeting_status_error = 2131099830;
    public static final int greeting_status_sign_in_required = 2131099829;
    /**
     * hello holds 2131099648, which is 0x7F060000, entry 0 of the string type and the lowest
     * string ID in this class.
     */
    public static final int hello = 2131099648;
    public static final int hello_world = 2131099679;
    public static final int help = 2131099769;
    public static final int help_transzillla = 2131099788;
    public static final int hint_from = 2131099847;
    public static final int hint_from_dict = 2131099844;
    public static final int hint_to = 2131099845;
    public static final int history = 2131099753;
    public static final int history_empty = 2131099875;
    public static final int languages = 2131099750;
    public static final int loading_status = 2131099831;
    public static final int love_transzilla = 2131099840;
    public static final int med_text = 2131099849;
    public static final int menu_settings = 2131099728;
    public static final int more = 2131099879;
    public static final int more_apps = 2131099718;
    public static final int msg_cache_cleared = 2131099801;
    public static final int msg_cancel_download_dict = 2131099763;
    public static final int msg_cannot_find_market = 2131099806;
    public static final int msg_favorite_removed = 2131099755;
    public static final int msg_favorite_saved = 2131099754;
    public static final int msg_need_internet = 2131099710;
    public static final int msg_plus_one = 2131099841;
    public static final int msg_rate = 2131099843;
    public static final int msg_remove_dictionary = 2131099764;
    public static final int msg_want_download_dict = 2131099765;
    public static final int msg_want_translate_clipboard = 2131099767;
    public static final int no_free_space = 2131099853;
    public static final int no_thanks = 2131099842;
    public static final int notice_header = 2131099735;
    public static final int offline_dicts = 2131099766;
    public static final int ok = 2131099707;
    public static final int plus_generic_error = 2131099834;
    public static final int plus_one_medium_name = 2131099816;
    public static final int plus_one_small_name = 2131099815;
    public static final int plus_one_standard_ann_name = 2131099819;
    public static final int plus_one_standard_name = 2131099818;
    public static final int plus_one_tall_name = 2131099817;
    public static final int pocket_change = 2131099739;
    /**
     * A prefs_ title that has a prefs_summ_ summary sits one ID below it, e.g. prefs_auto_tts is
     * 2131099770 and prefs_summ_auto_tts is 2131099771; prefs_settings, at 2131099798, has no
     * summary field.
     */
    public static final int prefs_auto_tts = 2131099770;
    public static final int prefs_clear_cache = 2131099772;
    public static final int prefs_copy_trans = 2131099809;
    public static final int prefs_dictionary_translation = 2131099780;
    public static final int prefs_exit_menu = 2131099802;
    public static final int prefs_facebook = 2131099791;
    public static final int prefs_font_size = 2131099776;
    public static final int prefs_install_tts = 2131099811;
    public static final int prefs_pitch = 2131099804;
    public static final int prefs_promo_code = 2131099786;
    public static final int prefs_rate = 2131099789;
    public static final int prefs_recent_languages = 2131099778;
    public static final int prefs_send_feedback = 2131099799;
    public static final int prefs_settings = 2131099798;
    public static final int prefs_speech_rate = 2131099782;
    public static final int prefs_summ_auto_tts = 2131099771;
    public static final int prefs_summ_clear_cache = 2131099773;
    public static final int prefs_summ_copy_trans = 2131099810;
    public static final int prefs_summ_dictionary_translation = 2131099781;
    public static final int prefs_summ_exit_menu = 2131099803;
    public static final int prefs_summ_facebook = 2131099792;
    public static final int prefs_summ_font_size = 2131099777;
    public static final int prefs_summ_install_tts = 2131099812;
    public static final int prefs_summ_pitch = 2131099805;
    public static final int prefs_summ_promo_code = 2131099787;
    public static final int prefs_summ_rate = 2131099790;
    /**
     * This is the summary for prefs_recent_languages: its ID 2131099779 is one above 2131099778,
     * but the name sorts it away from its title, so the pair is found by ID rather than by name.
     */
    public static final int prefs_summ_resent_languages = 2131099779;
    public static final int prefs_summ_send_feedback = 2131099800;
    public static final int prefs_summ_speech_rate = 2131099783;
    public static final int prefs_summ_tell_friend = 2131099775;
    public static final int prefs_summ_twitter = 2131099794;
    public static final int prefs_summ_upgrade = 2131099785;
    public static final int prefs_summ_www = 2131099796;
    public static final int prefs_tell_friend = 2131099774;
    public static final int prefs_twitter = 2131099793;
    public static final int prefs_upgrade = 2131099784;
    public static final int prefs_www = 2131099795;
    public static final int previewButton_text = 2131099668;
    public static final int progress_message = 2131099835;
    public static final int prompt1 = 2131099675;
    public static final int prompt2 = 2131099676;
    public static final int quit_app = 2131099717;
    /**
     * Here the pro variant comes first: quota_pro is 2131099865 and quota_free 2131099866, just as
     * text_too_long_pro at 2131099863 precedes text_too_long_free at 2131099864.
     */
    public static final int quota_free = 2131099866;
    public static final int quota_pro = 2131099865;
    public static final int rate = 2131099706;
    public static final int rate_this_app = 2131099721;
    public static final int recently_used = 2131099749;
    public static final int rem_favorite = 2131099761;
    public static final int remove_ads = 2131099724;
    public static final int remove_ads_dialog_title = 2131099736;
    public static final int remove_ads_msg = 2131099737;
    public static final int remove_ads_msg_amazon = 2131099738;
    public static final int revoke_access_button_name = 2131099825;
    public static final int revoke_access_error_status = 2131099823;
    public static final int revoke_access_status = 2131099822;
    /**
     * The storage and dictionary messages are one run: dict_not_down 2131099871, sd_removed
     * 2131099872, sd_removed_dict 2131099873 and sd_not_write 2131099874.
     */
    public static final int sd_not_write = 2131099874;
    public static final int sd_removed = 2131099872;
    public static final int sd_removed_dict = 2131099873;
    public static final int select_diff_langs = 2131099867;
    public static final int send_email = 2131099709;
    public static final int send_feedback = 2131099768;
    public static final int sendButton_text = 2131099669;
    public static final int settings = 2131099712;
    public static final int share = 2131099732;
    public static final int share_email = 2131099851;
    public static final int share_sign = 2131099857;
    public static final int share_subject = 2131099850;
    public static final int share_via = 2131099858;
    public static final int sign_out_button_name = 2131099824;
    /**
     * The sign-in status strings fill one block from signed_out_status at 2131099821 through
     * plus_generic_error at 2131099834, with the button labels and greeting texts interleaved
     * among the status lines.
     */
    public static final int signed_in_status = 2131099833;
    public static final int signed_out_status = 2131099821;
    public static final int signing_in_status = 2131099832;
    public static final int skip = 2131099836;
    public static final int snapshot = 2131099674;
    public static final int speak = 2131099846;
    public static final int speak_translation = 2131099759;
    public static final int speaker = 2131099731;
    public static final int speech = 2131099730;
    public static final int speech_rec = 2131099860;
    public static final int speech_rec_na = 2131099854;
    public static final int systemdata = 2131099673;
    public static final int text_too_long_free = 2131099864;
    public static final int text_too_long_pro = 2131099863;
    public static final int title_activity_feedback_dialog = 2131099678;
    public static final int title_activity_log_list = 2131099671;
    public static final int title_activity_preview = 2131099677;
    public static final int title_activity_process_list = 2131099670;
    public static final int title_activity_test = 2131099650;
    public static final int title_no_internet = 2131099711;
    public static final int trans_copied = 2131099878;
    public static final int trans_failed = 2131099859;
    public static final int trans_failed_later = 2131099870;
    public static final int trans_first = 2131099855;
    public static final int translate = 2131099848;
    public static final int translate_up = 2131099733;
    public static final int translating_wait = 2131099868;
    public static final int transzilla = 2131099729;
    public static final int transzilla_supports = 2131099869;
    public static final int tts_na = 2131099852;
    public static final int tts_not_avail = 2131099760;
    public static final int tts_settings = 2131099813;
    public static final int type_some = 2131099862;
    public static final int unable_swap_langs = 2131099856;
    public static final int unknown_person = 2131099820;
    public static final int video = 2131099814;
    /**
     * This holds the highest string ID here, 2131099881, entry 233 of type 0x06; every lookup that
     * uses these constants relies on them matching the packaged table exactly, and a wrong value
     * fetches another string or none.
     */
    public static final int web_page_error = 2131099881;
    public static final int whatsnew = 2131099716;
    public static final int whatsnew_title = 2131099715;
    public static final int www = 2131099726;
    public static final int www_raldazo = 2131099808;
}
