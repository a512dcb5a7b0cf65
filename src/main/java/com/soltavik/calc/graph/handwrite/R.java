package com.soltavik.calc.graph.handwrite;

public final class R {
    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int buttonSize = 2130968684;
        public static final int circleCrop = 2130968725;
        public static final int colorScheme = 2130968752;
        public static final int font = 2130968877;
        public static final int fontProviderAuthority = 2130968879;
        public static final int fontProviderCerts = 2130968880;
        public static final int fontProviderFetchStrategy = 2130968881;
        public static final int fontProviderFetchTimeout = 2130968882;
        public static final int fontProviderPackage = 2130968883;
        public static final int fontProviderQuery = 2130968884;
        public static final int fontStyle = 2130968885;
        public static final int fontWeight = 2130968887;
        public static final int imageAspectRatio = 2130968919;
        public static final int imageAspectRatioAdjust = 2130968920;
        public static final int scopeUris = 2130969095;
    }

    public static final class bool {

        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {

        private color() {
        }

        public static final int common_google_signin_btn_text_dark = 2131099842;
        public static final int common_google_signin_btn_text_dark_default = 2131099843;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099844;
        public static final int common_google_signin_btn_text_dark_focused = 2131099845;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099846;
        public static final int common_google_signin_btn_text_light = 2131099847;
        public static final int common_google_signin_btn_text_light_default = 2131099848;
        public static final int common_google_signin_btn_text_light_disabled = 2131099849;
        public static final int common_google_signin_btn_text_light_focused = 2131099850;
        public static final int common_google_signin_btn_text_light_pressed = 2131099851;
        public static final int common_google_signin_btn_tint = 2131099852;
        public static final int notification_action_color_filter = 2131100053;
        public static final int notification_icon_bg_color = 2131100054;
        public static final int notification_material_background_media_default_color = 2131100055;
        public static final int primary_text_default_material_dark = 2131100070;
        public static final int ripple_material_light = 2131100080;
        public static final int secondary_text_default_material_dark = 2131100087;
        public static final int secondary_text_default_material_light = 2131100088;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165268;
        public static final int compat_button_inset_vertical_material = 2131165269;
        public static final int compat_button_padding_horizontal_material = 2131165270;
        public static final int compat_button_padding_vertical_material = 2131165271;
        public static final int compat_control_corner_material = 2131165272;
        public static final int notification_action_icon_size = 2131165391;
        public static final int notification_action_text_size = 2131165392;
        public static final int notification_big_circle_margin = 2131165393;
        public static final int notification_content_margin_start = 2131165394;
        public static final int notification_large_icon_height = 2131165395;
        public static final int notification_large_icon_width = 2131165396;
        public static final int notification_main_column_padding_top = 2131165397;
        public static final int notification_media_narrow_margin = 2131165398;
        public static final int notification_right_icon_size = 2131165399;
        public static final int notification_right_side_padding_top = 2131165400;
        public static final int notification_small_icon_background_padding = 2131165401;
        public static final int notification_small_icon_size_as_large = 2131165402;
        public static final int notification_subtext_size = 2131165403;
        public static final int notification_top_pad = 2131165404;
        public static final int notification_top_pad_large_text = 2131165405;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int common_full_open_on_phone = 2131230850;
        public static final int common_google_signin_btn_icon_dark = 2131230851;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230852;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230853;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230854;
        public static final int common_google_signin_btn_icon_disabled = 2131230855;
        public static final int common_google_signin_btn_icon_light = 2131230856;
        public static final int common_google_signin_btn_icon_light_focused = 2131230857;
        public static final int common_google_signin_btn_icon_light_normal = 2131230858;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230859;
        public static final int common_google_signin_btn_text_dark = 2131230860;
        public static final int common_google_signin_btn_text_dark_focused = 2131230861;
        public static final int common_google_signin_btn_text_dark_normal = 2131230862;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230863;
        public static final int common_google_signin_btn_text_disabled = 2131230864;
        public static final int common_google_signin_btn_text_light = 2131230865;
        public static final int common_google_signin_btn_text_light_focused = 2131230866;
        public static final int common_google_signin_btn_text_light_normal = 2131230867;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230868;
        public static final int googleg_disabled_color_18 = 2131230902;
        public static final int googleg_standard_color_18 = 2131230903;
        public static final int notification_action_background = 2131231177;
        public static final int notification_bg = 2131231178;
        public static final int notification_bg_low = 2131231179;
        public static final int notification_bg_low_normal = 2131231180;
        public static final int notification_bg_low_pressed = 2131231181;
        public static final int notification_bg_normal = 2131231182;
        public static final int notification_bg_normal_pressed = 2131231183;
        public static final int notification_icon_background = 2131231184;
        public static final int notification_template_icon_bg = 2131231185;
        public static final int notification_template_icon_low_bg = 2131231186;
        public static final int notification_tile_bg = 2131231187;
        public static final int notify_panel_notification_icon_bg = 2131231188;
    }

    public static final class id {

        private id() {
        }

        public static final int action0 = 2131361870;
        public static final int action_container = 2131361886;
        public static final int action_divider = 2131361896;
        public static final int action_image = 2131361923;
        public static final int action_text = 2131361964;
        public static final int actions = 2131361972;
        public static final int adjust_height = 2131361976;
        public static final int adjust_width = 2131361977;
        public static final int async = 2131361985;
        public static final int auto = 2131361986;
        public static final int blocking = 2131361992;
        public static final int cancel_action = 2131362188;
        public static final int chronometer = 2131362194;
        public static final int dark = 2131362226;
        public static final int end_padder = 2131362290;
        public static final int forever = 2131362311;
        public static final int icon = 2131362335;
        public static final int icon_group = 2131362337;
        public static final int icon_only = 2131362339;
        public static final int info = 2131362352;
        public static final int italic = 2131362354;
        public static final int light = 2131362368;
        public static final int line1 = 2131362370;
        public static final int line3 = 2131362371;
        public static final int media_actions = 2131362396;
        public static final int none = 2131362416;
        public static final int normal = 2131362417;
        public static final int notification_background = 2131362418;
        public static final int notification_main_column = 2131362419;
        public static final int notification_main_column_container = 2131362420;
        public static final int right_icon = 2131362454;
        public static final int right_side = 2131362455;
        public static final int standard = 2131362516;
        public static final int status_bar_latest_event_content = 2131362518;
        public static final int text = 2131362537;
        public static final int text2 = 2131362538;
        public static final int time = 2131362555;
        public static final int title = 2131362556;
        public static final int wide = 2131362627;
    }

    public static final class integer {

        private integer() {
        }

        public static final int cancel_button_image_alpha = 2131427391;

        public static final int google_play_services_version = 2131427410;
        public static final int status_bar_notification_info_maxnum = 2131427455;
    }

    public static final class layout {

        private layout() {
        }

        public static final int notification_action = 2131558550;
        public static final int notification_action_tombstone = 2131558551;


        public static final int notification_media_action = 2131558552;
        public static final int notification_media_cancel_action = 2131558553;
        public static final int notification_template_big_media = 2131558554;
        public static final int notification_template_big_media_custom = 2131558555;
        public static final int notification_template_big_media_narrow = 2131558556;
        public static final int notification_template_big_media_narrow_custom = 2131558557;
        public static final int notification_template_custom_big = 2131558558;
        public static final int notification_template_icon_group = 2131558559;
        public static final int notification_template_lines_media = 2131558560;

        public static final int notification_template_media = 2131558561;

        public static final int notification_template_media_custom = 2131558562;
        public static final int notification_template_part_chronometer = 2131558563;
        public static final int notification_template_part_time = 2131558564;
    }


    public static final class string {

        private string() {
        }


        public static final int common_google_play_services_enable_button = 2131887144;
        public static final int common_google_play_services_enable_text = 2131887145;
        public static final int common_google_play_services_enable_title = 2131887146;
        public static final int common_google_play_services_install_button = 2131887147;
        public static final int common_google_play_services_install_text = 2131887148;
        public static final int common_google_play_services_install_title = 2131887149;
        public static final int common_google_play_services_notification_channel_name = 2131887150;
        public static final int common_google_play_services_notification_ticker = 2131887151;
        public static final int common_google_play_services_unknown_issue = 2131887152;
        public static final int common_google_play_services_unsupported_text = 2131887153;
        public static final int common_google_play_services_update_button = 2131887154;
        public static final int common_google_play_services_update_text = 2131887155;
        public static final int common_google_play_services_update_title = 2131887156;
        public static final int common_google_play_services_updating_text = 2131887157;
        public static final int common_google_play_services_wear_update_text = 2131887158;
        public static final int common_open_on_phone = 2131887159;
        public static final int common_signin_button_text = 2131887160;
        public static final int common_signin_button_text_long = 2131887161;
        public static final int status_bar_notification_info_overflow = 2131888156;
    }

    public static final class style {

        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131952249;

        public static final int TextAppearance_Compat_Notification_Info = 2131952250;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131952251;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952252;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952253;
        public static final int TextAppearance_Compat_Notification_Media = 2131952254;
        public static final int TextAppearance_Compat_Notification_Time = 2131952255;


        public static final int TextAppearance_Compat_Notification_Time_Media = 2131952256;
        public static final int TextAppearance_Compat_Notification_Title = 2131952257;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131952258;
        public static final int Widget_Compat_NotificationActionContainer = 2131952477;
        public static final int Widget_Compat_NotificationActionText = 2131952478;
    }

    public static final class styleable {

        public static final int[] FontFamily = {2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884};

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968877, 2130968885, 2130968886, 2130968887, 2130969266};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] LoadingImageView = {2130968725, 2130968919, 2130968920};


        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = {2130968684, 2130968752, 2130969095};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }
}
