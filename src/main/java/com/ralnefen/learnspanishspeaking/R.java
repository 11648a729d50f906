package com.ralnefen.learnspanishspeaking;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int slide_in_left = 0x7f01002c;
  }

  public static final class attr {
    private attr() {}

    public static final int gnt_template_type = 0x7f03020a;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050021;

    public static final int colorAccent = 0x7f050032;

    public static final int colorPrimary = 0x7f050033;

    public static final int colorPrimaryDark = 0x7f050034;

    public static final int colorbrown = 0x7f050035;

    public static final int colorsplash = 0x7f050036;

    public static final int dark_grey = 0x7f050042;

    public static final int dcolor = 0x7f050043;

    public static final int grey_active = 0x7f050073;

    public static final int textColor = 0x7f0502fc;

    public static final int white = 0x7f0502ff;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f060349;

    public static final int activity_vertical_margin = 0x7f06034a;

    public static final int cathieght = 0x7f060351;

    public static final int catimghieght = 0x7f060352;

    public static final int fab_margin = 0x7f06038e;

    public static final int fontsize = 0x7f060392;

    public static final int fontsizedetaillist = 0x7f060393;

    public static final int gnt_ad_indicator_bar_height = 0x7f060394;

    public static final int gnt_ad_indicator_bottom_margin = 0x7f060395;

    public static final int gnt_ad_indicator_height = 0x7f060396;

    public static final int gnt_ad_indicator_text_size = 0x7f060397;

    public static final int gnt_ad_indicator_top_margin = 0x7f060398;

    public static final int gnt_ad_indicator_width = 0x7f060399;

    public static final int gnt_default_margin = 0x7f06039a;

    public static final int gnt_media_view_weight = 0x7f06039b;

    public static final int gnt_medium_cta_button_height = 0x7f06039c;

    public static final int gnt_medium_template_bottom_weight = 0x7f06039d;

    public static final int gnt_medium_template_top_weight = 0x7f06039e;

    public static final int gnt_no_margin = 0x7f06039f;

    public static final int gnt_no_size = 0x7f0603a0;

    public static final int gnt_small_cta_button_height = 0x7f0603a1;

    public static final int gnt_text_row_weight = 0x7f0603a2;

    public static final int gnt_text_size_large = 0x7f0603a3;

    public static final int gnt_text_size_small = 0x7f0603a4;

    public static final int margin = 0x7f060519;

    public static final int marginhieght = 0x7f06051a;

    public static final int nav_header_height = 0x7f060604;
  }

  public static final class drawable {
    private drawable() {}

    public static final int appicon = 0x7f070079;

    public static final int bg_tab = 0x7f07007c;

    public static final int btn_rate = 0x7f070085;

    public static final int button_bg = 0x7f070086;

    public static final int circle = 0x7f070087;

    public static final int circle_shape = 0x7f070088;

    public static final int close = 0x7f070089;

    public static final int color_cursur = 0x7f07008a;

    public static final int color_selector = 0x7f07008b;

    public static final int custom = 0x7f07009f;

    public static final int custom_bachround1 = 0x7f0700a0;

    public static final int custom_background1 = 0x7f0700a1;

    public static final int custom_background2 = 0x7f0700a2;

    public static final int custom_layout = 0x7f0700a3;

    public static final int custom_searchview = 0x7f0700a4;

    public static final int dic = 0x7f0700aa;

    public static final int dislike = 0x7f0700ab;

    public static final int download_btn_bg = 0x7f0700ac;

    public static final int fl_ad = 0x7f0700ad;

    public static final int fl_af = 0x7f0700ae;

    public static final int fl_al = 0x7f0700af;

    public static final int fl_am = 0x7f0700b0;

    public static final int fl_au = 0x7f0700b1;

    public static final int fl_az = 0x7f0700b2;

    public static final int fl_ba = 0x7f0700b3;

    public static final int fl_bd = 0x7f0700b4;

    public static final int fl_bg = 0x7f0700b5;

    public static final int fl_by = 0x7f0700b6;

    public static final int fl_cn = 0x7f0700b7;

    public static final int fl_co = 0x7f0700b8;

    public static final int fl_cz = 0x7f0700b9;

    public static final int fl_de = 0x7f0700ba;

    public static final int fl_dk = 0x7f0700bb;

    public static final int fl_ee = 0x7f0700bc;

    public static final int fl_en = 0x7f0700bd;

    public static final int fl_es = 0x7f0700be;

    public static final int fl_esperanto = 0x7f0700bf;

    public static final int fl_et = 0x7f0700c0;

    public static final int fl_fi = 0x7f0700c1;

    public static final int fl_fr = 0x7f0700c2;

    public static final int fl_frisian = 0x7f0700c3;

    public static final int fl_galician = 0x7f0700c4;

    public static final int fl_gb = 0x7f0700c5;

    public static final int fl_gb_sct = 0x7f0700c6;

    public static final int fl_gb_wls = 0x7f0700c7;

    public static final int fl_ge = 0x7f0700c8;

    public static final int fl_gr = 0x7f0700c9;

    public static final int fl_hawaiian = 0x7f0700ca;

    public static final int fl_hr = 0x7f0700cb;

    public static final int fl_ht = 0x7f0700cc;

    public static final int fl_hu = 0x7f0700cd;

    public static final int fl_id = 0x7f0700ce;

    public static final int fl_ie = 0x7f0700cf;

    public static final int fl_il = 0x7f0700d0;

    public static final int fl_in = 0x7f0700d1;

    public static final int fl_ir = 0x7f0700d2;

    public static final int fl_is = 0x7f0700d3;

    public static final int fl_it = 0x7f0700d4;

    public static final int fl_jp = 0x7f0700d5;

    public static final int fl_kg = 0x7f0700d6;

    public static final int fl_kh = 0x7f0700d7;

    public static final int fl_kp = 0x7f0700d8;

    public static final int fl_kr = 0x7f0700d9;

    public static final int fl_kurdish = 0x7f0700da;

    public static final int fl_kz = 0x7f0700db;

    public static final int fl_la = 0x7f0700dc;

    public static final int fl_latin = 0x7f0700dd;

    public static final int fl_lk = 0x7f0700de;

    public static final int fl_ls = 0x7f0700df;

    public static final int fl_lt = 0x7f0700e0;

    public static final int fl_lu = 0x7f0700e1;

    public static final int fl_lv = 0x7f0700e2;

    public static final int fl_mg = 0x7f0700e3;

    public static final int fl_mk = 0x7f0700e4;

    public static final int fl_mm = 0x7f0700e5;

    public static final int fl_mn = 0x7f0700e6;

    public static final int fl_mt = 0x7f0700e7;

    public static final int fl_mw = 0x7f0700e8;

    public static final int fl_my = 0x7f0700e9;

    public static final int fl_ng = 0x7f0700ea;

    public static final int fl_nl = 0x7f0700eb;

    public static final int fl_no = 0x7f0700ec;

    public static final int fl_np = 0x7f0700ed;

    public static final int fl_nz = 0x7f0700ee;

    public static final int fl_ph = 0x7f0700ef;

    public static final int fl_pk = 0x7f0700f0;

    public static final int fl_pl = 0x7f0700f1;

    public static final int fl_pt = 0x7f0700f2;

    public static final int fl_ro = 0x7f0700f3;

    public static final int fl_rs = 0x7f0700f4;

    public static final int fl_ru = 0x7f0700f5;

    public static final int fl_sa = 0x7f0700f6;

    public static final int fl_se = 0x7f0700f7;

    public static final int fl_si = 0x7f0700f8;

    public static final int fl_sk = 0x7f0700f9;

    public static final int fl_so = 0x7f0700fa;

    public static final int fl_sundanese = 0x7f0700fb;

    public static final int fl_th = 0x7f0700fc;

    public static final int fl_tj = 0x7f0700fd;

    public static final int fl_tr = 0x7f0700fe;

    public static final int fl_tw = 0x7f0700ff;

    public static final int fl_tz = 0x7f070100;

    public static final int fl_ua = 0x7f070101;

    public static final int fl_ur = 0x7f070102;

    public static final int fl_us = 0x7f070103;

    public static final int fl_uz = 0x7f070104;

    public static final int fl_vn = 0x7f070105;

    public static final int fl_ws = 0x7f070106;

    public static final int fl_za = 0x7f070107;

    public static final int fl_zw = 0x7f070108;

    public static final int gnt_outline_shape = 0x7f070109;

    public static final int gnt_rounded_corners_shape = 0x7f07010a;

    public static final int gradient_bg = 0x7f07010d;

    public static final int ic_baseline_collections_bookmark_24 = 0x7f07010f;

    public static final int ic_chat = 0x7f070110;

    public static final int ic_clear = 0x7f070111;

    public static final int ic_content_copy = 0x7f070114;

    public static final int ic_delete_black = 0x7f070115;

    public static final int ic_favorite_black = 0x7f070116;

    public static final int ic_favorite_border = 0x7f070117;

    public static final int ic_history = 0x7f070118;

    public static final int ic_mic = 0x7f07011d;

    public static final int ic_more = 0x7f07011e;

    public static final int ic_send = 0x7f070125;

    public static final int ic_share = 0x7f070126;

    public static final int ic_swap = 0x7f070127;

    public static final int ic_translate = 0x7f070128;

    public static final int ic_volume = 0x7f070129;

    public static final int layoutchange = 0x7f07012a;

    public static final int like = 0x7f07012b;

    public static final int magnifier = 0x7f070137;

    public static final int massenger = 0x7f070138;

    public static final int more_apps = 0x7f070143;

    public static final int play = 0x7f070176;

    public static final int progress_layout = 0x7f070177;

    public static final int rate_us = 0x7f070178;

    public static final int shade = 0x7f070179;

    public static final int shapecard = 0x7f07017a;

    public static final int share_icon = 0x7f07017b;

    public static final int tab_bg = 0x7f07017c;

    public static final int whatsappnew = 0x7f070180;
  }

  public static final class id {
    private id() {}

    public static final int adView = 0x7f080047;

    public static final int ad_choices_container = 0x7f080048;

    public static final int ad_notification_view = 0x7f080049;

    public static final int background = 0x7f08005e;

    public static final int bannerContainer = 0x7f08005f;

    public static final int banner_menu = 0x7f080060;

    public static final int body = 0x7f080067;

    public static final int bottom_copy_imgbtn = 0x7f080069;

    public static final int bottom_favorite_imgbtn = 0x7f08006a;

    public static final int btn_letgo = 0x7f080075;

    public static final int btn_no = 0x7f080076;

    public static final int btn_rate = 0x7f080077;

    public static final int btns_at = 0x7f080078;

    public static final int btns_at_ll = 0x7f080079;

    public static final int buttom_speaker_imgbtn = 0x7f08007a;

    public static final int buttomlayout = 0x7f08007b;

    public static final int card_beginner = 0x7f080081;

    public static final int card_recycler_view = 0x7f080082;

    public static final int card_view = 0x7f080083;

    public static final int cat_title = 0x7f080085;

    public static final int clear = 0x7f080092;

    public static final int clearHistory = 0x7f080093;

    public static final int close = 0x7f080098;

    public static final int content = 0x7f08009f;

    public static final int copy = 0x7f0800a4;

    public static final int cta = 0x7f0800a8;

    public static final int data_ll = 0x7f0800ae;

    public static final int delete = 0x7f0800b4;

    public static final int drawer_layout = 0x7f0800cc;

    public static final int eng_word = 0x7f0800d9;

    public static final int english = 0x7f0800da;

    public static final int englishimg = 0x7f0800db;

    public static final int fav = 0x7f0800e2;

    public static final int favBtn = 0x7f0800e3;

    public static final int fav_list = 0x7f0800e4;

    public static final int favorite = 0x7f0800e5;

    public static final int favs = 0x7f0800e6;

    public static final int flage_input = 0x7f0800f1;

    public static final int flage_translated = 0x7f0800f2;

    public static final int from_lang_layout = 0x7f0800f7;

    public static final int headline = 0x7f080109;

    public static final int hindimicimg = 0x7f08010b;

    public static final int icon = 0x7f080110;

    public static final int imageView = 0x7f080117;

    public static final int img_android = 0x7f080118;

    public static final int img_logo = 0x7f080119;

    public static final int info = 0x7f08011d;

    public static final int input_layout = 0x7f08011e;

    public static final int input_text = 0x7f08011f;

    public static final int input_text1 = 0x7f080120;

    public static final int item_info = 0x7f080125;

    public static final int lang_left = 0x7f08012a;

    public static final int lang_right = 0x7f08012b;

    public static final int layout = 0x7f08012c;

    public static final int layoutchnage = 0x7f08012d;

    public static final int layoutist = 0x7f08012e;

    public static final int linear = 0x7f080136;

    public static final int linearAdsBanner = 0x7f080137;

    public static final int linear_top = 0x7f080138;

    public static final int lineartop = 0x7f080139;

    public static final int list = 0x7f08013a;

    public static final int ll_bottom = 0x7f08013d;

    public static final int loading_layout = 0x7f08013e;

    public static final int loading_text = 0x7f08013f;

    public static final int lootieMic1 = 0x7f080140;

    public static final int lootieMic2 = 0x7f080141;

    public static final int main_layout = 0x7f080144;

    public static final int massanger = 0x7f080147;

    public static final int media_view = 0x7f080160;

    public static final int miceng = 0x7f080162;

    public static final int micjep = 0x7f080163;

    public static final int middle = 0x7f080164;

    public static final int moreApps = 0x7f08016c;

    public static final int msg = 0x7f08016e;

    public static final int my_template = 0x7f080187;

    public static final int myrecycler = 0x7f080188;

    public static final int name = 0x7f080189;

    public static final int name1 = 0x7f08018a;

    public static final int name2 = 0x7f08018b;

    public static final int name3 = 0x7f08018c;

    public static final int nameid = 0x7f08018d;

    public static final int native_ad_body = 0x7f08018e;

    public static final int native_ad_call_to_action = 0x7f08018f;

    public static final int native_ad_icon = 0x7f080190;

    public static final int native_ad_media = 0x7f080191;

    public static final int native_ad_social_context = 0x7f080192;

    public static final int native_ad_sponsored_label = 0x7f080193;

    public static final int native_ad_title = 0x7f080194;

    public static final int native_ad_view = 0x7f080195;

    public static final int nav_dictionary = 0x7f080299;

    public static final int nav_phrasebook = 0x7f08029a;

    public static final int nav_translator = 0x7f08029b;

    public static final int nav_view = 0x7f080196;

    public static final int parentlayout1 = 0x7f0801ba;

    public static final int parentlayout2 = 0x7f0801bb;

    public static final int parentlayout3 = 0x7f0801bc;

    public static final int play = 0x7f0801c3;

    public static final int playbtn = 0x7f0801c4;

    public static final int playbtn1 = 0x7f0801c5;

    public static final int primary = 0x7f0801ca;

    public static final int privacy = 0x7f0801cb;

    public static final int progress = 0x7f0801cc;

    public static final int pron = 0x7f0801cf;

    public static final int radio = 0x7f0801d1;

    public static final int radio_ninjas = 0x7f0801d2;

    public static final int radio_pirates = 0x7f0801d3;

    public static final int radiolayout = 0x7f0801d4;

    public static final int rateUs = 0x7f0801d5;

    public static final int rating = 0x7f0801d6;

    public static final int rating_bar = 0x7f0801d7;

    public static final int recent = 0x7f0801d9;

    public static final int recycler_view = 0x7f0801db;

    public static final int recycler_view1 = 0x7f0801dc;

    public static final int row_two = 0x7f0801e7;

    public static final int russian = 0x7f0801e8;

    public static final int search = 0x7f0801f3;

    public static final int secondary = 0x7f08020c;

    public static final int seprator = 0x7f080210;

    public static final int share = 0x7f080211;

    public static final int shareApp = 0x7f080212;

    public static final int sharetext = 0x7f080215;

    public static final int shimmer_view_container = 0x7f080216;

    public static final int spanish = 0x7f080226;

    public static final int speaker = 0x7f080227;

    public static final int spinnerfrom = 0x7f080229;

    public static final int spinnerto = 0x7f08022a;

    public static final int swap = 0x7f080241;

    public static final int swape = 0x7f080242;

    public static final int tabItem1 = 0x7f080243;

    public static final int tabItem2 = 0x7f080244;

    public static final int tabItem3 = 0x7f080245;

    public static final int tablayout = 0x7f080247;

    public static final int textView = 0x7f08025c;

    public static final int textspeak = 0x7f080266;

    public static final int textview1 = 0x7f080267;

    public static final int textview2 = 0x7f080268;

    public static final int to_lang_layout = 0x7f08026d;

    public static final int tool = 0x7f08026f;

    public static final int toolbar = 0x7f080270;

    public static final int top_copy_imgbtn = 0x7f080273;

    public static final int top_speaker_imgbtn = 0x7f080274;

    public static final int translate_button = 0x7f08027e;

    public static final int translated_text = 0x7f08027f;

    public static final int translatedit = 0x7f080280;

    public static final int translatedtext = 0x7f080281;

    public static final int translatext = 0x7f080282;

    public static final int tv_android = 0x7f080284;

    public static final int tv_beginner = 0x7f080285;

    public static final int tv_title = 0x7f080286;

    public static final int urdu_word = 0x7f08028b;

    public static final int viewpager = 0x7f080294;

    public static final int whatsapp = 0x7f080298;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_category_detail = 0x7f0b001c;

    public static final int activity_dictionary = 0x7f0b001d;

    public static final int activity_favorites_actovity = 0x7f0b001e;

    public static final int activity_favourite = 0x7f0b001f;

    public static final int activity_history = 0x7f0b0020;

    public static final int activity_learn_chinese = 0x7f0b0021;

    public static final int activity_main2 = 0x7f0b0022;

    public static final int activity_splash = 0x7f0b0023;

    public static final int activity_translator = 0x7f0b0024;

    public static final int activity_word_detail = 0x7f0b0025;

    public static final int app_bar_main2 = 0x7f0b0027;

    public static final int content_main = 0x7f0b002a;

    public static final int custom_backpress_dialog = 0x7f0b002b;

    public static final int custom_spiner_items = 0x7f0b002d;

    public static final int dictionary_layout = 0x7f0b003d;

    public static final int favorite_item_layout = 0x7f0b003f;

    public static final int favorite_layout = 0x7f0b0040;

    public static final int fragment_dictionary = 0x7f0b0041;

    public static final int fragment_learn_spanish = 0x7f0b0042;

    public static final int fragment_translator = 0x7f0b0043;

    public static final int gnt_medium_template_view = 0x7f0b0044;

    public static final int gnt_small_template_view = 0x7f0b0045;

    public static final int history_layout = 0x7f0b0046;

    public static final int item_native_ad = 0x7f0b0047;

    public static final int native_placeholder = 0x7f0b007b;

    public static final int nav_header_main2 = 0x7f0b007c;

    public static final int rateus_dialog = 0x7f0b008d;

    public static final int row_item2 = 0x7f0b008e;

    public static final int row_layout = 0x7f0b008f;

    public static final int translate_layout = 0x7f0b0097;
  }

  public static final class menu {
    private menu() {}

    public static final int activity_main2_drawer = 0x7f0d0000;
  }

  public static final class string {
    private string() {}

    public static final int about1 = 0x7f10001b;

    public static final int admob_app_id = 0x7f10001c;

    public static final int admob_banner_id = 0x7f10001d;

    public static final int admob_interstitial_id = 0x7f10001e;

    public static final int admob_native = 0x7f10001f;

    public static final int app_name = 0x7f100021;

    public static final int banner_ad_id = 0x7f100023;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f10002e;

    public static final int default_web_client_id = 0x7f100042;

    public static final int edit_text_hint = 0x7f100043;

    public static final int firebase_database_url = 0x7f10004d;

    public static final int gcm_defaultSenderId = 0x7f10004e;

    public static final int getstarted = 0x7f10004f;

    public static final int google_api_key = 0x7f100050;

    public static final int google_app_id = 0x7f100051;

    public static final int google_crash_reporting_api_key = 0x7f100052;

    public static final int google_storage_bucket = 0x7f100053;

    public static final int hello_blank_fragment = 0x7f100054;

    public static final int image = 0x7f100057;

    public static final int interstial_ad_id = 0x7f100058;

    public static final int navigation_drawer_close = 0x7f1000c4;

    public static final int navigation_drawer_open = 0x7f1000c5;

    public static final int please_wait = 0x7f1000da;

    public static final int project_id = 0x7f1000db;

    public static final int share = 0x7f1000e7;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 0x7f110009;

    public static final int AppTheme_AppBarOverlay = 0x7f11000a;

    public static final int AppTheme_NoActionBar = 0x7f11000b;

    public static final int AppTheme_PopupOverlay = 0x7f11000c;

    public static final int CustomTabText = 0x7f110120;

    public static final int MyAlertDialog = 0x7f110135;

    public static final int MyAlertDialogStyle = 0x7f110136;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] TemplateView = { 0x7f03020a };

    public static final int TemplateView_gnt_template_type = 0;
  }
}
