/*
 * Holds one int constant per view or menu item identifier, so code can name an element declared in
 * the app's resources and pass the number to Android calls such as findViewById, or compare it
 * with View.getId() or MenuItem.getItemId(). The class has no behavior of its own. Every field is
 * a compile-time constant, so the Java compiler copies each value into the classes that read it
 * rather than loading it from here at run time, and a changed value only reaches callers once they
 * are recompiled. All values lie between 2131034112 (stroke) and 2131034314 (action_settings).
 */
package com.raldazo.tranzilla;

/**
 * Final and made only of static members, so it is never subclassed and carries no per-instance
 * data. The names are what other code depends on, and each number must stay in step with the
 * element it identifies: a mismatch still compiles, but findViewById then returns null or a
 * different view.
 */
public final class R$id {
    /**
     * Fields are listed in name order, upper-case names first, but their values do not follow that
     * order: ButtonUpgrade (2131034141) is smaller than ButtonOK (2131034142). Code therefore has
     * to refer to each id by name and must not step from one id to the next by arithmetic.
     */
    public static final int ButtonOK = 2131034142;
    public static final int ButtonRate = 2131034143;
    public static final int ButtonUpgrade = 2131034141;
    public static final int EditText = 2131034189;
    public static final int EmailText = 2131034138;
    public static final int ImageView01 = 2131034203;
    public static final int LinearLayout01 = 2131034134;
    public static final int LinearLayout02 = 2131034136;
    public static final int ScrollView01 = 2131034266;
    /**
     * TextView01, TextView03 and TextView04 are separate fields with unrelated values (2131034288,
     * 2131034139 and 2131034137), so the numeric suffix is only part of each name and says nothing
     * about order.
     */
    public static final int TextView01 = 2131034288;
    public static final int TextView03 = 2131034139;
    public static final int TextView04 = 2131034137;
    public static final int UpgradeLayout = 2131034140;
    /**
     * The abs__ entries form one prefixed group with values from abs__home (2131034124) to
     * abs__search_voice_btn (2131034178). Unprefixed fields with similar names are different ids,
     * for example icon at 2131034287 against abs__icon at 2131034154, so dropping the prefix
     * silently targets another element.
     */
    public static final int abs__action_bar = 2131034162;
    public static final int abs__action_bar_container = 2131034161;
    public static final int abs__action_bar_subtitle = 2131034145;
    public static final int abs__action_bar_title = 2131034144;
    public static final int abs__action_context_bar = 2131034163;
    public static final int abs__action_menu_divider = 2131034126;
    public static final int abs__action_menu_presenter = 2131034127;
    public static final int abs__action_mode_bar = 2131034166;
    public static final int abs__action_mode_bar_stub = 2131034165;
    public static final int abs__action_mode_close_button = 2131034148;
    public static final int abs__activity_chooser_view_content = 2131034149;
    public static final int abs__checkbox = 2131034158;
    public static final int abs__content = 2131034157;
    public static final int abs__default_activity_button = 2131034152;
    public static final int abs__expand_activities_button = 2131034150;
    public static final int abs__home = 2131034124;
    public static final int abs__icon = 2131034154;
    public static final int abs__image = 2131034151;
    public static final int abs__imageButton = 2131034146;
    public static final int abs__list_item = 2131034153;
    public static final int abs__progress_circular = 2131034128;
    public static final int abs__progress_horizontal = 2131034129;
    public static final int abs__radio = 2131034160;
    public static final int abs__search_badge = 2131034169;
    public static final int abs__search_bar = 2131034168;
    public static final int abs__search_button = 2131034170;
    public static final int abs__search_close_btn = 2131034175;
    public static final int abs__search_edit_frame = 2131034171;
    public static final int abs__search_go_btn = 2131034177;
    public static final int abs__search_mag_icon = 2131034172;
    public static final int abs__search_plate = 2131034173;
    public static final int abs__search_src_text = 2131034174;
    public static final int abs__search_voice_btn = 2131034178;
    public static final int abs__shortcut = 2131034159;
    public static final int abs__split_action_bar = 2131034164;
    public static final int abs__submit_area = 2131034176;
    public static final int abs__textButton = 2131034147;
    public static final int abs__title = 2131034155;
    public static final int abs__titleDivider = 2131034156;
    public static final int abs__up = 2131034125;
    /**
     * This action_settings is a view or item id, and at 2131034314 it is the largest value in the
     * class. The menu resource with the same name in R$menu is 2131558408, so passing one where
     * the other is expected still compiles but finds nothing or the wrong resource.
     */
    public static final int action_settings = 2131034314;
    public static final int activityRoot = 2131034200;
    public static final int ad_layout = 2131034202;
    public static final int admob = 2131034214;
    public static final int bottomLayout = 2131034185;
    public static final int btnClear = 2131034240;
    public static final int btnClearInput = 2131034262;
    public static final int btnCopy = 2131034250;
    public static final int btnDelete = 2131034275;
    public static final int btnFavorite = 2131034247;
    public static final int btnFullScreen = 2131034249;
    public static final int btnSTT = 2131034252;
    public static final int btnShare = 2131034251;
    public static final int btnSpeak1 = 2131034237;
    public static final int btnSpeak2 = 2131034238;
    public static final int btnStart = 2131034273;
    public static final int btnStop = 2131034274;
    public static final int btnSwitch = 2131034233;
    public static final int btnTTS = 2131034248;
    public static final int btnTranslate = 2131034253;
    public static final int buttonSnapShot = 2131034193;
    public static final int buttonSystemData = 2131034191;
    public static final int checkBoxSnapshot = 2131034192;
    public static final int checkBoxSystemData = 2131034190;
    public static final int dialog_button_panel = 2131034218;
    public static final int dialog_button_separator = 2131034219;
    public static final int dialog_horizontal_separator = 2131034217;
    public static final int dictName = 2131034271;
    public static final int dictResult = 2131034244;
    public static final int dictWord = 2131034239;
    public static final int disableHome = 2131034123;
    public static final int divider = 2131034278;
    public static final int downloadBtn = 2131034242;
    public static final int editText1 = 2131034182;
    public static final int edit_query = 2131034167;
    public static final int empty = 2131034236;
    public static final int fav_delete = 2131034309;
    public static final int fav_speak_translation = 2131034310;
    public static final int fill = 2131034113;
    public static final int flag = 2131034281;
    public static final int flagFrom = 2131034276;
    public static final int flagTo = 2131034279;
    public static final int form = 2131034181;
    public static final int fromLang = 2131034232;
    public static final int fromLangBtn = 2131034261;
    public static final int homeAsUp = 2131034120;
    public static final int hybrid = 2131034133;
    public static final int icon = 2131034287;
    public static final int icon_mic = 2131034283;
    public static final int icon_speaker = 2131034284;
    public static final int imageView1 = 2131034204;
    public static final int imgView = 2131034267;
    public static final int inputBar = 2131034260;
    public static final int inputDivider = 2131034259;
    public static final int inputText = 2131034258;
    public static final int keyboardToolbar = 2131034235;
    public static final int language = 2131034282;
    public static final int languages = 2131034241;
    public static final int languagesBar = 2131034231;
    public static final int layoutEditText = 2131034188;
    public static final int layoutMain = 2131034184;
    public static final int listMode = 2131034116;
    /**
     * listView, listView1 and listview differ only by case or suffix, yet they are three ids
     * (2131034179, 2131034180 and 2131034211). Java names are case-sensitive, so a slip between
     * them compiles and quietly looks up a different element.
     */
    public static final int listView = 2131034179;
    public static final int listView1 = 2131034180;
    public static final int listViewFavorites = 2131034254;
    public static final int listViewHistory = 2131034255;
    public static final int listview = 2131034211;
    public static final int logText = 2131034199;
    /**
     * main also appears in R$menu with the value 2131558415. The two numbers are unrelated and
     * belong to different resource types.
     */
    public static final int main = 2131034257;
    public static final int mainText = 2131034290;
    public static final int menu = 2131034286;
    /**
     * A menu entry declared with one of these ids reports that value from MenuItem.getItemId(), so
     * a handler can tell entries apart by comparing with these constants rather than by their
     * position in the menu.
     */
    public static final int menu_a1 = 2131034305;
    public static final int menu_a2 = 2131034306;
    public static final int menu_a3 = 2131034307;
    public static final int menu_add_favorite = 2131034312;
    public static final int menu_clear = 2131034302;
    public static final int menu_close = 2131034304;
    public static final int menu_delete = 2131034311;
    public static final int menu_download_dicts = 2131034303;
    public static final int menu_more_apps = 2131034299;
    public static final int menu_save = 2131034297;
    public static final int menu_send_feedback = 2131034300;
    public static final int menu_settings = 2131034301;
    public static final int menu_skip = 2131034308;
    public static final int menu_speak_translation = 2131034313;
    public static final int menu_video = 2131034298;
    public static final int mopub = 2131034215;
    public static final int my_content = 2131034256;
    public static final int name = 2131034289;
    public static final int no_thanks = 2131034210;
    public static final int none = 2131034130;
    public static final int normal = 2131034115;
    public static final int outputBar = 2131034246;
    public static final int outputDivider = 2131034245;
    public static final int outputLayout = 2131034243;
    public static final int outputText = 2131034264;
    public static final int outputWebview = 2131034263;
    public static final int pager = 2131034201;
    public static final int plus_one_button = 2131034208;
    public static final int previewButton = 2131034187;
    public static final int previewText = 2131034196;
    public static final int progressBar = 2131034183;
    public static final int rateBtn = 2131034212;
    public static final int revoke_access_button = 2131034207;
    public static final int satellite = 2131034131;
    public static final int screenshotImage = 2131034292;
    public static final int scrollView1 = 2131034195;
    public static final int sdl__button_panel = 2131034216;
    public static final int sdl__content = 2131034230;
    public static final int sdl__contentPanel = 2131034224;
    public static final int sdl__custom = 2131034221;
    public static final int sdl__customPanel = 2131034220;
    public static final int sdl__datepicker = 2131034222;
    public static final int sdl__listview = 2131034223;
    public static final int sdl__message = 2131034225;
    public static final int sdl__progress = 2131034227;
    public static final int sdl__progressPanel = 2131034226;
    public static final int sdl__title = 2131034228;
    public static final int sdl__titleDivider = 2131034229;
    public static final int sendAsSpinner = 2131034194;
    public static final int sendButton = 2131034186;
    public static final int showCustom = 2131034122;
    public static final int showHome = 2131034119;
    public static final int showTitle = 2131034121;
    public static final int sign_in_button = 2131034205;
    public static final int sign_in_status = 2131034209;
    public static final int sign_out_button = 2131034206;
    public static final int slider_preference_layout = 2131034293;
    public static final int slider_preference_seekbar = 2131034294;
    public static final int splash = 2131034295;
    public static final int status = 2131034272;
    /**
     * stroke holds 2131034112, the lowest value in this class, with fill and wrap_content next at
     * 2131034113 and 2131034114.
     */
    public static final int stroke = 2131034112;
    public static final int subText = 2131034291;
    public static final int tabMode = 2131034117;
    public static final int terrain = 2131034132;
    public static final int text = 2131034269;
    public static final int text1 = 2131034285;
    public static final int textFrom = 2131034277;
    public static final int textTo = 2131034280;
    public static final int toLang = 2131034234;
    public static final int toLangBtn = 2131034265;
    public static final int translation = 2131034270;
    public static final int useLogo = 2131034118;
    public static final int version = 2131034135;
    public static final int viewflow = 2131034198;
    public static final int viewflowindic = 2131034197;
    public static final int webView = 2131034213;
    public static final int wrapper = 2131034268;
    /**
     * whatsnew shares its name with a layout in R$layout (2130903110). This field is an element's
     * id, not that layout, so it belongs in id lookups, while the R$layout value goes to
     * setContentView or inflation.
     */
    public static final int whatsnew = 2131034296;
    public static final int wrap_content = 2131034114;

    /**
     * Public no-argument constructor. All data here is static, so an instance offers nothing the
     * class name does not already give.
     */
    public R$id() {
    }
}
