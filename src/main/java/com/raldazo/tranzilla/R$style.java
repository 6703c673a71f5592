/*
 * Maps each style and theme resource name to its int ID, for calls such as Context.setTheme(int)
 * or any API that takes a style resource. A dot in a style name becomes an underscore in its field
 * name, so a field name alone does not show which underscores were dots. As with the string
 * constants, each value is a static final int that callers copy in at compile time, so it must
 * match the resource table packed with the app. Fields are sorted by name, not by ID.
 */
package com.raldazo.tranzilla;

/**
 * Final with no instance fields; it exists only to hold the constants below.
 */
public final class R$style
{
    /**
     * Each ID here has the form 0x7F0B followed by a 16-bit entry: this one, 2131427449, is
     * 0x7F0B0079, entry 121 of the style type.
     */
    public static final int ActionBarTabStyle_Transzilla = 2131427449;
    public static final int ActionBar_Solid_Transzilla = 2131427445;
    public static final int ActionBar_Transparent_Transzilla = 2131427446;
    public static final int ActionButton_CloseMode_Transzilla = 2131427452;
    /**
     * AppBaseTheme at 2131427417 and AppTheme at 2131427418 come right after
     * Theme_Sherlock_Light_Dialog at 2131427416, so every Sherlock-named style has a lower ID than
     * every other style here except Widget.
     */
    public static final int AppBaseTheme = 2131427417;
    public static final int AppTheme = 2131427418;
    public static final int AppTheme_ActionBar_SubtitleTextStyle = 2131427442;
    public static final int AppTheme_ActionBar_TitleTextStyle = 2131427441;
    public static final int DialogStyleDark = 2131427421;
    public static final int DialogStyleLight = 2131427422;
    public static final int DialogWindowTitle_Sherlock = 2131427382;
    public static final int DialogWindowTitle_Sherlock_Light = 2131427383;
    public static final int DropDownListView_Transzilla = 2131427448;
    public static final int DropDownNav_Transzilla = 2131427450;
    public static final int PopupMenu_Transzilla = 2131427447;
    public static final int ProgressBar_Transzilla = 2131427451;
    /**
     * The SDL-prefixed styles hold 2131427419, 2131427420 and 2131427423 through 2131427438;
     * DialogStyleDark and DialogStyleLight take the gap at 2131427421 and 2131427422.
     */
    public static final int SDL = 2131427419;
    public static final int SDL_Button = 2131427432;
    public static final int SDL_ButtonSeparator = 2131427430;
    public static final int SDL_DatePicker = 2131427433;
    public static final int SDL_Dialog = 2131427420;
    public static final int SDL_Group = 2131427423;
    public static final int SDL_Group_ButtonPanel = 2131427424;
    public static final int SDL_Group_Content = 2131427425;
    public static final int SDL_Group_Horizontal = 2131427426;
    public static final int SDL_Group_Horizontal_ButtonPanel = 2131427427;
    public static final int SDL_Group_Wrap = 2131427428;
    public static final int SDL_HorizontalSeparator = 2131427429;
    public static final int SDL_ListView = 2131427434;
    public static final int SDL_Progress = 2131427438;
    public static final int SDL_TextView = 2131427435;
    public static final int SDL_TextView_Message = 2131427436;
    public static final int SDL_TextView_Title = 2131427437;
    public static final int SDL_TitleSeparator = 2131427431;
    /**
     * The Sherlock___ names, with three underscores, are styles distinct from the Theme_Sherlock
     * and Widget_Sherlock ones: Sherlock___Theme is 2131427406 while Theme_Sherlock is 2131427410,
     * so one cannot stand in for the other.
     */
    public static final int Sherlock___TextAppearance_Small = 2131427402;
    public static final int Sherlock___Theme = 2131427406;
    public static final int Sherlock___Theme_DarkActionBar = 2131427408;
    public static final int Sherlock___Theme_Dialog = 2131427409;
    public static final int Sherlock___Theme_Light = 2131427407;
    public static final int Sherlock___Widget_ActionBar = 2131427329;
    public static final int Sherlock___Widget_ActionMode = 2131427350;
    public static final int Sherlock___Widget_ActivityChooserView = 2131427358;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131427369;
    public static final int Sherlock___Widget_Holo_ListView = 2131427366;
    public static final int Sherlock___Widget_Holo_Spinner = 2131427363;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131427379;
    public static final int TextAppearance_AppTheme_Widget_ActionBar_Menu = 2131427443;
    /**
     * Dark and Light variants of a text appearance are adjacent: this one is 2131427400 and its
     * Light counterpart on the next line is 2131427401.
     */
    public static final int TextAppearance_Sherlock_DialogWindowTitle = 2131427400;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131427401;
    public static final int TextAppearance_Sherlock_Light_Small = 2131427404;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131427395;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131427397;
    public static final int TextAppearance_Sherlock_Small = 2131427403;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131427384;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131427387;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131427388;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131427385;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131427386;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131427391;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131427392;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131427389;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131427390;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131427405;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131427399;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131427393;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131427394;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131427396;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131427398;
    /**
     * The AppTheme family is one run, 2131427439 to 2131427443: Theme_AppTheme,
     * Widget_AppTheme_ActionBar, then the action bar title, subtitle and menu text appearances.
     */
    public static final int Theme_AppTheme = 2131427439;
    public static final int Theme_Sherlock = 2131427410;
    public static final int Theme_Sherlock_Dialog = 2131427415;
    public static final int Theme_Sherlock_Light = 2131427411;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131427412;
    public static final int Theme_Sherlock_Light_Dialog = 2131427416;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131427414;
    public static final int Theme_Sherlock_NoActionBar = 2131427413;
    /**
     * Theme_Transzilla at 2131427444 is followed by the Transzilla action bar, popup, list, tab,
     * drop-down, progress and close-button styles at 2131427445 to 2131427452, and
     * Theme_Transzilla_Widget ends the table at 2131427453, the highest style ID.
     */
    public static final int Theme_Transzilla = 2131427444;
    public static final int Theme_Transzilla_Widget = 2131427453;
    /**
     * Widget has the lowest style ID, 2131427328, which is 0x7F0B0000, entry 0;
     * Sherlock___Widget_ActionBar follows at 2131427329.
     */
    public static final int Widget = 2131427328;
    public static final int Widget_AppTheme_ActionBar = 2131427440;
    /**
     * The action bar widget styles run plain, Solid, Light, Light Solid and Light Solid Inverse at
     * 2131427330 through 2131427334, so a Light variant is not simply one ID above its plain form.
     */
    public static final int Widget_Sherlock_ActionBar = 2131427330;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131427331;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131427338;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131427341;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131427335;
    public static final int Widget_Sherlock_ActionButton = 2131427344;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131427346;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131427348;
    public static final int Widget_Sherlock_ActionMode = 2131427351;
    public static final int Widget_Sherlock_ActivityChooserView = 2131427359;
    public static final int Widget_Sherlock_Button_Small = 2131427361;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131427370;
    public static final int Widget_Sherlock_Light_ActionBar = 2131427332;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131427333;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131427334;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131427339;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131427340;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131427342;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131427343;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131427336;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131427337;
    public static final int Widget_Sherlock_Light_ActionButton = 2131427345;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131427347;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131427349;
    public static final int Widget_Sherlock_Light_ActionMode = 2131427352;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131427353;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131427360;
    public static final int Widget_Sherlock_Light_Button_Small = 2131427362;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131427371;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131427355;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131427368;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131427357;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131427373;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131427375;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131427377;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131427381;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131427365;
    public static final int Widget_Sherlock_ListPopupWindow = 2131427354;
    public static final int Widget_Sherlock_ListView_DropDown = 2131427367;
    public static final int Widget_Sherlock_PopupMenu = 2131427356;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131427372;
    public static final int Widget_Sherlock_ProgressBar = 2131427374;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131427376;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131427380;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131427364;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131427378;
}
