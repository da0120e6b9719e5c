package com.lorladex.statuswalls;

public final class R {

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int left_to_right = 2130771998;
        public static int middle_to_top = 2130772011;
        public static int right_to_left = 2130772015;
        public static int right_to_left_slow = 2130772016;
        public static int up_down_cont = 2130772017;
        public static int up_from_bottom = 2130772018;
        public static int up_from_bottom_slow = 2130772019;
        public static int zoom_in = 2130772020;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034906;

        private color() {
        }
    }

    public static final class drawable {
        public static int about = 2131165304;
        public static int baseline_arrow_back_24 = 2131165310;
        public static int baseline_attach_email_24 = 2131165311;
        public static int baseline_data_exploration_24 = 2131165312;
        public static int baseline_exit_to_app_24 = 2131165313;
        public static int baseline_menu_24 = 2131165314;
        public static int baseline_share_24 = 2131165315;
        public static int bottom_curved = 2131165316;
        public static int bottom_shade = 2131165317;
        public static int circle_colored = 2131165327;
        public static int circle_transparent = 2131165328;
        public static int circle_two_colored = 2131165329;
        public static int copy = 2131165350;
        public static int copy_24 = 2131165351;
        public static int couple = 2131165352;
        public static int developer = 2131165360;
        public static int home_24 = 2131165365;
        public static int ic_launcher_background = 2131165376;
        public static int ic_launcher_foreground = 2131165377;
        public static int left_shade = 2131165388;
        public static int me = 2131165411;
        public static int no_inte = 2131165450;
        public static int orange_button = 2131165466;
        public static int p1 = 2131165467;
        public static int p3 = 2131165468;
        public static int p4 = 2131165469;
        public static int p6 = 2131165470;
        public static int pp = 2131165472;
        public static int quotes = 2131165473;
        public static int rate_us = 2131165474;
        public static int red_button = 2131165475;
        public static int repeat_24 = 2131165476;
        public static int right_shade = 2131165477;
        public static int saved = 2131165479;
        public static int sb = 2131165480;
        public static int singecolor_button = 2131165481;
        public static int tab1 = 2131165482;
        public static int tab2 = 2131165483;
        public static int tab3 = 2131165484;
        public static int tab4 = 2131165485;
        public static int tab5 = 2131165486;
        public static int tab6 = 2131165487;
        public static int three_color = 2131165489;
        public static int three_color_curved = 2131165490;
        public static int top_shade = 2131165493;
        public static int two_color = 2131165494;
        public static int two_color_curved = 2131165495;

        private drawable() {
        }
    }

    public static final class font {
        public static int font1 = 2131230720;
        public static int font2 = 2131230721;
        public static int font3 = 2131230722;

        private font() {
        }
    }

    public static final class id {
        public static int Contrac_dr = 2131296260;
        public static int about_as = 2131296271;
        public static int appName = 2131296341;
        public static int body = 2131296361;
        public static int bodyDownload = 2131296362;
        public static int bottomnavigation = 2131296365;
        public static int button = 2131296375;
        public static int buttonI = 2131296376;
        public static int carView2 = 2131296382;
        public static int cardViewSFainal = 2131296383;
        public static int cardViewWallp = 2131296384;
        public static int cardView_home = 2131296385;
        public static int carviewReadd = 2131296389;
        public static int catImage = 2131296390;
        public static int catTitle = 2131296391;
        public static int closeId = 2131296408;
        public static int coppyButton = 2131296421;
        public static int coppyImge = 2131296422;
        public static int coppyRelative = 2131296423;
        public static int data_removea_dr = 2131296432;
        public static int developer_dr = 2131296445;
        public static int download_Wal = 2131296454;
        public static int edCountEdit = 2131296468;
        public static int edtextEdit = 2131296472;
        public static int email_alt = 2131296474;
        public static int exit_dr = 2131296483;
        public static int framlayout1 = 2131296501;
        public static int gridViewWalperer = 2131296514;
        public static int gridView_home = 2131296515;
        public static int gridView_s = 2131296516;
        public static int home_b = 2131296526;
        public static int imageViewRead = 2131296536;
        public static int imageViewTab = 2131296537;
        public static int imageViewTop = 2131296538;
        public static int imageViewquotes = 2131296539;
        public static int image_slider = 2131296542;
        public static int imagevIEWaLL = 2131296544;
        public static int imageviewWall = 2131296545;
        public static int lastMMMM = 2131296557;
        public static int logo = 2131296569;
        public static int main = 2131296572;
        public static int materialToolbar = 2131296577;
        public static int materialtolbarQues = 2131296598;
        public static int materialtolbarStatus = 2131296599;
        public static int metaAba = 2131296605;
        public static int mmtt = 2131296608;
        public static int nameDd = 2131296642;
        public static int navigation = 2131296643;
        public static int privacy_Policy = 2131296702;
        public static int progresbarCat = 2131296703;
        public static int progresbarHome = 2131296704;
        public static int qTitle = 2131296707;
        public static int qWriter = 2131296708;
        public static int quotes_dr = 2131296709;
        public static int recyclerview = 2131296713;
        public static int recyclerviewTob = 2131296714;
        public static int relativeLayot = 2131296715;
        public static int repeator_b = 2131296716;
        public static int resultbutton = 2131296719;
        public static int retryButton = 2131296720;
        public static int retryI = 2131296721;
        public static int sImage = 2131296730;
        public static int sTitile = 2131296731;
        public static int sadStatusContent = 2131296732;
        public static int savedButton = 2131296735;
        public static int savedbuttonStatus = 2131296736;
        public static int setWall_Wall = 2131296759;
        public static int shareButton = 2131296760;
        public static int shareRelative = 2131296761;
        public static int share_app_dr = 2131296762;
        public static int shreImage = 2131296769;
        public static int status_Dr = 2131296798;
        public static int text1 = 2131296820;
        public static int text2 = 2131296821;
        public static int titileText = 2131296838;
        public static int tolbar = 2131296843;
        public static int tvDisplay = 2131296858;
        public static int view1 = 2131296865;
        public static int view3 = 2131296866;
        public static int view5 = 2131296867;
        public static int write_body = 2131296885;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_abouts_us = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_main2 = 2131492894;
        public static int activity_quotes = 2131492895;
        public static int activity_see_wallapaper = 2131492896;
        public static int activity_splash_screen = 2131492897;
        public static int activity_status_activiy2 = 2131492898;
        public static int activity_status_catagor_activityy = 2131492899;
        public static int alert_item = 2131492901;
        public static int catstatus_item = 2131492908;
        public static int fragment_home = 2131492926;
        public static int fragment_repeator = 2131492927;
        public static int heder_item = 2131492928;
        public static int home_item = 2131492929;
        public static int internet_chaking_item = 2131492934;
        public static int naive_item = 2131492988;
        public static int network_item = 2131492989;
        public static int no_internet = 2131492990;
        public static int quotes_item2 = 2131493008;
        public static int sandq_item = 2131493009;
        public static int status_item2 = 2131493016;
        public static int wallpepar_item = 2131493018;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131623936;
        public static int dr_menu = 2131623937;
        public static int wallpeper = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886108;
        public static int gcm_defaultSenderId = 2131886156;
        public static int google_api_key = 2131886157;
        public static int google_app_id = 2131886158;
        public static int google_crash_reporting_api_key = 2131886159;
        public static int google_storage_bucket = 2131886160;
        public static int hello_blank_fragment = 2131886161;
        public static int navigation_drawer_close = 2131886271;
        public static int navigation_drawer_open = 2131886272;
        public static int project_id = 2131886289;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Statuswalls = 2131951736;
        public static int Theme_Statuswalls = 2131952266;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;

        private xml() {
        }
    }

    private R() {
    }
}
