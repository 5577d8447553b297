package com.app.xto;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int dialog_box_enter_anim = 2130771968;
        public static final int dialog_box_exit_anim = 2130771969;
    }

    public static final class attr {
        private attr() {}

        public static final int font = 2130837504;
        public static final int fontProviderAuthority = 2130837505;
        public static final int fontProviderCerts = 2130837506;
        public static final int fontProviderFetchStrategy = 2130837507;
        public static final int fontProviderFetchTimeout = 2130837508;
        public static final int fontProviderPackage = 2130837509;
        public static final int fontProviderQuery = 2130837510;
        public static final int fontStyle = 2130837511;
        public static final int fontWeight = 2130837512;
        public static final int orientation = 2130837513;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2130968576;
        public static final int notification_icon_bg_color = 2130968577;
        public static final int notification_material_background_media_default_color = 2130968578;
        public static final int primary_text_default_material_dark = 2130968579;
        public static final int ripple_material_light = 2130968580;
        public static final int secondary_text_default_material_dark = 2130968581;
        public static final int secondary_text_default_material_light = 2130968582;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131034112;
        public static final int compat_button_inset_vertical_material = 2131034113;
        public static final int compat_button_padding_horizontal_material = 2131034114;
        public static final int compat_button_padding_vertical_material = 2131034115;
        public static final int compat_control_corner_material = 2131034116;
        public static final int notification_action_icon_size = 2131034117;
        public static final int notification_action_text_size = 2131034118;
        public static final int notification_big_circle_margin = 2131034119;
        public static final int notification_content_margin_start = 2131034120;
        public static final int notification_large_icon_height = 2131034121;
        public static final int notification_large_icon_width = 2131034122;
        public static final int notification_main_column_padding_top = 2131034123;
        public static final int notification_media_narrow_margin = 2131034124;
        public static final int notification_right_icon_size = 2131034125;
        public static final int notification_right_side_padding_top = 2131034126;
        public static final int notification_small_icon_background_padding = 2131034127;
        public static final int notification_small_icon_size_as_large = 2131034128;
        public static final int notification_subtext_size = 2131034129;
        public static final int notification_top_pad = 2131034130;
        public static final int notification_top_pad_large_text = 2131034131;
    }

    public static final class drawable {
        private drawable() {}

        public static final int add_btn_bg = 2131099648;
        public static final int mid_edit_bg = 2131099649;
        public static final int mo_back = 2131099650;
        public static final int mo_flash_off = 2131099651;
        public static final int mo_flash_on = 2131099652;
        public static final int mo_fnscanner_album = 2131099653;
        public static final int mo_fnscanner_arrow = 2131099654;
        public static final int mo_fnscanner_back_img = 2131099655;
        public static final int mo_fnscanner_bg = 2131099656;
        public static final int mo_fnscanner_heaer_bg = 2131099657;
        public static final int mo_fnscanner_light = 2131099658;
        public static final int mo_fnscanner_light_light = 2131099659;
        public static final int mo_light = 2131099660;
        public static final int mo_light_light = 2131099661;
        public static final int notification_action_background = 2131099662;
        public static final int notification_bg = 2131099663;
        public static final int notification_bg_low = 2131099664;
        public static final int notification_bg_low_normal = 2131099665;
        public static final int notification_bg_low_pressed = 2131099666;
        public static final int notification_bg_normal = 2131099667;
        public static final int notification_bg_normal_pressed = 2131099668;
        public static final int notification_icon_background = 2131099669;
        public static final int notification_template_icon_bg = 2131099670;
        public static final int notification_template_icon_low_bg = 2131099671;
        public static final int notification_tile_bg = 2131099672;
        public static final int notify_panel_notification_icon_bg = 2131099673;
        public static final int shadow = 2131099674;
        public static final int subtract_btn_bg = 2131099675;
        public static final int uz_copyright = 2131099676;
        public static final int uz_icon = 2131099677;
        public static final int uz_pull_down_refresh_arrow = 2131099678;
        public static final int uz_splash_bg = 2131099679;
    }

    public static final class id {
        private id() {}

        public static final int action0 = 2131165184;
        public static final int action_container = 2131165185;
        public static final int action_divider = 2131165186;
        public static final int action_image = 2131165187;
        public static final int action_text = 2131165188;
        public static final int actions = 2131165189;
        public static final int addBtn = 2131165190;
        public static final int async = 2131165191;
        public static final int blocking = 2131165192;
        public static final int borderLine = 2131165193;
        public static final int bottomBorder = 2131165194;
        public static final int bottomBtn = 2131165195;
        public static final int bottomBtnGroup = 2131165196;
        public static final int bottomBtnLayout = 2131165197;
        public static final int bottomBtns = 2131165198;
        public static final int bottomBtnsLayout = 2131165199;
        public static final int bottomDivider = 2131165200;
        public static final int bottomLayout = 2131165201;
        public static final int btn = 2131165202;
        public static final int btnBetweenDivider = 2131165203;
        public static final int btnContainer = 2131165204;
        public static final int btnGroup = 2131165205;
        public static final int btnTopDivider = 2131165206;
        public static final int cancelBtn = 2131165207;
        public static final int cancel_action = 2131165208;
        public static final int centerBorder = 2131165209;
        public static final int centerList = 2131165210;
        public static final int chronometer = 2131165211;
        public static final int cnv_left_bottom = 2131165212;
        public static final int cnv_left_top = 2131165213;
        public static final int cnv_right_bottom = 2131165214;
        public static final int cnv_right_top = 2131165215;
        public static final int containerLayout = 2131165216;
        public static final int contentText = 2131165217;
        public static final int contentsLayout = 2131165218;
        public static final int cursorView = 2131165219;
        public static final int cutline = 2131165220;
        public static final int dialogLayout = 2131165221;
        public static final int dialogTitle = 2131165222;
        public static final int dialogTitleTxt = 2131165223;
        public static final int dividedLine = 2131165224;
        public static final int downLine = 2131165225;
        public static final int editLine = 2131165226;
        public static final int end_padder = 2131165227;
        public static final int enterBtn = 2131165228;
        public static final int fakeLayout = 2131165229;
        public static final int fl_scan = 2131165230;
        public static final int fn_auto_focus = 2131165231;
        public static final int fn_decode = 2131165232;
        public static final int fn_decode_failed = 2131165233;
        public static final int fn_decode_succeeded = 2131165234;
        public static final int fn_launch_product_query = 2131165235;
        public static final int fn_quit = 2131165236;
        public static final int fn_restart_preview = 2131165237;
        public static final int fn_return_scan_result = 2131165238;
        public static final int forever = 2131165239;
        public static final int icon = 2131165240;
        public static final int iconImage = 2131165241;
        public static final int icon_group = 2131165242;
        public static final int imageRectLayout = 2131165243;
        public static final int info = 2131165244;
        public static final int inputEdit = 2131165245;
        public static final int inputLayout = 2131165246;
        public static final int italic = 2131165247;
        public static final int itemImage = 2131165248;
        public static final int itemText = 2131165249;
        public static final int item_icon = 2131165250;
        public static final int item_text = 2131165251;
        public static final int iv_scan_line = 2131165252;
        public static final int keyText = 2131165253;
        public static final int left = 2131165254;
        public static final int leftBorder = 2131165255;
        public static final int leftBtn = 2131165256;
        public static final int line1 = 2131165257;
        public static final int line3 = 2131165258;
        public static final int listContainer = 2131165259;
        public static final int listContentEdit = 2131165260;
        public static final int listTitleTv = 2131165261;
        public static final int mainText = 2131165262;
        public static final int maskLayout = 2131165263;
        public static final int media_actions = 2131165264;
        public static final int messageShowText = 2131165265;
        public static final int mo_fnscanner_back = 2131165266;
        public static final int mo_fnscanner_light = 2131165267;
        public static final int mo_fnscanner_photo = 2131165268;
        public static final int mo_fnscanner_preview_view = 2131165269;
        public static final int mo_fnscanner_viewfinder_view = 2131165270;
        public static final int msgText = 2131165271;
        public static final int normal = 2131165272;
        public static final int notification_background = 2131165273;
        public static final int notification_main_column = 2131165274;
        public static final int notification_main_column_container = 2131165275;
        public static final int nvTabbarLayout = 2131165276;
        public static final int okBtn = 2131165277;
        public static final int popupList = 2131165278;
        public static final int prevViewiew = 2131165279;
        public static final int receiptList = 2131165280;
        public static final int right = 2131165281;
        public static final int rightBorder = 2131165282;
        public static final int rightBtn = 2131165283;
        public static final int right_icon = 2131165284;
        public static final int right_side = 2131165285;
        public static final int rl_root = 2131165286;
        public static final int scanView = 2131165287;
        public static final int sceneList = 2131165288;
        public static final int scrollContainer = 2131165289;
        public static final int scrollLayout = 2131165290;
        public static final int shareGrid = 2131165291;
        public static final int showImage = 2131165292;
        public static final int splitBorder = 2131165293;
        public static final int status_bar_latest_event_content = 2131165294;
        public static final int subText = 2131165295;
        public static final int subtractBtn = 2131165296;
        public static final int text = 2131165297;
        public static final int text2 = 2131165298;
        public static final int time = 2131165299;
        public static final int title = 2131165300;
        public static final int titleIcon = 2131165301;
        public static final int titleInput = 2131165302;
        public static final int titleLayout = 2131165303;
        public static final int titleText = 2131165304;
        public static final int topBorder = 2131165305;
        public static final int topDivider = 2131165306;
        public static final int topImage = 2131165307;
        public static final int topbar = 2131165308;
        public static final int upLine = 2131165309;
        public static final int valueText = 2131165310;
        public static final int webDialogLayout = 2131165311;
        public static final int webView = 2131165312;
    }

    public static final class integer {
        private integer() {}

        public static final int cancel_button_image_alpha = 2131230720;
        public static final int status_bar_notification_info_maxnum = 2131230721;
    }

    public static final class layout {
        private layout() {}

        public static final int actionmenu_item_layout = 2131296256;
        public static final int activity_land_scanner = 2131296257;
        public static final int activity_open_land_scanner = 2131296258;
        public static final int activity_open_scanner = 2131296259;
        public static final int activity_scanner = 2131296260;
        public static final int dialog_box_actionmenu_layout = 2131296261;
        public static final int dialog_box_alert_layout = 2131296262;
        public static final int dialog_box_amount_layout = 2131296263;
        public static final int dialog_box_confirm_layout = 2131296264;
        public static final int dialog_box_discount_layout = 2131296265;
        public static final int dialog_box_evaluation_layout = 2131296266;
        public static final int dialog_box_input_layout = 2131296267;
        public static final int dialog_box_inputbox_layout = 2131296268;
        public static final int dialog_box_list_layout = 2131296269;
        public static final int dialog_box_multi_line_menu_layout = 2131296270;
        public static final int dialog_box_multi_line_menu_row_layout = 2131296271;
        public static final int dialog_box_popupalert_layout = 2131296272;
        public static final int dialog_box_raffle_layout = 2131296273;
        public static final int dialog_box_receipt_layout = 2131296274;
        public static final int dialog_box_scene_layout = 2131296275;
        public static final int dialog_box_sendmessage_layout = 2131296276;
        public static final int dialog_box_share_layout = 2131296277;
        public static final int dialog_box_taskplan_layout = 2131296278;
        public static final int dialog_box_tips_layout = 2131296279;
        public static final int dialog_box_webview_layout = 2131296280;
        public static final int item_dialog_list_layout = 2131296281;
        public static final int menu_list_item_layout = 2131296282;
        public static final int mn_popups_layout = 2131296283;
        public static final int mo_demo_main_activity = 2131296284;
        public static final int mo_fnscanner_main = 2131296285;
        public static final int notification_action = 2131296286;
        public static final int notification_action_tombstone = 2131296287;
        public static final int notification_media_action = 2131296288;
        public static final int notification_media_cancel_action = 2131296289;
        public static final int notification_template_big_media = 2131296290;
        public static final int notification_template_big_media_custom = 2131296291;
        public static final int notification_template_big_media_narrow = 2131296292;
        public static final int notification_template_big_media_narrow_custom = 2131296293;
        public static final int notification_template_custom_big = 2131296294;
        public static final int notification_template_icon_group = 2131296295;
        public static final int notification_template_lines_media = 2131296296;
        public static final int notification_template_media = 2131296297;
        public static final int notification_template_media_custom = 2131296298;
        public static final int notification_template_part_chronometer = 2131296299;
        public static final int notification_template_part_time = 2131296300;
        public static final int nv_tabbar_item_layout = 2131296301;
        public static final int nv_tabbar_main_layout = 2131296302;
        public static final int nvnavigation_item_layout = 2131296303;
        public static final int qr_view = 2131296304;
        public static final int receipt_item_layout = 2131296305;
        public static final int scene_dialog_item_layout = 2131296306;
        public static final int share_item_layout = 2131296307;
        public static final int taskplan_item_layout = 2131296308;
        public static final int tip_bottom_item_layout = 2131296309;
        public static final int view_scan = 2131296310;
    }

    public static final class raw {
        private raw() {}

        public static final int qrcode = 2131361792;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131427328;
        public static final int back = 2131427329;
        public static final int cancel = 2131427330;
        public static final int confirm = 2131427331;
        public static final int fnscanner_album = 2131427332;
        public static final int fnscanner_flash_off = 2131427333;
        public static final int fnscanner_flash_on = 2131427334;
        public static final int prompt = 2131427335;
        public static final int status_bar_notification_info_overflow = 2131427336;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 2131492864;
        public static final int TextAppearance_Compat_Notification = 2131492865;
        public static final int TextAppearance_Compat_Notification_Info = 2131492866;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131492867;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131492868;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131492869;
        public static final int TextAppearance_Compat_Notification_Media = 2131492870;
        public static final int TextAppearance_Compat_Notification_Time = 2131492871;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131492872;
        public static final int TextAppearance_Compat_Notification_Title = 2131492873;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131492874;
        public static final int Widget_Compat_NotificationActionContainer = 2131492875;
        public static final int Widget_Compat_NotificationActionText = 2131492876;
        public static final int dialogBox = 2131492877;
        public static final int dialogWindowAnim = 2131492878;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = { 2130837505, 2130837506, 2130837507, 2130837508, 2130837509, 2130837510 };
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = { 2130837504, 2130837511, 2130837512 };
        public static final int[] ViewfinderView = { 2130837513 };
        public static final int ViewfinderView_orientation = 0;
    }

    public static final class xml {
        private xml() {}

        public static final int qr_file_paths = 2131623936;
    }
}
