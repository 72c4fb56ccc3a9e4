package com.sbstrm.appirater;

public final class R {
	public static final class anim {
		public static int list_layout_animation=0x7f040000;
		public static int slide_in_right=0x7f040001;
		public static int slide_out_left=0x7f040002;
	}
	public static final class array {
		public static int abstract_fontsize_labels=0x7f0e0006;
		public static int abstract_fontsize_values=0x7f0e0007;
		public static int science_fields=0x7f0e0001;
		public static int social_clusters=0x7f0e0000;
		public static int time_frame_labels=0x7f0e0002;
		public static int time_frame_values=0x7f0e0003;
		public static int title_fontsize_labels=0x7f0e0004;
		public static int title_fontsize_values=0x7f0e0005;
	}
	public static final class attr {
		public static int actionBarDivider=0x7f010018;
		public static int actionBarItemBackground=0x7f010019;
		public static int actionBarSize=0x7f010017;
		public static int actionBarSplitStyle=0x7f010015;
		public static int actionBarStyle=0x7f010014;
		public static int actionBarTabBarStyle=0x7f010011;
		public static int actionBarTabStyle=0x7f010010;
		public static int actionBarTabTextStyle=0x7f010012;
		public static int actionBarWidgetTheme=0x7f010016;
		public static int actionButtonStyle=0x7f010044;
		public static int actionDropDownStyle=0x7f010043;
		public static int actionMenuTextAppearance=0x7f01001a;
		public static int actionMenuTextColor=0x7f01001b;
		public static int actionModeBackground=0x7f01001e;
		public static int actionModeCloseButtonStyle=0x7f01001d;
		public static int actionModeCloseDrawable=0x7f010020;
		public static int actionModePopupWindowStyle=0x7f010022;
		public static int actionModeShareDrawable=0x7f010021;
		public static int actionModeSplitBackground=0x7f01001f;
		public static int actionModeStyle=0x7f01001c;
		public static int actionOverflowButtonStyle=0x7f010013;
		public static int actionSpinnerItemStyle=0x7f010049;
		public static int activatedBackgroundIndicator=0x7f010051;
		public static int activityChooserViewStyle=0x7f010050;
		public static int background=0x7f01000c;
		public static int backgroundSplit=0x7f01000d;
		public static int backgroundStacked=0x7f010058;
		public static int buttonStyleSmall=0x7f010023;
		public static int customNavigationLayout=0x7f010059;
		public static int displayOptions=0x7f010053;
		public static int divider=0x7f01000f;
		public static int dividerVertical=0x7f010042;
		public static int dropDownListViewStyle=0x7f010046;
		public static int dropdownListPreferredItemHeight=0x7f010048;
		public static int expandActivityOverflowButtonDrawable=0x7f010068;
		public static int headerBackground=0x7f010062;
		public static int height=0x7f01000e;
		public static int homeAsUpIndicator=0x7f010045;
		public static int homeLayout=0x7f01005a;
		public static int horizontalDivider=0x7f010060;
		public static int icon=0x7f010056;
		public static int iconifiedByDefault=0x7f010069;
		public static int indeterminateProgressStyle=0x7f01005c;
		public static int initialActivityCount=0x7f010067;
		public static int itemBackground=0x7f010063;
		public static int itemIconDisabledAlpha=0x7f010065;
		public static int itemPadding=0x7f01005e;
		public static int itemTextAppearance=0x7f01005f;
		public static int listPopupWindowStyle=0x7f01004f;
		public static int listPreferredItemHeightSmall=0x7f01003c;
		public static int listPreferredItemPaddingLeft=0x7f01003d;
		public static int listPreferredItemPaddingRight=0x7f01003e;
		public static int logo=0x7f010057;
		public static int mdActiveIndicator=0x7f010004;
		public static int mdContentBackground=0x7f010001;
		public static int mdDropShadow=0x7f010008;
		public static int mdDropShadowColor=0x7f010007;
		public static int mdDropShadowEnabled=0x7f010005;
		public static int mdDropShadowSize=0x7f010006;
		public static int mdMenuBackground=0x7f010002;
		public static int mdMenuSize=0x7f010003;
		public static int mdTouchBezelSize=0x7f010009;
		public static int menuDrawerStyle=0x7f010000;
		public static int menu_icon=0x7f01006b;
		public static int menu_title=0x7f01006c;
		public static int navigationMode=0x7f010052;
		public static int popupMenuStyle=0x7f010047;
		public static int preserveIconSpacing=0x7f010066;
		public static int progressBarPadding=0x7f01005d;
		public static int progressBarStyle=0x7f01005b;
		public static int queryHint=0x7f01006a;
		public static int searchAutoCompleteTextView=0x7f01002e;
		public static int searchDropdownBackground=0x7f01002f;
		public static int searchResultListItemHeight=0x7f010039;
		public static int searchViewCloseIcon=0x7f010030;
		public static int searchViewEditQuery=0x7f010034;
		public static int searchViewEditQueryBackground=0x7f010035;
		public static int searchViewGoIcon=0x7f010031;
		public static int searchViewSearchIcon=0x7f010032;
		public static int searchViewTextField=0x7f010036;
		public static int searchViewTextFieldRight=0x7f010037;
		public static int searchViewVoiceIcon=0x7f010033;
		public static int selectableItemBackground=0x7f010024;
		public static int spinnerDropDownItemStyle=0x7f01002d;
		public static int spinnerItemStyle=0x7f01002c;
		public static int subtitle=0x7f010055;
		public static int subtitleTextStyle=0x7f01000b;
		public static int textAppearanceLargePopupMenu=0x7f010026;
		public static int textAppearanceListItemSmall=0x7f01003f;
		public static int textAppearanceSearchResultSubtitle=0x7f01003b;
		public static int textAppearanceSearchResultTitle=0x7f01003a;
		public static int textAppearanceSmall=0x7f010028;
		public static int textAppearanceSmallPopupMenu=0x7f010027;
		public static int textColorPrimary=0x7f010029;
		public static int textColorPrimaryDisableOnly=0x7f01002a;
		public static int textColorPrimaryInverse=0x7f01002b;
		public static int textColorSearchUrl=0x7f010038;
		public static int title=0x7f010054;
		public static int titleTextStyle=0x7f01000a;
		public static int verticalDivider=0x7f010061;
		public static int windowActionBar=0x7f01004b;
		public static int windowActionBarOverlay=0x7f01004c;
		public static int windowActionModeOverlay=0x7f01004d;
		public static int windowAnimationStyle=0x7f010064;
		public static int windowContentOverlay=0x7f010025;
		public static int windowMinWidthMajor=0x7f010040;
		public static int windowMinWidthMinor=0x7f010041;
		public static int windowNoTitle=0x7f01004a;
		public static int windowSplitActionBar=0x7f01004e;
	}
	public static final class bool {
		public static int abs__action_bar_embed_tabs=0x7f0a0000;
		public static int abs__action_bar_expanded_action_views_exclusive=0x7f0a0002;
		public static int abs__config_actionMenuItemAllCaps=0x7f0a0004;
		public static int abs__config_allowActionMenuItemTextWithIcon=0x7f0a0005;
		public static int abs__config_showMenuShortcutsWhenKeyboardPresent=0x7f0a0003;
		public static int abs__split_action_bar_is_narrow=0x7f0a0001;
		public static int appirator_test_mode=0x7f0a0006;
		public static int ga_autoActivityTracking=0x7f0a0007;
		public static int ga_debug=0x7f0a0009;
		public static int ga_reportUncaughtExceptions=0x7f0a0008;
	}
	public static final class color {
		public static int abs__background_holo_dark=0x7f070001;
		public static int abs__background_holo_light=0x7f070002;
		public static int abs__bright_foreground_disabled_holo_dark=0x7f070005;
		public static int abs__bright_foreground_disabled_holo_light=0x7f070006;
		public static int abs__bright_foreground_holo_dark=0x7f070003;
		public static int abs__bright_foreground_holo_light=0x7f070004;
		public static int abs__bright_foreground_inverse_holo_dark=0x7f070007;
		public static int abs__bright_foreground_inverse_holo_light=0x7f070008;
		public static int abs__holo_blue_light=0x7f070009;
		public static int abs__primary_text_disable_only_holo_dark=0x7f0700a1;
		public static int abs__primary_text_disable_only_holo_light=0x7f0700a2;
		public static int abs__primary_text_holo_dark=0x7f0700a3;
		public static int abs__primary_text_holo_light=0x7f0700a4;
		public static int alice_blue=0x7f070014;
		public static int antique_white=0x7f070015;
		public static int appirator_button_end_color=0x7f07000b;
		public static int appirator_button_start_color=0x7f07000a;
		public static int appirator_button_text_color=0x7f07000c;
		public static int aqua=0x7f070016;
		public static int aquamarine=0x7f070017;
		public static int azure=0x7f070018;
		public static int beige=0x7f070019;
		public static int bisque=0x7f07001a;
		public static int black=0x7f07001b;
		public static int blanched_almond=0x7f07001c;
		public static int blue=0x7f07001d;
		public static int blue_violet=0x7f07001e;
		public static int brown=0x7f07001f;
		public static int burly_wood=0x7f070020;
		public static int cadet_blue=0x7f070021;
		public static int chartreuse=0x7f070022;
		public static int chocolate=0x7f070023;
		public static int clr_back=0x7f0700a0;
		public static int common_blue=0x7f07000d;
		public static int common_dark_blue=0x7f07000e;
		public static int common_dark_gray=0x7f070010;
		public static int common_dark_gray_highlight=0x7f070011;
		public static int common_gray=0x7f07000f;
		public static int coral=0x7f070024;
		public static int cornflower_blue=0x7f070025;
		public static int cornsilk=0x7f070026;
		public static int crimson=0x7f070027;
		public static int cyan=0x7f070028;
		public static int dark_blue=0x7f070029;
		public static int dark_cyan=0x7f07002a;
		public static int dark_goldenrod=0x7f07002b;
		public static int dark_gray=0x7f07002c;
		public static int dark_green=0x7f07002d;
		public static int dark_khaki=0x7f07002e;
		public static int dark_magenta=0x7f07002f;
		public static int dark_olive_green=0x7f070030;
		public static int dark_orange=0x7f070031;
		public static int dark_orchid=0x7f070032;
		public static int dark_red=0x7f070033;
		public static int dark_salmon=0x7f070034;
		public static int dark_sea_green=0x7f070035;
		public static int dark_slate_blue=0x7f070036;
		public static int dark_slate_gray=0x7f070037;
		public static int dark_turquoise=0x7f070038;
		public static int dark_violet=0x7f070039;
		public static int deep_pink=0x7f07003a;
		public static int deep_sky_blue=0x7f07003b;
		public static int dim_gray=0x7f07003c;
		public static int dodger_blue=0x7f07003d;
		public static int fire_brick=0x7f07003e;
		public static int floral_white=0x7f07003f;
		public static int forest_green=0x7f070040;
		public static int fuchsia=0x7f070041;
		public static int gainsboro=0x7f070042;
		public static int ghost_white=0x7f070043;
		public static int gold=0x7f070044;
		public static int goldenrod=0x7f070045;
		public static int gray=0x7f070046;
		public static int green=0x7f070047;
		public static int green_yellow=0x7f070048;
		public static int honeydew=0x7f070049;
		public static int hot_pink=0x7f07004a;
		public static int indian_red=0x7f07004b;
		public static int indigo=0x7f07004c;
		public static int ivory=0x7f07004d;
		public static int khaki=0x7f07004e;
		public static int lavender=0x7f07004f;
		public static int lavender_blush=0x7f070050;
		public static int lawn_green=0x7f070051;
		public static int lemon_chiffon=0x7f070052;
		public static int light_blue=0x7f070053;
		public static int light_coral=0x7f070054;
		public static int light_cyan=0x7f070055;
		public static int light_goldenrod_yellow=0x7f070056;
		public static int light_green=0x7f070057;
		public static int light_grey=0x7f070058;
		public static int light_pink=0x7f070059;
		public static int light_salmon=0x7f07005a;
		public static int light_sea_green=0x7f07005b;
		public static int light_sky_blue=0x7f07005c;
		public static int light_slate_gray=0x7f07005d;
		public static int light_steel_blue=0x7f07005e;
		public static int light_yellow=0x7f07005f;
		public static int lime=0x7f070060;
		public static int lime_green=0x7f070061;
		public static int linen=0x7f070062;
		public static int magenta=0x7f070063;
		public static int maroon=0x7f070064;
		public static int md__defaultBackground=0x7f070000;
		public static int medium_aquamarine=0x7f070065;
		public static int medium_blue=0x7f070066;
		public static int medium_orchid=0x7f070067;
		public static int medium_purple=0x7f070068;
		public static int medium_sea_green=0x7f070069;
		public static int medium_slate_blue=0x7f07006a;
		public static int medium_spring_green=0x7f07006b;
		public static int medium_turquoise=0x7f07006c;
		public static int medium_violet_red=0x7f07006d;
		public static int midnight_blue=0x7f07006e;
		public static int mint_cream=0x7f07006f;
		public static int misty_rose=0x7f070070;
		public static int moccasin=0x7f070071;
		public static int navajo_white=0x7f070072;
		public static int navy=0x7f070073;
		public static int old_lace=0x7f070074;
		public static int olive=0x7f070075;
		public static int olive_drab=0x7f070076;
		public static int orange=0x7f070077;
		public static int orange_red=0x7f070078;
		public static int orchid=0x7f070079;
		public static int pale_goldenrod=0x7f07007a;
		public static int pale_green=0x7f07007b;
		public static int pale_turquoise=0x7f07007c;
		public static int pale_violet_red=0x7f07007d;
		public static int papaya_whip=0x7f07007e;
		public static int peach_puff=0x7f07007f;
		public static int peru=0x7f070080;
		public static int pink=0x7f070081;
		public static int plum=0x7f070082;
		public static int powder_blue=0x7f070083;
		public static int purple=0x7f070084;
		public static int red=0x7f070085;
		public static int rosy_brown=0x7f070086;
		public static int royal_blue=0x7f070087;
		public static int saddle_brown=0x7f070088;
		public static int salmon=0x7f070089;
		public static int sandy_brown=0x7f07008a;
		public static int sea_green=0x7f07008b;
		public static int seashell=0x7f07008c;
		public static int sienna=0x7f07008d;
		public static int silver=0x7f07008e;
		public static int sky_blue=0x7f07008f;
		public static int slate_blue=0x7f070090;
		public static int slate_gray=0x7f070091;
		public static int snow=0x7f070092;
		public static int spring_green=0x7f070093;
		public static int steel_blue=0x7f070094;
		public static int tan=0x7f070095;
		public static int teal=0x7f070096;
		public static int text_essays=0x7f070013;
		public static int thistle=0x7f070097;
		public static int tomato=0x7f070098;
		public static int transparent=0x7f070012;
		public static int turquoise=0x7f070099;
		public static int violet=0x7f07009a;
		public static int wheat=0x7f07009b;
		public static int white=0x7f07009c;
		public static int white_smoke=0x7f07009d;
		public static int yellow=0x7f07009e;
		public static int yellow_green=0x7f07009f;
	}
	public static final class dimen {
		public static int abs__action_bar_default_height=0x7f0b0001;
		public static int abs__action_bar_icon_vertical_padding=0x7f0b0002;
		public static int abs__action_bar_subtitle_bottom_margin=0x7f0b0006;
		public static int abs__action_bar_subtitle_text_size=0x7f0b0004;
		public static int abs__action_bar_subtitle_top_margin=0x7f0b0005;
		public static int abs__action_bar_title_text_size=0x7f0b0003;
		public static int abs__action_button_min_width=0x7f0b0007;
		public static int abs__alert_dialog_title_height=0x7f0b0008;
		public static int abs__config_prefDialogWidth=0x7f0b0000;
		public static int abs__dialog_min_width_major=0x7f0b0009;
		public static int abs__dialog_min_width_minor=0x7f0b000a;
		public static int abs__dropdownitem_icon_width=0x7f0b000d;
		public static int abs__dropdownitem_text_padding_left=0x7f0b000b;
		public static int abs__dropdownitem_text_padding_right=0x7f0b000c;
		public static int abs__search_view_preferred_width=0x7f0b000f;
		public static int abs__search_view_text_min_width=0x7f0b000e;
		public static int action_button_min_width=0x7f0b0010;
		public static int huge_margin=0x7f0b0015;
		public static int large_margin=0x7f0b0014;
		public static int medium_margin=0x7f0b0013;
		public static int pref_text_size=0x7f0b0011;
		public static int small_margin=0x7f0b0012;
		public static int text_size_huge=0x7f0b0019;
		public static int text_size_large=0x7f0b0018;
		public static int text_size_medium=0x7f0b0017;
		public static int text_size_small=0x7f0b0016;
	}
	public static final class drawable {
		public static int abs__ab_bottom_solid_dark_holo=0x7f020000;
		public static int abs__ab_bottom_solid_inverse_holo=0x7f020001;
		public static int abs__ab_bottom_solid_light_holo=0x7f020002;
		public static int abs__ab_bottom_transparent_dark_holo=0x7f020003;
		public static int abs__ab_bottom_transparent_light_holo=0x7f020004;
		public static int abs__ab_share_pack_holo_dark=0x7f020005;
		public static int abs__ab_share_pack_holo_light=0x7f020006;
		public static int abs__ab_solid_dark_holo=0x7f020007;
		public static int abs__ab_solid_light_holo=0x7f020008;
		public static int abs__ab_solid_shadow_holo=0x7f020009;
		public static int abs__ab_stacked_solid_dark_holo=0x7f02000a;
		public static int abs__ab_stacked_solid_light_holo=0x7f02000b;
		public static int abs__ab_stacked_transparent_dark_holo=0x7f02000c;
		public static int abs__ab_stacked_transparent_light_holo=0x7f02000d;
		public static int abs__ab_transparent_dark_holo=0x7f02000e;
		public static int abs__ab_transparent_light_holo=0x7f02000f;
		public static int abs__activated_background_holo_dark=0x7f020010;
		public static int abs__activated_background_holo_light=0x7f020011;
		public static int abs__btn_cab_done_default_holo_dark=0x7f020012;
		public static int abs__btn_cab_done_default_holo_light=0x7f020013;
		public static int abs__btn_cab_done_focused_holo_dark=0x7f020014;
		public static int abs__btn_cab_done_focused_holo_light=0x7f020015;
		public static int abs__btn_cab_done_holo_dark=0x7f020016;
		public static int abs__btn_cab_done_holo_light=0x7f020017;
		public static int abs__btn_cab_done_pressed_holo_dark=0x7f020018;
		public static int abs__btn_cab_done_pressed_holo_light=0x7f020019;
		public static int abs__cab_background_bottom_holo_dark=0x7f02001a;
		public static int abs__cab_background_bottom_holo_light=0x7f02001b;
		public static int abs__cab_background_top_holo_dark=0x7f02001c;
		public static int abs__cab_background_top_holo_light=0x7f02001d;
		public static int abs__dialog_full_holo_dark=0x7f02001e;
		public static int abs__dialog_full_holo_light=0x7f02001f;
		public static int abs__ic_ab_back_holo_dark=0x7f020020;
		public static int abs__ic_ab_back_holo_light=0x7f020021;
		public static int abs__ic_cab_done_holo_dark=0x7f020022;
		public static int abs__ic_cab_done_holo_light=0x7f020023;
		public static int abs__ic_clear=0x7f020024;
		public static int abs__ic_clear_disabled=0x7f020025;
		public static int abs__ic_clear_holo_light=0x7f020026;
		public static int abs__ic_clear_normal=0x7f020027;
		public static int abs__ic_clear_search_api_disabled_holo_light=0x7f020028;
		public static int abs__ic_clear_search_api_holo_light=0x7f020029;
		public static int abs__ic_go=0x7f02002a;
		public static int abs__ic_go_search_api_holo_light=0x7f02002b;
		public static int abs__ic_menu_moreoverflow_holo_dark=0x7f02002c;
		public static int abs__ic_menu_moreoverflow_holo_light=0x7f02002d;
		public static int abs__ic_menu_moreoverflow_normal_holo_dark=0x7f02002e;
		public static int abs__ic_menu_moreoverflow_normal_holo_light=0x7f02002f;
		public static int abs__ic_menu_share_holo_dark=0x7f020030;
		public static int abs__ic_menu_share_holo_light=0x7f020031;
		public static int abs__ic_search=0x7f020032;
		public static int abs__ic_search_api_holo_light=0x7f020033;
		public static int abs__ic_voice_search=0x7f020034;
		public static int abs__ic_voice_search_api_holo_light=0x7f020035;
		public static int abs__item_background_holo_dark=0x7f020036;
		public static int abs__item_background_holo_light=0x7f020037;
		public static int abs__list_activated_holo=0x7f020038;
		public static int abs__list_divider_holo_dark=0x7f020039;
		public static int abs__list_divider_holo_light=0x7f02003a;
		public static int abs__list_focused_holo=0x7f02003b;
		public static int abs__list_longpressed_holo=0x7f02003c;
		public static int abs__list_pressed_holo_dark=0x7f02003d;
		public static int abs__list_pressed_holo_light=0x7f02003e;
		public static int abs__list_selector_background_transition_holo_dark=0x7f02003f;
		public static int abs__list_selector_background_transition_holo_light=0x7f020040;
		public static int abs__list_selector_disabled_holo_dark=0x7f020041;
		public static int abs__list_selector_disabled_holo_light=0x7f020042;
		public static int abs__list_selector_holo_dark=0x7f020043;
		public static int abs__list_selector_holo_light=0x7f020044;
		public static int abs__menu_dropdown_panel_holo_dark=0x7f020045;
		public static int abs__menu_dropdown_panel_holo_light=0x7f020046;
		public static int abs__progress_bg_holo_dark=0x7f020047;
		public static int abs__progress_bg_holo_light=0x7f020048;
		public static int abs__progress_horizontal_holo_dark=0x7f020049;
		public static int abs__progress_horizontal_holo_light=0x7f02004a;
		public static int abs__progress_medium_holo=0x7f02004b;
		public static int abs__progress_primary_holo_dark=0x7f02004c;
		public static int abs__progress_primary_holo_light=0x7f02004d;
		public static int abs__progress_secondary_holo_dark=0x7f02004e;
		public static int abs__progress_secondary_holo_light=0x7f02004f;
		public static int abs__search_dropdown_dark=0x7f020050;
		public static int abs__search_dropdown_light=0x7f020051;
		public static int abs__spinner_48_inner_holo=0x7f020052;
		public static int abs__spinner_48_outer_holo=0x7f020053;
		public static int abs__spinner_ab_default_holo_dark=0x7f020054;
		public static int abs__spinner_ab_default_holo_light=0x7f020055;
		public static int abs__spinner_ab_disabled_holo_dark=0x7f020056;
		public static int abs__spinner_ab_disabled_holo_light=0x7f020057;
		public static int abs__spinner_ab_focused_holo_dark=0x7f020058;
		public static int abs__spinner_ab_focused_holo_light=0x7f020059;
		public static int abs__spinner_ab_holo_dark=0x7f02005a;
		public static int abs__spinner_ab_holo_light=0x7f02005b;
		public static int abs__spinner_ab_pressed_holo_dark=0x7f02005c;
		public static int abs__spinner_ab_pressed_holo_light=0x7f02005d;
		public static int abs__tab_indicator_ab_holo=0x7f02005e;
		public static int abs__tab_selected_focused_holo=0x7f02005f;
		public static int abs__tab_selected_holo=0x7f020060;
		public static int abs__tab_selected_pressed_holo=0x7f020061;
		public static int abs__tab_unselected_pressed_holo=0x7f020062;
		public static int abs__textfield_search_default_holo_dark=0x7f020063;
		public static int abs__textfield_search_default_holo_light=0x7f020064;
		public static int abs__textfield_search_right_default_holo_dark=0x7f020065;
		public static int abs__textfield_search_right_default_holo_light=0x7f020066;
		public static int abs__textfield_search_right_selected_holo_dark=0x7f020067;
		public static int abs__textfield_search_right_selected_holo_light=0x7f020068;
		public static int abs__textfield_search_selected_holo_dark=0x7f020069;
		public static int abs__textfield_search_selected_holo_light=0x7f02006a;
		public static int abs__textfield_searchview_holo_dark=0x7f02006b;
		public static int abs__textfield_searchview_holo_light=0x7f02006c;
		public static int abs__textfield_searchview_right_holo_dark=0x7f02006d;
		public static int abs__textfield_searchview_right_holo_light=0x7f02006e;
		public static int actionbar_home_icon=0x7f02006f;
		public static int arrow_down=0x7f020070;
		public static int arrow_right=0x7f020071;
		public static int arrow_up=0x7f020072;
		public static int author_close_icon=0x7f020073;
		public static int author_icon=0x7f020074;
		public static int author_more_icon=0x7f020075;
		public static int authors_icon_blue=0x7f020076;
		public static int avatar=0x7f020077;
		public static int back_icon=0x7f020078;
		public static int bookmark_icon=0x7f020079;
		public static int bookmarked=0x7f02007a;
		public static int btn_no_library=0x7f02007b;
		public static int btn_no_library_normal=0x7f02007c;
		public static int btn_no_library_pressed=0x7f02007d;
		public static int btn_pdf=0x7f02007e;
		public static int btn_pdf_normal=0x7f02007f;
		public static int btn_pdf_pressed=0x7f020080;
		public static int btn_register=0x7f020081;
		public static int btn_register_normal=0x7f020082;
		public static int btn_register_pressed=0x7f020083;
		public static int button_appirator=0x7f020084;
		public static int cloud=0x7f020085;
		public static int date_icon=0x7f020086;
		public static int edittext_dialog_register=0x7f020087;
		public static int essays_abstract_ring=0x7f020088;
		public static int file03=0x7f020089;
		public static int folder=0x7f02008a;
		public static int folder0=0x7f02008b;
		public static int folder1=0x7f02008c;
		public static int grey_pdf_icon=0x7f02008d;
		public static int ic_action_book=0x7f02008e;
		public static int ic_action_book_blue=0x7f02008f;
		public static int ic_action_person=0x7f020090;
		public static int ic_action_settings=0x7f020091;
		public static int ic_dialog_info=0x7f020092;
		public static int ic_launcher=0x7f020093;
		public static int ic_menu_search_holo_light=0x7f020094;
		public static int journal_club=0x7f020095;
		public static int lib_setting_icon=0x7f020096;
		public static int library_button=0x7f020097;
		public static int library_icon=0x7f020098;
		public static int linearlayout_section_change_size=0x7f020099;
		public static int lined_background=0x7f02009a;
		public static int logo=0x7f02009b;
		public static int logo_only=0x7f02009c;
		public static int long_icon_button=0x7f02009d;
		public static int mendeley_btn=0x7f02009e;
		public static int pdf_icon=0x7f02009f;
		public static int publication_icon=0x7f0200a0;
		public static int recommended_button=0x7f0200a1;
		public static int red_pdf_icon=0x7f0200a2;
		public static int remove_icon=0x7f0200a3;
		public static int save=0x7f0200a4;
		public static int search_icon=0x7f0200a5;
		public static int setting_icon=0x7f0200a6;
		public static int share_icon=0x7f0200a7;
		public static int sidebar_pattern=0x7f0200a8;
		public static int sign_in_button=0x7f0200a9;
		public static int slide_icon=0x7f0200aa;
		public static int slideout_menu_arrow=0x7f0200ab;
		public static int slideout_menu_background=0x7f0200ac;
		public static int social_cluster=0x7f0200ad;
		public static int sort_icon=0x7f0200ae;
		public static int timeframe_icon=0x7f0200af;
		public static int title_bar_texture=0x7f0200b0;
		public static int top_10=0x7f0200b1;
		public static int white_lozenge=0x7f0200b2;
		public static int white_round_rect=0x7f0200b3;
		public static int calbevel_logo=0x7f0200b4;
	}
	public static final class id {
		public static int LinearLayout01=0x7f08004e;
		public static int PDFThumb=0x7f08007c;
		public static int PDFView=0x7f080076;
		public static int abs__action_bar=0x7f080028;
		public static int abs__action_bar_container=0x7f080027;
		public static int abs__action_bar_subtitle=0x7f080017;
		public static int abs__action_bar_title=0x7f080016;
		public static int abs__action_context_bar=0x7f080029;
		public static int abs__action_menu_divider=0x7f080012;
		public static int abs__action_menu_presenter=0x7f080013;
		public static int abs__action_mode_bar=0x7f08002c;
		public static int abs__action_mode_bar_stub=0x7f08002b;
		public static int abs__action_mode_close_button=0x7f08001a;
		public static int abs__activity_chooser_view_content=0x7f08001b;
		public static int abs__checkbox=0x7f080024;
		public static int abs__content=0x7f080023;
		public static int abs__default_activity_button=0x7f08001e;
		public static int abs__expand_activities_button=0x7f08001c;
		public static int abs__home=0x7f080010;
		public static int abs__icon=0x7f080020;
		public static int abs__image=0x7f08001d;
		public static int abs__imageButton=0x7f080018;
		public static int abs__list_item=0x7f08001f;
		public static int abs__progress_circular=0x7f080014;
		public static int abs__progress_horizontal=0x7f080015;
		public static int abs__radio=0x7f080026;
		public static int abs__search_badge=0x7f08002f;
		public static int abs__search_bar=0x7f08002e;
		public static int abs__search_button=0x7f080030;
		public static int abs__search_close_btn=0x7f080035;
		public static int abs__search_edit_frame=0x7f080031;
		public static int abs__search_go_btn=0x7f080037;
		public static int abs__search_mag_icon=0x7f080032;
		public static int abs__search_plate=0x7f080033;
		public static int abs__search_src_text=0x7f080034;
		public static int abs__search_voice_btn=0x7f080038;
		public static int abs__shortcut=0x7f080025;
		public static int abs__split_action_bar=0x7f08002a;
		public static int abs__submit_area=0x7f080036;
		public static int abs__textButton=0x7f080019;
		public static int abs__title=0x7f080021;
		public static int abs__titleDivider=0x7f080022;
		public static int abs__up=0x7f080011;
		public static int annot_combo=0x7f08008d;
		public static int annot_text=0x7f08008e;
		public static int article_abstract=0x7f080048;
		public static int article_authors=0x7f080040;
		public static int article_date=0x7f080044;
		public static int article_fullname=0x7f080064;
		public static int article_title=0x7f08003d;
		public static int article_total_menu_item=0x7f0800bc;
		public static int article_webview=0x7f08004f;
		public static int author_icon=0x7f08004c;
		public static int author_pdf_icon=0x7f08004d;
		public static int author_section=0x7f08004b;
		public static int authors_icon=0x7f08003f;
		public static int bar_cmd=0x7f08007d;
		public static int bar_find=0x7f080077;
		public static int btn_act=0x7f080082;
		public static int btn_close=0x7f080085;
		public static int btn_edit=0x7f080084;
		public static int btn_end=0x7f080080;
		public static int btn_ink=0x7f08007e;
		public static int btn_next=0x7f08007a;
		public static int btn_prev=0x7f080079;
		public static int btn_rect=0x7f08007f;
		public static int btn_remove=0x7f080081;
		public static int btn_save=0x7f080083;
		public static int btn_saveas=0x7f08007b;
		public static int buttons=0x7f080056;
		public static int cancel=0x7f08003c;
		public static int cancel_button=0x7f080057;
		public static int category_menu=0x7f08008c;
		public static int cloud=0x7f0800bb;
		public static int date_icon=0x7f080043;
		public static int date_section=0x7f080067;
		public static int default_textsize=0x7f08009f;
		public static int default_textsize_logout=0x7f0800a5;
		public static int disableHome=0x7f08000f;
		public static int dlg_show_note=0x7f080059;
		public static int edit_query=0x7f08002d;
		public static int email_dialog=0x7f080053;
		public static int email_field=0x7f080095;
		public static int essay_on_paper=0x7f08006b;
		public static int essay_on_paper_section=0x7f08006a;
		public static int essays_row=0x7f0800b7;
		public static int fontsize_abstract=0x7f08009d;
		public static int fontsize_abstract_logout=0x7f0800a3;
		public static int fontsize_title=0x7f08009b;
		public static int fontsize_title_logout=0x7f0800a1;
		public static int full_name_dialog=0x7f080052;
		public static int header_row=0x7f08006d;
		public static int homeAsUp=0x7f08000c;
		public static int image=0x7f080045;
		public static int image_user=0x7f080092;
		public static int journal_club_row=0x7f0800b4;
		public static int journal_title=0x7f080042;
		public static int lead_quote=0x7f080069;
		public static int library_action_progress_bar=0x7f08004a;
		public static int library_button=0x7f080049;
		public static int library_row=0x7f0800b6;
		public static int library_search_box=0x7f080073;
		public static int listMode=0x7f080008;
		public static int login_banner=0x7f080091;
		public static int login_fullname=0x7f080093;
		public static int login_section=0x7f080094;
		public static int logo_only=0x7f0800b0;
		public static int logout_section=0x7f080098;
		public static int mdActiveViewPosition=0x7f080005;
		public static int mdContent=0x7f080000;
		public static int mdMenu=0x7f080001;
		public static int md__content=0x7f080002;
		public static int md__drawer=0x7f080004;
		public static int md__menu=0x7f080003;
		public static int mendeleev_login=0x7f0800a7;
		public static int mendeleev_logout=0x7f0800a9;
		public static int mendeley_btn_login=0x7f0800a8;
		public static int mendeley_btn_logout=0x7f0800a6;
		public static int menu_context_fragment=0x7f0800b3;
		public static int menu_frame=0x7f080087;
		public static int menu_icon=0x7f08006e;
		public static int menu_label=0x7f08006f;
		public static int menu_save=0x7f0800ba;
		public static int menu_value=0x7f080070;
		public static int message=0x7f080039;
		public static int message_empty=0x7f080074;
		public static int normal=0x7f080007;
		public static int password_dialog=0x7f080054;
		public static int password_field=0x7f080096;
		public static int pdf_textview=0x7f080065;
		public static int privacy_policy_dialog=0x7f080055;
		public static int profile_image=0x7f080062;
		public static int pubchase_is_developed_by=0x7f0800ad;
		public static int pubchase_text=0x7f0800b1;
		public static int publication_icon=0x7f080041;
		public static int quote_section=0x7f080068;
		public static int rad_copy=0x7f08005d;
		public static int rad_group=0x7f08005c;
		public static int rad_highlight=0x7f08005e;
		public static int rad_strikeout=0x7f080060;
		public static int rad_underline=0x7f08005f;
		public static int radio_group=0x7f080071;
		public static int rate=0x7f08003a;
		public static int rateLater=0x7f08003b;
		public static int register_account=0x7f080051;
		public static int register_button=0x7f080058;
		public static int root_layout=0x7f08006c;
		public static int search=0x7f0800be;
		public static int search_box=0x7f0800b2;
		public static int search_box_wrapper=0x7f080072;
		public static int section_date=0x7f080063;
		public static int section_text_font_size=0x7f08009a;
		public static int section_text_font_size_logout=0x7f0800a0;
		public static int section_title=0x7f080061;
		public static int seekbar_fontsize_abstract=0x7f08009e;
		public static int seekbar_fontsize_abstract_logout=0x7f0800a4;
		public static int seekbar_fontsize_title=0x7f08009c;
		public static int seekbar_fontsize_title_logout=0x7f0800a2;
		public static int settings=0x7f0800bd;
		public static int settings_button=0x7f080075;
		public static int share_button=0x7f08003e;
		public static int showCustom=0x7f08000e;
		public static int showHome=0x7f08000b;
		public static int showTitle=0x7f08000d;
		public static int sign_in_button=0x7f080097;
		public static int sign_out_button=0x7f080099;
		public static int slideout_menu=0x7f0800af;
		public static int sort_order_menu=0x7f080088;
		public static int tabMode=0x7f080009;
		public static int textField=0x7f080050;
		public static int thumbs=0x7f080090;
		public static int time_frame_label=0x7f08008a;
		public static int time_frame_seekbar=0x7f08008b;
		public static int time_frame_title=0x7f080089;
		public static int title_section=0x7f080066;
		public static int top_ten_row=0x7f0800b5;
		public static int topics_image=0x7f0800b8;
		public static int topics_title=0x7f0800b9;
		public static int txt_content=0x7f08005b;
		public static int txt_find=0x7f080078;
		public static int txt_subj=0x7f08005a;
		public static int useLogo=0x7f08000a;
		public static int view=0x7f08008f;
		public static int view_pdf=0x7f080046;
		public static int view_related=0x7f080047;
		public static int webView=0x7f080086;
		public static int wrap_content=0x7f080006;
		public static int calbevel=0x7f0800ae;
		public static int calbevel_pdf=0x7f0800ab;
		public static int calbevel_pdf_ad=0x7f0800ac;
		public static int calbevel_pdf_ad_logout=0x7f0800aa;
	}
	public static final class integer {
		public static int abs__max_action_buttons=0x7f0c0000;
		public static int appirator_days_before_reminding=0x7f0c0003;
		public static int appirator_days_until_prompt=0x7f0c0001;
		public static int appirator_launches_until_prompt=0x7f0c0002;
	}
	public static final class layout {
		public static int abs__action_bar_home=0x7f030000;
		public static int abs__action_bar_tab=0x7f030001;
		public static int abs__action_bar_tab_bar_view=0x7f030002;
		public static int abs__action_bar_title_item=0x7f030003;
		public static int abs__action_menu_item_layout=0x7f030004;
		public static int abs__action_menu_layout=0x7f030005;
		public static int abs__action_mode_bar=0x7f030006;
		public static int abs__action_mode_close_item=0x7f030007;
		public static int abs__activity_chooser_view=0x7f030008;
		public static int abs__activity_chooser_view_list_item=0x7f030009;
		public static int abs__dialog_title_holo=0x7f03000a;
		public static int abs__list_menu_item_checkbox=0x7f03000b;
		public static int abs__list_menu_item_icon=0x7f03000c;
		public static int abs__list_menu_item_layout=0x7f03000d;
		public static int abs__list_menu_item_radio=0x7f03000e;
		public static int abs__popup_menu_item_layout=0x7f03000f;
		public static int abs__screen_action_bar=0x7f030010;
		public static int abs__screen_action_bar_overlay=0x7f030011;
		public static int abs__screen_simple=0x7f030012;
		public static int abs__screen_simple_overlay_action_mode=0x7f030013;
		public static int abs__search_dropdown_item_icons_2line=0x7f030014;
		public static int abs__search_view=0x7f030015;
		public static int abs__simple_dropdown_hint=0x7f030016;
		public static int action_bar_article_total=0x7f030017;
		public static int actionbar_title=0x7f030018;
		public static int activity_main=0x7f030019;
		public static int appirater=0x7f03001a;
		public static int article_abstract=0x7f03001b;
		public static int article_list=0x7f03001c;
		public static int article_list_activity=0x7f03001d;
		public static int article_list_item=0x7f03001e;
		public static int article_webview=0x7f03001f;
		public static int custom=0x7f030020;
		public static int dlg_note=0x7f030021;
		public static int dlg_text=0x7f030022;
		public static int essays_abstract=0x7f030023;
		public static int essays_list_item=0x7f030024;
		public static int expandable_menu=0x7f030025;
		public static int expandable_menu_radio_button=0x7f030026;
		public static int horizontal_rule=0x7f030027;
		public static int library_activity=0x7f030028;
		public static int library_no_login=0x7f030029;
		public static int main=0x7f03002a;
		public static int main_download_pdf=0x7f03002b;
		public static int mendeleev=0x7f03002c;
		public static int menu_frame=0x7f03002d;
		public static int menu_journal_club_fragment=0x7f03002e;
		public static int menu_library_fragment=0x7f03002f;
		public static int menu_search_fragment=0x7f030030;
		public static int menu_time_frame_slider=0x7f030031;
		public static int menu_top_ten_detail_fragment=0x7f030032;
		public static int menu_top_ten_fragment=0x7f030033;
		public static int pop_combo=0x7f030034;
		public static int pop_edit=0x7f030035;
		public static int reader=0x7f030036;
		public static int settings_activity=0x7f030037;
		public static int sherlock_spinner_dropdown_item=0x7f030038;
		public static int sherlock_spinner_item=0x7f030039;
		public static int slideout_menu=0x7f03003a;
		public static int slideout_menu_fragment=0x7f03003b;
		public static int top_ten_activity=0x7f03003c;
		public static int topics_item=0x7f03003d;
	}
	public static final class menu {
		public static int activity_main=0x7f0f0000;
		public static int activity_main_cloud=0x7f0f0001;
		public static int article_total_menu=0x7f0f0002;
		public static int main_menu=0x7f0f0003;
		public static int options=0x7f0f0004;
	}
	public static final class raw {
		public static int create_preference_fields=0x7f060000;
	}
	public static final class string {
		public static int abs__action_bar_home_description=0x7f0d0000;
		public static int abs__action_bar_up_description=0x7f0d0001;
		public static int abs__action_menu_overflow_description=0x7f0d0002;
		public static int abs__action_mode_done=0x7f0d0003;
		public static int abs__activity_chooser_view_dialog_title_default=0x7f0d0005;
		public static int abs__activity_chooser_view_see_all=0x7f0d0004;
		public static int abs__activitychooserview_choose_application=0x7f0d0007;
		public static int abs__searchview_description_clear=0x7f0d000c;
		public static int abs__searchview_description_query=0x7f0d000b;
		public static int abs__searchview_description_search=0x7f0d000a;
		public static int abs__searchview_description_submit=0x7f0d000d;
		public static int abs__searchview_description_voice=0x7f0d000e;
		public static int abs__share_action_provider_share_with=0x7f0d0006;
		public static int abs__shareactionprovider_share_with=0x7f0d0008;
		public static int abs__shareactionprovider_share_with_application=0x7f0d0009;
		public static int abstract_heading=0x7f0d0049;
		public static int abstract_text_size=0x7f0d006c;
		public static int add_to_library_message=0x7f0d0068;
		public static int add_to_library_title=0x7f0d0067;
		public static int added=0x7f0d004d;
		public static int all_time=0x7f0d0024;
		public static int app_name=0x7f0d000f;
		public static int appirator_app_title=0x7f0d0010;
		public static int appirator_market_url=0x7f0d0011;
		public static int article_abstract_placeholder=0x7f0d0032;
		public static int article_authors_placeholder=0x7f0d002c;
		public static int article_date_placeholder=0x7f0d0030;
		public static int article_fullname_placeholder=0x7f0d002b;
		public static int article_title_placeholder=0x7f0d002a;
		public static int categories=0x7f0d0056;
		public static int cloud_pdf=0x7f0d0066;
		public static int connect_to_mendeley=0x7f0d007e;
		public static int context_placeholder=0x7f0d004a;
		public static int currently_signed_in=0x7f0d0038;
		public static int default_text_size=0x7f0d006a;
		public static int dialog_about_message_mputverify=0x7f0d0062;
		public static int dialog_about_title_mputverify=0x7f0d0061;
		public static int done=0x7f0d001a;
		public static int download_pdf=0x7f0d0065;
		public static int email=0x7f0d004f;
		public static int enter_email=0x7f0d0072;
		public static int enter_full_name=0x7f0d0071;
		public static int enter_password=0x7f0d0073;
		public static int error_retrieving_articles=0x7f0d0055;
		public static int essay_on_paper=0x7f0d0079;
		public static int essays=0x7f0d0077;
		public static int everyone=0x7f0d0021;
		public static int failure_registration=0x7f0d007b;
		public static int filter=0x7f0d0042;
		public static int full_name=0x7f0d0070;
		public static int ga_trackingId=0x7f0d0017;
		public static int go_to_article=0x7f0d002e;
		public static int greeting_text=0x7f0d0018;
		public static int journal_title_placeholder=0x7f0d0033;
		public static int library=0x7f0d0047;
		public static int library_button=0x7f0d003e;
		public static int library_sign_in=0x7f0d0040;
		public static int log_in_to_your_paperchase_account=0x7f0d0052;
		public static int log_in_to_your_paperchase_account_no_html=0x7f0d0053;
		public static int logged_in_to_calbevel=0x7f0d0037;
		public static int login_button_text=0x7f0d0036;
		public static int login_failed_message=0x7f0d0034;
		public static int login_or_email=0x7f0d0027;
		public static int logout_button_text=0x7f0d003a;
		public static int me=0x7f0d001f;
		public static int mendeley_URI_logIn=0x7f0d007c;
		public static int mendeley_URI_logout=0x7f0d007d;
		public static int minimum_social_library_size=0x7f0d0059;
		public static int no_articles_found=0x7f0d003d;
		public static int no_articles_in_library=0x7f0d003f;
		public static int no_network_connection=0x7f0d0060;
		public static int occupation=0x7f0d001b;
		public static int one_year=0x7f0d0025;
		public static int pages=0x7f0d0044;
		public static int password=0x7f0d0050;
		public static int password_hint=0x7f0d0028;
		public static int please_sign_in_to_change_social_cluster_settings=0x7f0d0057;
		public static int please_sign_in_to_use_the_library=0x7f0d0041;
		public static int please_sign_in_to_use_the_library_recommended=0x7f0d0078;
		public static int primary_interest=0x7f0d005e;
		public static int privacy_policy=0x7f0d0075;
		public static int privacy_policy_no_html=0x7f0d0076;
		public static int pubchase_is_developed_by=0x7f0d005a;
		public static int pubchase_is_developed_by_no_html=0x7f0d005b;
		public static int published=0x7f0d004c;
		public static int rate=0x7f0d0014;
		public static int rate_cancel=0x7f0d0016;
		public static int rate_later=0x7f0d0015;
		public static int rate_message=0x7f0d0013;
		public static int rate_title=0x7f0d0012;
		public static int read_abstract=0x7f0d002d;
		public static int read_entire_article=0x7f0d0039;
		public static int recommended=0x7f0d0045;
		public static int register_account=0x7f0d0074;
		public static int register_button_text=0x7f0d006f;
		public static int related=0x7f0d006e;
		public static int s_act=0x7f0d0087;
		public static int s_edit=0x7f0d0089;
		public static int s_end=0x7f0d0083;
		public static int s_find=0x7f0d0086;
		public static int s_ink=0x7f0d007f;
		public static int s_next=0x7f0d0085;
		public static int s_prev=0x7f0d0084;
		public static int s_rect=0x7f0d0080;
		public static int s_remove=0x7f0d0081;
		public static int s_save=0x7f0d0082;
		public static int s_saveas=0x7f0d0088;
		public static int science_field_1=0x7f0d001c;
		public static int science_field_2=0x7f0d001d;
		public static int scientists_like_me=0x7f0d0020;
		public static int search=0x7f0d0031;
		public static int search_all_articles=0x7f0d0048;
		public static int search_hint=0x7f0d0019;
		public static int search_library=0x7f0d004e;
		public static int searching=0x7f0d003b;
		public static int secondary_interest=0x7f0d005f;
		public static int server_not_available=0x7f0d003c;
		public static int settings=0x7f0d002f;
		public static int sharing_a_link_from_paperchase=0x7f0d0054;
		public static int sign_in=0x7f0d0058;
		public static int sign_in_to_your_account=0x7f0d0051;
		public static int social_cluster=0x7f0d001e;
		public static int sort=0x7f0d0043;
		public static int success_registration=0x7f0d007a;
		public static int time_frame=0x7f0d0022;
		public static int time_frame_placeholder=0x7f0d0035;
		public static int title=0x7f0d004b;
		public static int title_text_size=0x7f0d006b;
		public static int top_ten=0x7f0d0046;
		public static int two_weeks=0x7f0d0023;
		public static int view_article=0x7f0d0063;
		public static int view_pdf=0x7f0d0064;
		public static int view_related=0x7f0d006d;
		public static int calbevel=0x7f0d005c;
		public static int calbevel_login=0x7f0d0026;
		public static int calbevel_no_html=0x7f0d005d;
		public static int calbevel_password=0x7f0d0029;
		public static int calbevel_pdf=0x7f0d0069;
	}
	public static final class style {
		public static int DialogWindowTitle_Sherlock=0x7f090037;
		public static int DialogWindowTitle_Sherlock_Light=0x7f090038;
		public static int PaperChaseRadioButton=0x7f090062;
		public static int PaperChaseTheme_ActionBarStyle=0x7f090064;
		public static int PaperchaseTheme=0x7f090065;
		public static int PaperchaseTheme_ActionBarText=0x7f090063;
		public static int Sherlock___TextAppearance_Small=0x7f09004b;
		public static int Sherlock___Theme=0x7f09004f;
		public static int Sherlock___Theme_DarkActionBar=0x7f090051;
		public static int Sherlock___Theme_Dialog=0x7f090052;
		public static int Sherlock___Theme_Light=0x7f090050;
		public static int Sherlock___Widget_ActionBar=0x7f090002;
		public static int Sherlock___Widget_ActionMode=0x7f090017;
		public static int Sherlock___Widget_ActivityChooserView=0x7f09001f;
		public static int Sherlock___Widget_Holo_DropDownItem=0x7f09002a;
		public static int Sherlock___Widget_Holo_ListView=0x7f090027;
		public static int Sherlock___Widget_Holo_Spinner=0x7f090024;
		public static int Sherlock___Widget_SearchAutoCompleteTextView=0x7f090034;
		public static int TextAppearance_Sherlock_DialogWindowTitle=0x7f090049;
		public static int TextAppearance_Sherlock_Light_DialogWindowTitle=0x7f09004a;
		public static int TextAppearance_Sherlock_Light_Small=0x7f09004d;
		public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large=0x7f090044;
		public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small=0x7f090046;
		public static int TextAppearance_Sherlock_Small=0x7f09004c;
		public static int TextAppearance_Sherlock_Widget_ActionBar_Menu=0x7f090039;
		public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle=0x7f09003c;
		public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse=0x7f09003d;
		public static int TextAppearance_Sherlock_Widget_ActionBar_Title=0x7f09003a;
		public static int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse=0x7f09003b;
		public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle=0x7f090040;
		public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse=0x7f090041;
		public static int TextAppearance_Sherlock_Widget_ActionMode_Title=0x7f09003e;
		public static int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse=0x7f09003f;
		public static int TextAppearance_Sherlock_Widget_DropDownHint=0x7f09004e;
		public static int TextAppearance_Sherlock_Widget_DropDownItem=0x7f090048;
		public static int TextAppearance_Sherlock_Widget_PopupMenu=0x7f090042;
		public static int TextAppearance_Sherlock_Widget_PopupMenu_Large=0x7f090043;
		public static int TextAppearance_Sherlock_Widget_PopupMenu_Small=0x7f090045;
		public static int TextAppearance_Sherlock_Widget_TextView_SpinnerItem=0x7f090047;
		public static int Theme_Sherlock=0x7f090053;
		public static int Theme_Sherlock_Dialog=0x7f090058;
		public static int Theme_Sherlock_Light=0x7f090054;
		public static int Theme_Sherlock_Light_DarkActionBar=0x7f090055;
		public static int Theme_Sherlock_Light_Dialog=0x7f090059;
		public static int Theme_Sherlock_Light_NoActionBar=0x7f090057;
		public static int Theme_Sherlock_NoActionBar=0x7f090056;
		public static int Widget=0x7f090000;
		public static int Widget_MenuDrawer=0x7f090001;
		public static int Widget_Sherlock_ActionBar=0x7f090003;
		public static int Widget_Sherlock_ActionBar_Solid=0x7f090004;
		public static int Widget_Sherlock_ActionBar_TabBar=0x7f09000b;
		public static int Widget_Sherlock_ActionBar_TabText=0x7f09000e;
		public static int Widget_Sherlock_ActionBar_TabView=0x7f090008;
		public static int Widget_Sherlock_ActionButton=0x7f090011;
		public static int Widget_Sherlock_ActionButton_CloseMode=0x7f090013;
		public static int Widget_Sherlock_ActionButton_Overflow=0x7f090015;
		public static int Widget_Sherlock_ActionMode=0x7f090018;
		public static int Widget_Sherlock_ActivityChooserView=0x7f090020;
		public static int Widget_Sherlock_Button_Small=0x7f090022;
		public static int Widget_Sherlock_DropDownItem_Spinner=0x7f09002b;
		public static int Widget_Sherlock_Light_ActionBar=0x7f090005;
		public static int Widget_Sherlock_Light_ActionBar_Solid=0x7f090006;
		public static int Widget_Sherlock_Light_ActionBar_Solid_Inverse=0x7f090007;
		public static int Widget_Sherlock_Light_ActionBar_TabBar=0x7f09000c;
		public static int Widget_Sherlock_Light_ActionBar_TabBar_Inverse=0x7f09000d;
		public static int Widget_Sherlock_Light_ActionBar_TabText=0x7f09000f;
		public static int Widget_Sherlock_Light_ActionBar_TabText_Inverse=0x7f090010;
		public static int Widget_Sherlock_Light_ActionBar_TabView=0x7f090009;
		public static int Widget_Sherlock_Light_ActionBar_TabView_Inverse=0x7f09000a;
		public static int Widget_Sherlock_Light_ActionButton=0x7f090012;
		public static int Widget_Sherlock_Light_ActionButton_CloseMode=0x7f090014;
		public static int Widget_Sherlock_Light_ActionButton_Overflow=0x7f090016;
		public static int Widget_Sherlock_Light_ActionMode=0x7f090019;
		public static int Widget_Sherlock_Light_ActionMode_Inverse=0x7f09001a;
		public static int Widget_Sherlock_Light_ActivityChooserView=0x7f090021;
		public static int Widget_Sherlock_Light_Button_Small=0x7f090023;
		public static int Widget_Sherlock_Light_DropDownItem_Spinner=0x7f09002c;
		public static int Widget_Sherlock_Light_ListPopupWindow=0x7f09001c;
		public static int Widget_Sherlock_Light_ListView_DropDown=0x7f090029;
		public static int Widget_Sherlock_Light_PopupMenu=0x7f09001e;
		public static int Widget_Sherlock_Light_PopupWindow_ActionMode=0x7f09002e;
		public static int Widget_Sherlock_Light_ProgressBar=0x7f090030;
		public static int Widget_Sherlock_Light_ProgressBar_Horizontal=0x7f090032;
		public static int Widget_Sherlock_Light_SearchAutoCompleteTextView=0x7f090036;
		public static int Widget_Sherlock_Light_Spinner_DropDown_ActionBar=0x7f090026;
		public static int Widget_Sherlock_ListPopupWindow=0x7f09001b;
		public static int Widget_Sherlock_ListView_DropDown=0x7f090028;
		public static int Widget_Sherlock_PopupMenu=0x7f09001d;
		public static int Widget_Sherlock_PopupWindow_ActionMode=0x7f09002d;
		public static int Widget_Sherlock_ProgressBar=0x7f09002f;
		public static int Widget_Sherlock_ProgressBar_Horizontal=0x7f090031;
		public static int Widget_Sherlock_SearchAutoCompleteTextView=0x7f090035;
		public static int Widget_Sherlock_Spinner_DropDown_ActionBar=0x7f090025;
		public static int Widget_Sherlock_TextView_SpinnerItem=0x7f090033;
		public static int appiratorButton=0x7f09005a;
		public static int article_small_icon=0x7f09006b;
		public static int article_title=0x7f09006a;
		public static int empty_list_view_message=0x7f09006d;
		public static int preferences_header=0x7f090067;
		public static int preferences_section=0x7f090066;
		public static int preferences_seek_stop=0x7f090069;
		public static int preferences_spinner=0x7f090068;
		public static int search_box=0x7f09006c;
		public static int slideout_header_text=0x7f09005d;
		public static int slideout_icon=0x7f09005b;
		public static int slideout_menu_header=0x7f09005c;
		public static int slideout_popout_arrow_button=0x7f09005e;
		public static int slideout_popout_header=0x7f09005f;
		public static int slideout_popout_header_label=0x7f090060;
		public static int slideout_popout_value_label=0x7f090061;
	}
	public static final class xml {
		public static int searchable=0x7f050000;
	}
	public static final class styleable {
		public static final int[] ExpandableMenu=new int[]{
			R.attr.menu_icon,
			R.attr.menu_title
		};
		public static int ExpandableMenu_menu_icon=0;
		public static int ExpandableMenu_menu_title=1;
		public static final int[] MenuDrawer=new int[]{
			R.attr.mdContentBackground,
			R.attr.mdMenuBackground,
			R.attr.mdMenuSize,
			R.attr.mdActiveIndicator,
			R.attr.mdDropShadowEnabled,
			R.attr.mdDropShadowSize,
			R.attr.mdDropShadowColor,
			R.attr.mdDropShadow,
			R.attr.mdTouchBezelSize
		};
		public static int MenuDrawer_mdActiveIndicator=3;
		public static int MenuDrawer_mdContentBackground=0;
		public static int MenuDrawer_mdDropShadow=7;
		public static int MenuDrawer_mdDropShadowColor=6;
		public static int MenuDrawer_mdDropShadowEnabled=4;
		public static int MenuDrawer_mdDropShadowSize=5;
		public static int MenuDrawer_mdMenuBackground=1;
		public static int MenuDrawer_mdMenuSize=2;
		public static int MenuDrawer_mdTouchBezelSize=8;
		public static final int[] SherlockActionBar=new int[]{
			R.attr.titleTextStyle,
			R.attr.subtitleTextStyle,
			R.attr.background,
			R.attr.backgroundSplit,
			R.attr.height,
			R.attr.divider,
			R.attr.navigationMode,
			R.attr.displayOptions,
			R.attr.title,
			R.attr.subtitle,
			R.attr.icon,
			R.attr.logo,
			R.attr.backgroundStacked,
			R.attr.customNavigationLayout,
			R.attr.homeLayout,
			R.attr.progressBarStyle,
			R.attr.indeterminateProgressStyle,
			R.attr.progressBarPadding,
			R.attr.itemPadding
		};
		public static int SherlockActionBar_background=2;
		public static int SherlockActionBar_backgroundSplit=3;
		public static int SherlockActionBar_backgroundStacked=12;
		public static int SherlockActionBar_customNavigationLayout=13;
		public static int SherlockActionBar_displayOptions=7;
		public static int SherlockActionBar_divider=5;
		public static int SherlockActionBar_height=4;
		public static int SherlockActionBar_homeLayout=14;
		public static int SherlockActionBar_icon=10;
		public static int SherlockActionBar_indeterminateProgressStyle=16;
		public static int SherlockActionBar_itemPadding=18;
		public static int SherlockActionBar_logo=11;
		public static int SherlockActionBar_navigationMode=6;
		public static int SherlockActionBar_progressBarPadding=17;
		public static int SherlockActionBar_progressBarStyle=15;
		public static int SherlockActionBar_subtitle=9;
		public static int SherlockActionBar_subtitleTextStyle=1;
		public static int SherlockActionBar_title=8;
		public static int SherlockActionBar_titleTextStyle=0;
		public static final int[] SherlockActionMenuItemView=new int[]{
			android.R.attr.minWidth
		};
		public static int SherlockActionMenuItemView_android_minWidth=0;
		public static final int[] SherlockActionMode=new int[]{
			R.attr.titleTextStyle,
			R.attr.subtitleTextStyle,
			R.attr.background,
			R.attr.backgroundSplit,
			R.attr.height
		};
		public static int SherlockActionMode_background=2;
		public static int SherlockActionMode_backgroundSplit=3;
		public static int SherlockActionMode_height=4;
		public static int SherlockActionMode_subtitleTextStyle=1;
		public static int SherlockActionMode_titleTextStyle=0;
		public static final int[] SherlockActivityChooserView=new int[]{
			android.R.attr.background,
			R.attr.initialActivityCount,
			R.attr.expandActivityOverflowButtonDrawable
		};
		public static int SherlockActivityChooserView_android_background=0;
		public static int SherlockActivityChooserView_expandActivityOverflowButtonDrawable=2;
		public static int SherlockActivityChooserView_initialActivityCount=1;
		public static final int[] SherlockMenuGroup=new int[]{
			android.R.attr.enabled,
			android.R.attr.id,
			android.R.attr.visible,
			android.R.attr.menuCategory,
			android.R.attr.orderInCategory,
			android.R.attr.checkableBehavior
		};
		public static int SherlockMenuGroup_android_checkableBehavior=5;
		public static int SherlockMenuGroup_android_enabled=0;
		public static int SherlockMenuGroup_android_id=1;
		public static int SherlockMenuGroup_android_menuCategory=3;
		public static int SherlockMenuGroup_android_orderInCategory=4;
		public static int SherlockMenuGroup_android_visible=2;
		public static final int[] SherlockMenuItem=new int[]{
			android.R.attr.icon,
			android.R.attr.enabled,
			android.R.attr.id,
			android.R.attr.checked,
			android.R.attr.visible,
			android.R.attr.menuCategory,
			android.R.attr.orderInCategory,
			android.R.attr.title,
			android.R.attr.titleCondensed,
			android.R.attr.alphabeticShortcut,
			android.R.attr.numericShortcut,
			android.R.attr.checkable,
			android.R.attr.onClick,
			android.R.attr.showAsAction,
			android.R.attr.actionLayout,
			android.R.attr.actionViewClass,
			android.R.attr.actionProviderClass
		};
		public static int SherlockMenuItem_android_actionLayout=14;
		public static int SherlockMenuItem_android_actionProviderClass=16;
		public static int SherlockMenuItem_android_actionViewClass=15;
		public static int SherlockMenuItem_android_alphabeticShortcut=9;
		public static int SherlockMenuItem_android_checkable=11;
		public static int SherlockMenuItem_android_checked=3;
		public static int SherlockMenuItem_android_enabled=1;
		public static int SherlockMenuItem_android_icon=0;
		public static int SherlockMenuItem_android_id=2;
		public static int SherlockMenuItem_android_menuCategory=5;
		public static int SherlockMenuItem_android_numericShortcut=10;
		public static int SherlockMenuItem_android_onClick=12;
		public static int SherlockMenuItem_android_orderInCategory=6;
		public static int SherlockMenuItem_android_showAsAction=13;
		public static int SherlockMenuItem_android_title=7;
		public static int SherlockMenuItem_android_titleCondensed=8;
		public static int SherlockMenuItem_android_visible=4;
		public static final int[] SherlockMenuView=new int[]{
			R.attr.itemTextAppearance,
			R.attr.horizontalDivider,
			R.attr.verticalDivider,
			R.attr.headerBackground,
			R.attr.itemBackground,
			R.attr.windowAnimationStyle,
			R.attr.itemIconDisabledAlpha,
			R.attr.preserveIconSpacing
		};
		public static int SherlockMenuView_headerBackground=3;
		public static int SherlockMenuView_horizontalDivider=1;
		public static int SherlockMenuView_itemBackground=4;
		public static int SherlockMenuView_itemIconDisabledAlpha=6;
		public static int SherlockMenuView_itemTextAppearance=0;
		public static int SherlockMenuView_preserveIconSpacing=7;
		public static int SherlockMenuView_verticalDivider=2;
		public static int SherlockMenuView_windowAnimationStyle=5;
		public static final int[] SherlockSearchView=new int[]{
			android.R.attr.maxWidth,
			android.R.attr.inputType,
			android.R.attr.imeOptions,
			R.attr.iconifiedByDefault,
			R.attr.queryHint
		};
		public static int SherlockSearchView_android_imeOptions=2;
		public static int SherlockSearchView_android_inputType=1;
		public static int SherlockSearchView_android_maxWidth=0;
		public static int SherlockSearchView_iconifiedByDefault=3;
		public static int SherlockSearchView_queryHint=4;
		public static final int[] SherlockSpinner=new int[]{
			android.R.attr.gravity,
			android.R.attr.dropDownSelector,
			android.R.attr.popupBackground,
			android.R.attr.prompt,
			android.R.attr.dropDownWidth,
			android.R.attr.dropDownHorizontalOffset,
			android.R.attr.dropDownVerticalOffset,
			0x01010411
		};
		public static int SherlockSpinner_android_dropDownHorizontalOffset=5;
		public static int SherlockSpinner_android_dropDownSelector=1;
		public static int SherlockSpinner_android_dropDownVerticalOffset=6;
		public static int SherlockSpinner_android_dropDownWidth=4;
		public static int SherlockSpinner_android_gravity=0;
		public static int SherlockSpinner_android_popupBackground=2;
		public static int SherlockSpinner_android_popupPromptView=7;
		public static int SherlockSpinner_android_prompt=3;
		public static final int[] SherlockTheme=new int[]{
			android.R.attr.windowIsFloating,
			R.attr.actionBarTabStyle,
			R.attr.actionBarTabBarStyle,
			R.attr.actionBarTabTextStyle,
			R.attr.actionOverflowButtonStyle,
			R.attr.actionBarStyle,
			R.attr.actionBarSplitStyle,
			R.attr.actionBarWidgetTheme,
			R.attr.actionBarSize,
			R.attr.actionBarDivider,
			R.attr.actionBarItemBackground,
			R.attr.actionMenuTextAppearance,
			R.attr.actionMenuTextColor,
			R.attr.actionModeStyle,
			R.attr.actionModeCloseButtonStyle,
			R.attr.actionModeBackground,
			R.attr.actionModeSplitBackground,
			R.attr.actionModeCloseDrawable,
			R.attr.actionModeShareDrawable,
			R.attr.actionModePopupWindowStyle,
			R.attr.buttonStyleSmall,
			R.attr.selectableItemBackground,
			R.attr.windowContentOverlay,
			R.attr.textAppearanceLargePopupMenu,
			R.attr.textAppearanceSmallPopupMenu,
			R.attr.textAppearanceSmall,
			R.attr.textColorPrimary,
			R.attr.textColorPrimaryDisableOnly,
			R.attr.textColorPrimaryInverse,
			R.attr.spinnerItemStyle,
			R.attr.spinnerDropDownItemStyle,
			R.attr.searchAutoCompleteTextView,
			R.attr.searchDropdownBackground,
			R.attr.searchViewCloseIcon,
			R.attr.searchViewGoIcon,
			R.attr.searchViewSearchIcon,
			R.attr.searchViewVoiceIcon,
			R.attr.searchViewEditQuery,
			R.attr.searchViewEditQueryBackground,
			R.attr.searchViewTextField,
			R.attr.searchViewTextFieldRight,
			R.attr.textColorSearchUrl,
			R.attr.searchResultListItemHeight,
			R.attr.textAppearanceSearchResultTitle,
			R.attr.textAppearanceSearchResultSubtitle,
			R.attr.listPreferredItemHeightSmall,
			R.attr.listPreferredItemPaddingLeft,
			R.attr.listPreferredItemPaddingRight,
			R.attr.textAppearanceListItemSmall,
			R.attr.windowMinWidthMajor,
			R.attr.windowMinWidthMinor,
			R.attr.dividerVertical,
			R.attr.actionDropDownStyle,
			R.attr.actionButtonStyle,
			R.attr.homeAsUpIndicator,
			R.attr.dropDownListViewStyle,
			R.attr.popupMenuStyle,
			R.attr.dropdownListPreferredItemHeight,
			R.attr.actionSpinnerItemStyle,
			R.attr.windowNoTitle,
			R.attr.windowActionBar,
			R.attr.windowActionBarOverlay,
			R.attr.windowActionModeOverlay,
			R.attr.windowSplitActionBar,
			R.attr.listPopupWindowStyle,
			R.attr.activityChooserViewStyle,
			R.attr.activatedBackgroundIndicator
		};
		public static int SherlockTheme_actionBarDivider=9;
		public static int SherlockTheme_actionBarItemBackground=10;
		public static int SherlockTheme_actionBarSize=8;
		public static int SherlockTheme_actionBarSplitStyle=6;
		public static int SherlockTheme_actionBarStyle=5;
		public static int SherlockTheme_actionBarTabBarStyle=2;
		public static int SherlockTheme_actionBarTabStyle=1;
		public static int SherlockTheme_actionBarTabTextStyle=3;
		public static int SherlockTheme_actionBarWidgetTheme=7;
		public static int SherlockTheme_actionButtonStyle=53;
		public static int SherlockTheme_actionDropDownStyle=52;
		public static int SherlockTheme_actionMenuTextAppearance=11;
		public static int SherlockTheme_actionMenuTextColor=12;
		public static int SherlockTheme_actionModeBackground=15;
		public static int SherlockTheme_actionModeCloseButtonStyle=14;
		public static int SherlockTheme_actionModeCloseDrawable=17;
		public static int SherlockTheme_actionModePopupWindowStyle=19;
		public static int SherlockTheme_actionModeShareDrawable=18;
		public static int SherlockTheme_actionModeSplitBackground=16;
		public static int SherlockTheme_actionModeStyle=13;
		public static int SherlockTheme_actionOverflowButtonStyle=4;
		public static int SherlockTheme_actionSpinnerItemStyle=58;
		public static int SherlockTheme_activatedBackgroundIndicator=66;
		public static int SherlockTheme_activityChooserViewStyle=65;
		public static int SherlockTheme_android_windowIsFloating=0;
		public static int SherlockTheme_buttonStyleSmall=20;
		public static int SherlockTheme_dividerVertical=51;
		public static int SherlockTheme_dropDownListViewStyle=55;
		public static int SherlockTheme_dropdownListPreferredItemHeight=57;
		public static int SherlockTheme_homeAsUpIndicator=54;
		public static int SherlockTheme_listPopupWindowStyle=64;
		public static int SherlockTheme_listPreferredItemHeightSmall=45;
		public static int SherlockTheme_listPreferredItemPaddingLeft=46;
		public static int SherlockTheme_listPreferredItemPaddingRight=47;
		public static int SherlockTheme_popupMenuStyle=56;
		public static int SherlockTheme_searchAutoCompleteTextView=31;
		public static int SherlockTheme_searchDropdownBackground=32;
		public static int SherlockTheme_searchResultListItemHeight=42;
		public static int SherlockTheme_searchViewCloseIcon=33;
		public static int SherlockTheme_searchViewEditQuery=37;
		public static int SherlockTheme_searchViewEditQueryBackground=38;
		public static int SherlockTheme_searchViewGoIcon=34;
		public static int SherlockTheme_searchViewSearchIcon=35;
		public static int SherlockTheme_searchViewTextField=39;
		public static int SherlockTheme_searchViewTextFieldRight=40;
		public static int SherlockTheme_searchViewVoiceIcon=36;
		public static int SherlockTheme_selectableItemBackground=21;
		public static int SherlockTheme_spinnerDropDownItemStyle=30;
		public static int SherlockTheme_spinnerItemStyle=29;
		public static int SherlockTheme_textAppearanceLargePopupMenu=23;
		public static int SherlockTheme_textAppearanceListItemSmall=48;
		public static int SherlockTheme_textAppearanceSearchResultSubtitle=44;
		public static int SherlockTheme_textAppearanceSearchResultTitle=43;
		public static int SherlockTheme_textAppearanceSmall=25;
		public static int SherlockTheme_textAppearanceSmallPopupMenu=24;
		public static int SherlockTheme_textColorPrimary=26;
		public static int SherlockTheme_textColorPrimaryDisableOnly=27;
		public static int SherlockTheme_textColorPrimaryInverse=28;
		public static int SherlockTheme_textColorSearchUrl=41;
		public static int SherlockTheme_windowActionBar=60;
		public static int SherlockTheme_windowActionBarOverlay=61;
		public static int SherlockTheme_windowActionModeOverlay=62;
		public static int SherlockTheme_windowContentOverlay=22;
		public static int SherlockTheme_windowMinWidthMajor=49;
		public static int SherlockTheme_windowMinWidthMinor=50;
		public static int SherlockTheme_windowNoTitle=59;
		public static int SherlockTheme_windowSplitActionBar=63;
		public static final int[] SherlockView=new int[]{
			android.R.attr.focusable
		};
		public static int SherlockView_android_focusable=0;
	}
}
