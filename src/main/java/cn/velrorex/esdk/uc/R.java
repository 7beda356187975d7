package cn.velrorex.esdk.uc;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837504;
        public static final int push = 2130837505;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int getui_notification = 2130903041;
        public static final int increment_popup_dialog = 2130903042;
        public static final int notification_inc = 2130903043;
    }

    public static final class id {
        public static final int app_name_title = 2130968627;
        public static final int app_logo = 2130968628;
        public static final int app_logo_province = 2130968629;
        public static final int app_name = 2130968630;
        public static final int app_version = 2130968631;
        public static final int app_size = 2130968632;
        public static final int app_need_size = 2130968633;
        public static final int app_progress = 2130968634;
        public static final int click_upload = 2130968635;
        public static final int upload_status = 2130968636;
        public static final int update = 2130968637;
        public static final int update_msg = 2130968638;
        public static final int update_msg1 = 2130968639;
        public static final int update_msg2 = 2130968640;
        public static final int down_click_linearLayout = 2130968641;
        public static final int other_operation = 2130968642;
        public static final int manage_app = 2130968643;
        public static final int wifi_download = 2130968644;
        public static final int next_time = 2130968645;
        public static final int click_down = 2130968646;
        public static final int click_down_img = 2130968647;
        public static final int maybe = 2130968648;
        public static final int maybe_list = 2130968649;
        public static final int recommend_lin1 = 2130968650;
        public static final int recommend_logo1 = 2130968651;
        public static final int rec_install1 = 2130968652;
        public static final int recommend_pro1 = 2130968653;
        public static final int status1 = 2130968654;
        public static final int recommend1 = 2130968655;
        public static final int recommend_lin2 = 2130968656;
        public static final int recommend_logo2 = 2130968657;
        public static final int rec_install2 = 2130968658;
        public static final int recommend_pro2 = 2130968659;
        public static final int status2 = 2130968660;
        public static final int recommend2 = 2130968661;
        public static final int recommend_lin3 = 2130968662;
        public static final int recommend_logo3 = 2130968663;
        public static final int rec_install3 = 2130968664;
        public static final int recommend_pro3 = 2130968665;
        public static final int status3 = 2130968666;
        public static final int recommend3 = 2130968667;
        public static final int recommend_lin4 = 2130968668;
        public static final int recommend_logo4 = 2130968669;
        public static final int rec_install4 = 2130968670;
        public static final int recommend_pro4 = 2130968671;
        public static final int status4 = 2130968672;
        public static final int recommend4 = 2130968673;
        public static final int close = 2130968674;
        public static final int notification_background = 2130968675;
        public static final int notification_layout = 2130968676;
        public static final int notification_icon = 2130968677;
        public static final int notification_right = 2130968678;
        public static final int notification_right_left = 2130968679;
        public static final int notification_right_top_left = 2130968680;
        public static final int notification_name = 2130968681;
        public static final int notification_version = 2130968682;
        public static final int notification_right_under_left = 2130968683;
        public static final int notification_fullsize = 2130968684;
        public static final int notification_diffsize = 2130968685;
        public static final int notification_update_icon = 2130968686;
        public static final int notification_update_text = 2130968687;
        public static final int download_layout = 2130968688;
        public static final int status = 2130968689;
        public static final int status_img = 2130968690;
        public static final int status_txt = 2130968691;
        public static final int download_app_name = 2130968692;
        public static final int download_app_version = 2130968693;
        public static final int downlaod_progress_horizontal = 2130968694;
        public static final int setup_layout = 2130968695;
        public static final int setup_app_name = 2130968696;
        public static final int setup_app_version = 2130968697;
        public static final int setup_message = 2130968698;
        public static final int setup_icon = 2130968699;
        public static final int setup_text = 2130968700;
        public static final int btnLogin = 2130968576;
        public static final int btnHideToolBar = 2130968577;
        public static final int btnEntryGameCenter = 2130968578;
        public static final int btnLogout = 2130968579;
        public static final int btnShowToolBar = 2130968580;
        public static final int btnGetName = 2130968581;
        public static final int btnRetrievePassword = 2130968582;
        public static final int btnPay = 2130968583;
        public static final int btnGetSession = 2130968584;
        public static final int btnGetUserId = 2130968585;
        public static final int btnOpenBBS = 2130968586;
        public static final int btnRegistRealName = 2130968587;
        public static final int btnAntiAddiction = 2130968588;
        public static final int text_show = 2130968589;
        public static final int getui_notification_bg = 2130968590;
        public static final int getui_notification_icon = 2130968591;
        public static final int getui_notification_date = 2130968592;
        public static final int getui_notification_icon2 = 2130968593;
        public static final int getui_notification_style1 = 2130968594;
        public static final int getui_notification_style1_title = 2130968595;
        public static final int getui_notification_style1_content = 2130968596;
        public static final int getui_notification_style2 = 2130968597;
        public static final int getui_notification__style2_title = 2130968598;
        public static final int getui_notification_style3 = 2130968599;
        public static final int getui_notification_style3_content = 2130968600;
        public static final int getui_notification_style4 = 2130968601;
        public static final int getui_notification_download_content = 2130968602;
        public static final int getui_notification_download_progressbar = 2130968603;
        public static final int getui_bigview_expanded = 2130968604;
        public static final int getui_bigview_banner = 2130968605;
        public static final int getui_notification_headsup = 2130968606;
        public static final int getui_headsup_banner = 2130968607;
        public static final int getui_big_imageView_headsup2 = 2130968608;
        public static final int getui_icon_headsup = 2130968609;
        public static final int getui_title_headsup = 2130968610;
        public static final int getui_time_headsup = 2130968611;
        public static final int getui_message_headsup = 2130968612;
        public static final int getui_big_imageView_headsup = 2130968613;
        public static final int getui_big_text_headsup = 2130968614;
        public static final int getui_big_default_Content = 2130968615;
        public static final int getui_big_defaultView = 2130968616;
        public static final int getui_big_notification_icon = 2130968617;
        public static final int getui_big_notification_date = 2130968618;
        public static final int getui_big_notification_icon2 = 2130968619;
        public static final int getui_big_notification = 2130968620;
        public static final int getui_big_notification_title = 2130968621;
        public static final int getui_big_notification_title_center = 2130968622;
        public static final int getui_big_notification_content = 2130968623;
        public static final int getui_big_bigview_defaultView = 2130968624;
        public static final int getui_big_bigtext_defaultView = 2130968625;
        public static final int m_background = 2130968626;
    }
}
