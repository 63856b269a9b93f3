package com.milavia.pattan;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int bg = 2131099681;

    public static int brownTextColor = 2131099689;

    public static int colorAccent = 2131099696;

    public static int colorPrimary = 2131099697;

    public static int colorPrimaryDark = 2131099698;

    public static int colorPrimary_ = 2131099699;

    public static int dark_theme_color = 2131099700;

    public static int dart_theme = 2131099701;

    public static int gren_themeColor_light = 2131099756;

    public static int home_color = 2131099759;

    public static int ic_launcher_background = 2131099760;

    public static int light_green = 2131099762;

    public static int light_theme_color = 2131099763;

    public static int menu_bg = 2131100332;

    public static int menu_text = 2131100333;

    public static int orangeTextColor = 2131100392;

    public static int selector_green = 2131100407;

    public static int tab_bg = 2131100414;

    public static int textColorForImage = 2131100415;

    public static int transparent_whitle = 2131100418;

    public static int unseelct_tab = 2131100419;

    public static int white = 2131100420;

    public static int whiteTextColor = 2131100421;

    public static int yellowTextColor = 2131100422;
  }

  public static final class drawable {
    private drawable() {}

    public static int backarrow = 2131230863;

    public static int bottom_navigation_selector = 2131230864;

    public static int btn_2 = 2131230866;

    public static int delete_btn = 2131230876;

    public static int dialog_background = 2131230882;

    public static int download_edge = 2131230883;

    public static int ebuz_logo = 2131230885;

    public static int footer = 2131230965;

    public static int forward_10_24 = 2131230966;

    public static int full_bg = 2131230967;

    public static int green_line = 2131230968;

    public static int home = 2131230969;

    public static int home2 = 2131230970;

    public static int ic_baseline_language_24 = 2131230973;

    public static int ic_launcher_background = 2131230979;

    public static int ic_launcher_foreground = 2131230980;

    public static int image_bg = 2131230989;

    public static int imdb = 2131230990;

    public static int langauge = 2131230991;

    public static int language = 2131230992;

    public static int list_channel = 2131230993;

    public static int logoo = 2131230994;

    public static int menu = 2131231016;

    public static int message_round = 2131231017;

    public static int movie_icon = 2131231018;

    public static int music_icon = 2131231056;

    public static int nav_bar = 2131231057;

    public static int next_media = 2131231059;

    public static int pause_circle_24 = 2131231072;

    public static int play_circle_24 = 2131231073;

    public static int play_drawable = 2131231074;

    public static int play_icon = 2131231075;

    public static int previous_media = 2131231076;

    public static int rating_drawble = 2131231077;

    public static int replay_10_24 = 2131231078;

    public static int round_bg = 2131231079;

    public static int round_edget = 2131231080;

    public static int round_flat = 2131231081;

    public static int round_flat_support = 2131231082;

    public static int roundedge_theme = 2131231083;

    public static int spinner_bg = 2131231085;

    public static int spinner_round = 2131231087;

    public static int spinnerbg = 2131231088;

    public static int tv_icon = 2131231093;

    public static int video_icon = 2131231094;

    public static int welcome = 2131231095;
  }

  public static final class id {
    private id() {}

    public static int Channel_main_category = 2131361798;

    public static int Movie_main_category = 2131361801;

    public static int Video_main_category = 2131361812;

    public static int about = 2131361813;

    public static int action_search = 2131361868;

    public static int appbar = 2131361882;

    public static int back = 2131361890;

    public static int before_populate = 2131361893;

    public static int bottom_navigation = 2131361899;

    public static int category = 2131361912;

    public static int circularProgressView = 2131361925;

    public static int circularProgressView_video = 2131361926;

    public static int clear = 2131361927;

    public static int customTextView = 2131361949;

    public static int custom_layout = 2131361950;

    public static int deletemovie = 2131361957;

    public static int deletevideo = 2131361958;

    public static int description_ = 2131361961;

    public static int detail_download = 2131361967;

    public static int detail_download_temp = 2131361968;

    public static int detail_view = 2131361969;

    public static int detail_view_temp = 2131361970;

    public static int download = 2131361979;

    public static int download_layout = 2131361980;

    public static int download_layout_temp = 2131361981;

    public static int download_msg = 2131361982;

    public static int drawerLayout = 2131361991;

    public static int exo_audio_track = 2131362009;

    public static int exo_bottom_bar = 2131362011;

    public static int exo_controls_background = 2131362018;

    public static int exo_next = 2131362030;

    public static int exo_prev = 2131362039;

    public static int exo_time = 2131362053;

    public static int footer = 2131362074;

    public static int forward = 2131362076;

    public static int game_heading = 2131362080;

    public static int genere_layout = 2131362081;

    public static int header = 2131362091;

    public static int headerimg = 2131362093;

    public static int holder_type = 2131362095;

    public static int hr_recycler_view = 2131362101;

    public static int image = 2131362107;

    public static int imageView = 2131362108;

    public static int imdb = 2131362109;

    public static int imgcontainer = 2131362111;

    public static int imgcontainer_video = 2131362112;

    public static int indicator = 2131362116;

    public static int introduction = 2131362118;

    public static int language = 2131362126;

    public static int latest_heading = 2131362127;

    public static int length_ = 2131362132;

    public static int list_channel = 2131362137;

    public static int lockablescroll = 2131362139;

    public static int logo = 2131362140;

    public static int lstMenu = 2131362141;

    public static int main_category = 2131362143;

    public static int main_layout = 2131362144;

    public static int main_layout_video = 2131362145;

    public static int menu_img = 2131362173;

    public static int movie_img = 2131362184;

    public static int movie_img_video = 2131362185;

    public static int movie_layout = 2131362186;

    public static int movie_name = 2131362187;

    public static int movie_view = 2131362188;

    public static int music_heading = 2131362213;

    public static int music_main_category = 2131362214;

    public static int music_recycler_view = 2131362215;

    public static int music_view = 2131362216;

    public static int musiclayout = 2131362217;

    public static int name = 2131362218;

    public static int nestedscroll = 2131362226;

    public static int next = 2131362230;

    public static int page_0 = 2131362248;

    public static int page_1 = 2131362249;

    public static int page_2 = 2131362250;

    public static int page_3 = 2131362251;

    public static int page_4 = 2131362252;

    public static int pager = 2131362253;

    public static int pager_header = 2131362254;

    public static int pager_image = 2131362255;

    public static int pbVideoLoading = 2131362264;

    public static int play = 2131362268;

    public static int play_bg = 2131362269;

    public static int playerView = 2131362270;

    public static int previous = 2131362275;

    public static int progress = 2131362277;

    public static int random_heading = 2131362281;

    public static int rated_layout = 2131362282;

    public static int rating = 2131362283;

    public static int rating_ = 2131362284;

    public static int realeated_header = 2131362286;

    public static int recycler = 2131362288;

    public static int related_list = 2131362290;

    public static int release_ = 2131362291;

    public static int resume_Movie_main_category = 2131362295;

    public static int resume_Video = 2131362296;

    public static int resume_movie = 2131362297;

    public static int resume_recycler_view = 2131362298;

    public static int resume_video_main_category = 2131362299;

    public static int resume_video_recycler_view = 2131362300;

    public static int reted = 2131362301;

    public static int sdk = 2131362319;

    public static int search_view = 2131362330;

    public static int seekbar = 2131362345;

    public static int send = 2131362349;

    public static int seperator = 2131362350;

    public static int seperator_ = 2131362351;

    public static int song_name = 2131362366;

    public static int sub_category = 2131362390;

    public static int suggestion_text = 2131362394;

    public static int surface = 2131362396;

    public static int text_name = 2131362425;

    public static int thumbnail_card = 2131362436;

    public static int thumbnail_card_video = 2131362437;

    public static int toolbar = 2131362443;

    public static int toolbar_title = 2131362444;

    public static int torrent_download = 2131362447;

    public static int type = 2131362458;

    public static int user_name = 2131362464;

    public static int video_des = 2131362468;

    public static int video_detail = 2131362469;

    public static int video_layout = 2131362470;

    public static int video_name = 2131362471;

    public static int video_surface = 2131362472;

    public static int video_view = 2131362473;

    public static int videodetail_temp = 2131362474;

    public static int videoimage = 2131362475;

    public static int view = 2131362476;

    public static int viewall_list = 2131362485;

    public static int viewall_progress = 2131362486;

    public static int vlc_button_play_pause = 2131362489;

    public static int vlc_overlay = 2131362490;

    public static int vr_recycler_view = 2131362491;

    public static int vrb_recycler_view = 2131362492;

    public static int watch_layout = 2131362493;

    public static int wath_online = 2131362494;

    public static int web = 2131362495;

    public static int web_view = 2131362496;

    public static int webtv_layout = 2131362497;

    public static int year = 2131362508;

    public static int year_imdb_layout = 2131362509;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131558428;

    public static int activity_main_new_design = 2131558429;

    public static int custom_exo_controller = 2131558431;

    public static int custom_name = 2131558432;

    public static int image_list_item = 2131558460;

    public static int list_item = 2131558462;

    public static int live_streaming = 2131558463;

    public static int menu_layout = 2131558483;

    public static int musc_detail_layout = 2131558516;

    public static int music_dec_customlayout = 2131558517;

    public static int recent_layout = 2131558536;

    public static int resume_movie_layout = 2131558537;

    public static int resume_video_layout = 2131558538;

    public static int rtmp = 2131558539;

    public static int show__array = 2131558543;

    public static int slidingimages_layout = 2131558544;

    public static int splash = 2131558546;

    public static int suggestion = 2131558547;

    public static int support = 2131558548;

    public static int tv_channel = 2131558552;

    public static int tv_custom_exo_controller = 2131558553;

    public static int video_detail = 2131558554;

    public static int video_layout = 2131558555;

    public static int viewall = 2131558556;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_navigation_menu = 2131689472;

    public static int menu_main = 2131689473;

    public static int recent_menu = 2131689474;

    public static int simple_menu = 2131689475;

    public static int video_menu = 2131689476;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int bg = 2131755008;

    public static int burger_menu = 2131755009;

    public static int c1 = 2131755010;

    public static int c2 = 2131755011;

    public static int downlad = 2131755012;

    public static int drawerbg = 2131755013;

    public static int expand = 2131755014;

    public static int home = 2131755015;

    public static int ic_launcher = 2131755016;

    public static int ic_launcher_foreground = 2131755017;

    public static int ic_launcher_round = 2131755018;

    public static int img_border = 2131755019;

    public static int img_border1 = 2131755020;

    public static int logo1 = 2131755021;

    public static int logog = 2131755022;

    public static int m1 = 2131755023;

    public static int m2 = 2131755024;

    public static int menu_logo1 = 2131755025;

    public static int menu_logso1 = 2131755026;

    public static int more = 2131755027;

    public static int movie = 2131755028;

    public static int movie_icon = 2131755029;

    public static int movie_screen = 2131755030;

    public static int movie_screen_crop = 2131755031;

    public static int music = 2131755032;

    public static int placeholder = 2131755033;

    public static int play = 2131755034;

    public static int recent = 2131755035;

    public static int s1 = 2131755036;

    public static int s2 = 2131755037;

    public static int search = 2131755038;

    public static int splah_logo1 = 2131755039;

    public static int splash_bg = 2131755040;

    public static int splash_icon = 2131755041;

    public static int support = 2131755042;

    public static int test = 2131755043;

    public static int test2 = 2131755044;

    public static int test3 = 2131755045;

    public static int transpent = 2131755046;

    public static int tshir = 2131755047;

    public static int v1 = 2131755048;

    public static int v2 = 2131755049;

    public static int video = 2131755050;

    public static int video_noimage = 2131755051;

    public static int webtv = 2131755052;

    public static int webtv_noimage = 2131755053;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131886108;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131951625;

    public static int AppThemeEditText = 2131951626;

    public static int CustomSpinnerDialog = 2131951902;

    public static int customSwitchStyle = 2131952758;
  }
}
