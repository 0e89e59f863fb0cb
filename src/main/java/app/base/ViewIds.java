/*
 * Holds a fixed table of int identifiers, one per name, as public static final fields of a final
 * class with no methods. The values form one unbroken run that rises by one in the order the names
 * sort as strings. In that order uppercase letters and digits come before lowercase letters and
 * the underscore, and a shorter prefix comes before its longer extensions. Most fields carry their
 * number where they are declared. The rest are blank finals that the static initializer at the end
 * fills in, and they slot into the same run, so every shown value is distinct. Nothing is shared
 * but these values, and no call order matters, except that the blank finals hold their numbers
 * only once the class has been initialized.
 */
package app.base;

/**
 * Every member is a static int, read as ViewIds.NAME, and the class being final means it cannot be
 * extended. Because no two shown values repeat, code that compares an id against these fields can
 * always tell any two of them apart.
 */
public final class ViewIds {
  /**
   * The run starts here, so ALT holds the lowest value shown and wrap_content at 2131362206 holds
   * the highest. No number inside the run is free, so adding a name in its sorted place while
   * keeping the run unbroken means shifting every value after it.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  public static final int FUNCTION = 2131361796;

  public static final int META = 2131361797;

  public static final int SHIFT = 2131361798;

  public static final int SYM = 2131361799;

  /**
   * Uppercase names sort before all lowercase ones, which is why TOP_START at 2131361801 is
   * followed directly by accessibility_action_clickable_span at 2131361802.
   */
  public static final int TOP_END = 2131361800;

  public static final int TOP_START = 2131361801;

  public static final int accessibility_action_clickable_span = 2131361802;

  /**
   * Numeric suffixes are ordered as text, not as numbers. _0 is 2131361803 and _1 is 2131361804,
   * then _10 through _19 take 2131361805 to 2131361814, and _2 comes only after them.
   */
  public static final int accessibility_custom_action_0 = 2131361803;

  public static final int accessibility_custom_action_1 = 2131361804;

  public static final int accessibility_custom_action_10 = 2131361805;

  public static final int accessibility_custom_action_11 = 2131361806;

  public static final int accessibility_custom_action_12 = 2131361807;

  public static final int accessibility_custom_action_13 = 2131361808;

  public static final int accessibility_custom_action_14 = 2131361809;

  public static final int accessibility_custom_action_15 = 2131361810;

  public static final int accessibility_custom_action_16 = 2131361811;

  public static final int accessibility_custom_action_17 = 2131361812;

  public static final int accessibility_custom_action_18 = 2131361813;

  public static final int accessibility_custom_action_19 = 2131361814;

  /**
   * The sequence returns to the single digit 2 at 2131361815, right after _19. The same rule puts
   * _20 through _29 next, so _3 waits until 2131361826.
   */
  public static final int accessibility_custom_action_2 = 2131361815;

  public static final int accessibility_custom_action_20 = 2131361816;

  public static final int accessibility_custom_action_21 = 2131361817;

  public static final int accessibility_custom_action_22 = 2131361818;

  public static final int accessibility_custom_action_23 = 2131361819;

  public static final int accessibility_custom_action_24 = 2131361820;

  public static final int accessibility_custom_action_25 = 2131361821;

  public static final int accessibility_custom_action_26 = 2131361822;

  public static final int accessibility_custom_action_27 = 2131361823;

  public static final int accessibility_custom_action_28 = 2131361824;

  public static final int 	accessibility_custom_action_29 = 2131361825;

  public static final int accessibility_custom_action_3 = 2131361826;

  public static final int accessibility_custom_action_30 = 2131361827;

  public static final int accessibility_custom_action_31 = 2131361828;

  public static final int accessibility_custom_action_4 = 2131361829;

  public static final int accessibility_custom_action_5 = 2131361830;

  public static final int accessibility_custom_action_6 = 2131361831;

  public static final int accessibility_custom_action_7 = 2131361832;

  public static final int accessibility_custom_action_8 = 2131361833;

  public static final int accessibility_custom_action_9 = 2131361834;

  /**
   * action0 sorts before action_bar because the digit 0 comes before the underscore in character
   * order, which gives it 2131361835, one below action_bar's 2131361836.
   */
  public static final int action0 = 2131361835;

  public static final int action_bar = 2131361836;

  public static final int action_bar_activity_content = 2131361837;

  public static final int action_bar_container = 2131361838;

  public static final int action_bar_root = 2131361839;

  public static final int action_bar_spinner = 2131361840;

  public static final int action_bar_subtitle = 2131361841;

  public static final int action_bar_title = 2131361842;

  public static final int action_clear_fav = 2131361843;

  public static final int action_container = 2131361844;

  public static final int action_context_bar = 2131361845;

  public static final int action_divider = 2131361846;

  public static final int action_image = 2131361847;

  public static final int action_menu_divider = 2131361848;

  public static final int action_menu_presenter = 2131361849;

  public static final int action_mode_bar = 2131361850;

  public static final int action_mode_bar_stub = 2131361851;

  public static final int action_mode_close_button = 2131361852;

  public static final int action_notification = 2131361853;

  public static final int action_search = 2131361854;

  public static final int action_text = 2131361855;

  public static final int actions = 2131361856;

  public static final int activity_chooser_view_content = 2131361857;

  public static final int add = 2131361858;

  public static final int adjust_height = 2131361859;

  public static final int adjust_width = 2131361860;

  public static final int alertTitle = 2131361861;

  public static final int all = 2131361862;

  public static final int always = 2131361863;

  public static final int async = 2131361864;

  public static final int auto = 2131361865;

  public static final int barrier = 2131361866;

  public static final int beginning = 2131361867;

  public static final int blocking = 2131361868;

  public static final int bottom = 2131361869;

  public static final int bottom_sheet = 2131361870;

  public static final int bottom_to_top = 2131361871;

  /**
   * First field declared without a value. The static block sets it to 2131361872, one more than
   * bottom_to_top's 2131361871, so the run stays unbroken even though the number is not written
   * here. Unlike the initialized fields, a blank final like this is not a compile-time constant.
   * Other classes read it at run time instead of copying the number in, and it cannot appear as a
   * switch case label.
   */
  public static final int btnApplyFilter;

  public static final int btnAsc;

  public static final int btnContact;

  public static final int btnDesc;

  public static final int btnFb;

  public static final int btnFilter;

  public static final int btnHeart;

  public static final int btnInsta;

  public static final int btnLinked;

  public static final int btnPlay;

  public static final int btnRate;

  public static final int btnSave;

  public static final int btnSend;

  public static final int btnShare;

  public static final int btnSnap;

  public static final int btnSubmitRating;

  public static final int btnTwitter;

  /**
   * btnWhatsApp is the last of eighteen blank finals in this group, which take 2131361872 to
   * 2131361889 in the order listed. buttonPanel below then resumes the written values at
   * 2131361890.
   */
  public static final int btnWhatsApp;

  public static final int buttonPanel = 2131361890;

  public static final int cancel_action = 2131361891;

  public static final int cancel_button = 2131361892;

  public static final int center = 2131361893;

  public static final int center_horizontal = 2131361894;

  public static final int center_vertical = 2131361895;

  public static final int chains = 2131361896;

  public static final int checkbox = 2131361897;

  public static final int checked = 2131361898;

  public static final int chip = 2131361899;

  public static final int chip_group = 2131361900;

  public static final int chronometer = 2131361901;

  public static final int clear_text = 2131361902;

  public static final int clip_horizontal = 2131361903;

  public static final int clip_vertical = 2131361904;

  public static final int collapseActionView = 2131361905;

  public static final int confirm_button = 2131361906;

  public static final int container = 2131361907;

  /**
   * content is a blank final between two constants: container is 2131361907 and contentPanel is
   * 2131361909. The static block fills the gap with 2131361908. A switch case label can use
   * container or contentPanel but not content.
   */
  public static final int content;

  public static final int contentPanel = 2131361909;

  public static final int coordinator = 2131361910;

  public static final int custom = 2131361911;

  public static final int customPanel = 2131361912;

  public static final int cut = 2131361913;

  public static final int dark = 2131361914;

  public static final int dataBinding = 2131361915;

  public static final int date_picker_actions = 2131361916;

  public static final int decor_content_parent = 2131361917;

  public static final int default_activity_button = 2131361918;

  public static final int design_bottom_sheet = 2131361919;

  public static final int design_menu_item_action_area = 2131361920;

  public static final int design_menu_item_action_area_stub = 2131361921;

  public static final int design_menu_item_text = 2131361922;

  public static final int design_navigation_view = 2131361923;

  public static final int dialog_button = 2131361924;

  public static final int dimensions = 2131361925;

  public static final int direct = 2131361926;

  public static final int disableHome = 2131361927;

  /**
   * The static block assigns drawer_layout 2131361928, which falls between disableHome at
   * 2131361927 and dropdown_menu at 2131361929.
   */
  public static final int drawer_layout;

  public static final int dropdown_menu = 2131361929;

  /**
   * The four ed-prefixed blank finals take 2131361930 to 2131361933 in the order listed. edSearch
   * comes before edit_query at 2131361934 because uppercase S sorts before lowercase i.
   */
  public static final int edEmail;

  public static final int edMessage;

  public static final int edName;

  public static final int edSearch;

  public static final int edit_query = 2131361934;

  public static final int end = 2131361935;

  public static final int end_padder = 2131361936;

  public static final int enterAlways = 2131361937;

  public static final int enterAlwaysCollapsed = 2131361938;

  public static final int exitUntilCollapsed = 2131361939;

  public static final int expand_activities_button = 2131361940;

  public static final int expanded_menu = 2131361941;

  public static final int fade = 2131361942;

  public static final int fill = 2131361943;

  public static final int fill_horizontal = 2131361944;

  public static final int fill_vertical = 2131361945;

  public static final int filled = 2131361946;

  public static final int filter_chip = 2131361947;

  public static final int fitToContents = 2131361948;

  public static final int fixed = 2131361949;

  public static final int forever = 2131361950;

  public static final int fragment_container_view_tag = 2131361951;

  public static final int ghost_view = 2131361952;

  public static final int ghost_view_holder = 2131361953;

  public static final int glide_custom_view_target_tag = 2131361954;

  public static final int gone = 2131361955;

  public static final int group_divider = 2131361956;

  public static final int groups = 2131361957;

  public static final int hideable = 2131361958;

  public static final int home = 2131361959;

  public static final int homeAsUp = 2131361960;

  /**
   * ibBack and ibSearch receive 2131361961 and 2131361962, just below icon at 2131361963.
   */
  public static final int ibBack;

  public static final int ibSearch;

  public static final int icon = 2131361963;

  public static final int icon_group = 2131361964;

  public static final int icon_only = 2131361965;

  public static final int ifRoom = 2131361966;

  public static final int image = 2131361967;

  public static final int info = 2131361968;

  public static final int invisible = 2131361969;

  public static final int italic = 2131361970;

  public static final int item_touch_helper_previous_elevation = 2131361971;

  /**
   * The iv-prefixed names mix both forms. ivArticle, ivAuthor and ivBanner are blank finals
   * holding 2131361972 to 2131361974, while ivCategory and ivCategoryDrawable write their numbers
   * here. Either way a value follows its name's sort position, so moving a field from one form to
   * the other keeps the run intact only if its number stays the same.
   */
  public static final int ivArticle;

  public static final int ivAuthor;

  public static final int ivBanner;

  public static final int ivCategory = 2131361975;

  public static final int ivCategoryDrawable = 2131361976;

  /**
   * ivCross is set to 2131361977 in the static block, which places it between ivCategoryDrawable
   * at 2131361976 and ivFavourite at 2131361978.
   */
  public static final int ivCross;

  public static final int ivFavourite = 2131361978;

  public static final int ivHeaderAvatar = 2131361979;

  /**
   * ivNext through ivPrevious take 2131361980 to 2131361983 from the static block. ivRecentArticle
   * writes its own 2131361984, and ivStop then gets 2131361985.
   */
  public static final int ivNext;

  public static final int ivPlaceHolder;

  public static final int ivPlayPause;

  public static final int ivPrevious;

  public static final int ivRecentArticle = 2131361984;

  public static final int ivStop;

  public static final int labeled = 2131361986;

  public static final int largeLabel = 2131361987;

  /**
   * layoutArticle at 2131361988 and layoutArticleDetailBottom at 2131361990 are blank finals on
   * either side of the written layoutArticleDetail at 2131361989. The shorter prefix sorting first
   * fixes this order.
   */
  public static final int layoutArticle;

  public static final int layoutArticleDetail = 2131361989;

  public static final int layoutArticleDetailBottom;

  /**
   * layoutCategory through layoutProfile are assigned 2131361991 to 2131361996, and
   * layoutSocialBottom follows with the written 2131361997.
   */
  public static final int layoutCategory;

  public static final int layoutContact;

  public static final int layoutFavourite;

  public static final int layoutHome;

  public static final int layoutMediaPlayer;

  public static final int layoutProfile;

  public static final int layoutSocialBottom = 2131361997;

  public static final int left = 2131361998;

  public static final int left_to_right = 2131361999;

  public static final int light = 2131362000;

  public static final int line1 = 2131362001;

  public static final int line3 = 2131362002;

  public static final int listMode = 2131362003;

  public static final int list_item = 2131362004;

  /**
   * The static block gives loader 2131362005, between list_item at 2131362004 and masked at
   * 2131362006.
   */
  public static final int loader;

  public static final int masked = 2131362006;

  public static final int media_actions = 2131362007;

  public static final int message = 2131362008;

  public static final int middle = 2131362009;

  public static final int mini = 2131362010;

  public static final int month_grid = 2131362011;

  public static final int month_navigation_bar = 2131362012;

  public static final int month_navigation_fragment_toggle = 2131362013;

  public static final int month_navigation_next = 2131362014;

  public static final int month_navigation_previous = 2131362015;

  public static final int month_title = 2131362016;

  /**
   * These names share one prefix, so they sort together and fill the single block from 2131362017
   * to 2131362036.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362017;

  public static final int mtrl_calendar_days_of_week = 2131362018;

  public static final int mtrl_calendar_frame = 2131362019;

  public static final int mtrl_calendar_main_pane = 2131362020;

  public static final int mtrl_calendar_months = 2131362021;

  public static final int mtrl_calendar_selection_frame = 2131362022;

  public static final int mtrl_calendar_text_input_frame = 2131362023;

  public static final int mtrl_calendar_year_selector_frame = 2131362024;

  public static final int mtrl_card_checked_layer_id = 2131362025;

  public static final int mtrl_child_content_container = 2131362026;

  public static final int mtrl_internal_children_alpha_tag = 2131362027;

  public static final int mtrl_picker_fullscreen = 2131362028;

  public static final int mtrl_picker_header = 2131362029;

  public static final int mtrl_picker_header_selection_text = 2131362030;

  public static final int mtrl_picker_header_title_and_selection = 2131362031;

  public static final int mtrl_picker_header_toggle = 2131362032;

  public static final int mtrl_picker_text_input_date = 2131362033;

  public static final int mtrl_picker_text_input_range_end = 2131362034;

  public static final int mtrl_picker_text_input_range_start = 2131362035;

  public static final int mtrl_picker_title_text = 2131362036;

  public static final int multiply = 2131362037;

  public static final int nav_controller_view_tag = 2131362038;

  public static final int nav_host_fragment = 2131362039;

  public static final int nav_host_fragment_container = 2131362040;

  public static final int nav_view = 2131362041;

  public static final int navigation_header_container = 2131362042;

  public static final int never = 2131362043;

  public static final int noScroll = 2131362044;

  public static final int none = 2131362045;

  public static final int normal = 2131362046;

  public static final int notification_background = 2131362047;

  public static final int notification_main_column = 2131362048;

  public static final int notification_main_column_container = 2131362049;

  public static final int off = 2131362050;

  public static final int on = 2131362051;

  public static final int onAttachStateChangeListener = 2131362052;

  public static final int onDateChanged = 2131362053;

  public static final int outline = 2131362054;

  public static final int packed = 2131362055;

  public static final int parallax = 2131362056;

  public static final int parent = 2131362057;

  public static final int parentPanel = 2131362058;

  public static final int parent_matrix = 2131362059;

  public static final int password_toggle = 2131362060;

  public static final int peekHeight = 2131362061;

  public static final int percent = 2131362062;

  public static final int pin = 2131362063;

  /**
   * playerSeekBar gets 2131362064. It sorts after pin and before progress_circular because l
   * follows i and precedes r.
   */
  public static final int playerSeekBar;

  public static final int progress_circular = 2131362065;

  public static final int progress_horizontal = 2131362066;

  public static final int radio = 2131362067;

  /**
   * radioGroup and ratingBar get 2131362068 and 2131362069. radio at 2131362067 precedes
   * radioGroup as its shorter prefix.
   */
  public static final int radioGroup;

  public static final int ratingBar;

  public static final int right = 2131362070;

  public static final int right_icon = 2131362071;

  public static final int right_side = 2131362072;

  public static final int right_to_left = 2131362073;

  public static final int rounded = 2131362074;

  /**
   * Six rv-prefixed blank finals fill 2131362075 to 2131362080, and save_non_transition_alpha
   * resumes the written numbers at 2131362081.
   */
  public static final int rvArticles;

  public static final int rvCategories;

  public static final int rvFavouriteArticles;

  public static final int rvMostWatchArticles;

  public static final int rvNotifications;

  public static final int rvRecentArticles;

  public static final int save_non_transition_alpha = 2131362081;

  public static final int save_overlay_view = 2131362082;

  public static final int scale = 2131362083;

  public static final int screen = 2131362084;

  public static final int scroll = 2131362085;

  public static final int scrollIndicatorDown = 2131362086;

  public static final int scrollIndicatorUp = 2131362087;

  public static final int scrollView = 2131362088;

  public static final int scrollable = 2131362089;

  public static final int search_badge = 2131362090;

  public static final int search_bar = 2131362091;

  public static final int search_button = 2131362092;

  public static final int search_close_btn = 2131362093;

  public static final int search_edit_frame = 2131362094;

  public static final int search_go_btn = 2131362095;

  public static final int search_mag_icon = 2131362096;

  public static final int search_plate = 2131362097;

  public static final int search_src_text = 2131362098;

  public static final int search_voice_btn = 2131362099;

  public static final int select_dialog_listview = 2131362100;

  public static final int selected = 2131362101;

  public static final int shortcut = 2131362102;

  public static final int showCustom = 2131362103;

  public static final int showHome = 2131362104;

  public static final int showTitle = 2131362105;

  public static final int skipCollapsed = 2131362106;

  public static final int slide = 2131362107;

  public static final int smallLabel = 2131362108;

  public static final int snackbar_action = 2131362109;

  public static final int snackbar_text = 2131362110;

  public static final int snap = 2131362111;

  public static final int snapMargins = 2131362112;

  public static final int spacer = 2131362113;

  /**
   * The four spinner fields take 2131362114 to 2131362117 from the static block, between spacer at
   * 2131362113 and split_action_bar at 2131362118.
   */
  public static final int spinnerAudioFile;

  public static final int spinnerCategory;

  public static final int spinnerPublishYear;

  public static final int spinnerSortBy;

  public static final int split_action_bar = 2131362118;

  public static final int spread = 2131362119;

  public static final int spread_inside = 2131362120;

  public static final int src_atop = 2131362121;

  public static final int src_in = 2131362122;

  public static final int src_over = 2131362123;

  public static final int standard = 2131362124;

  public static final int start = 2131362125;

  public static final int status_bar_latest_event_content = 2131362126;

  public static final int stretch = 2131362127;

  public static final int submenuarrow = 2131362128;

  public static final int submit_area = 2131362129;

  public static final int tabMode = 2131362130;

  public static final int tag_accessibility_actions = 2131362131;

  public static final int tag_accessibility_clickable_spans = 2131362132;

  public static final int tag_accessibility_heading = 2131362133;

  public static final int tag_accessibility_pane_title = 2131362134;

  public static final int tag_screen_reader_focusable = 2131362135;

  public static final int tag_transition_group = 2131362136;

  public static final int tag_unhandled_key_event_manager = 2131362137;

  public static final int tag_unhandled_key_listeners = 2131362138;

  public static final int test_checkbox_android_button_tint = 2131362139;

  public static final int test_checkbox_app_button_tint = 2131362140;

  public static final int text = 2131362141;

  public static final int text2 = 2131362142;

  public static final int textEnd = 2131362143;

  public static final int textSpacerNoButtons = 2131362144;

  public static final int textSpacerNoTitle = 2131362145;

  public static final int textStart = 2131362146;

  public static final int textWatcher = 2131362147;

  public static final int text_input_end_icon = 2131362148;

  public static final int text_input_start_icon = 2131362149;

  public static final int textinput_counter = 2131362150;

  public static final int textinput_error = 2131362151;

  public static final int textinput_helper_text = 2131362152;

  public static final int time = 2131362153;

  public static final int title = 2131362154;

  public static final int titleDividerNoCustom = 2131362155;

  public static final int title_template = 2131362156;

  public static final int to_left = 2131362157;

  public static final int to_right = 2131362158;

  /**
   * toolbar, toolbarTitle and toolbarTitleMid get 2131362159 to 2131362161, and top then carries
   * the written 2131362162.
   */
  public static final int toolbar;

  public static final int toolbarTitle;

  public static final int toolbarTitleMid;

  public static final int top = 2131362162;

  public static final int topPanel = 2131362163;

  public static final int top_to_bottom = 2131362164;

  public static final int touch_outside = 2131362165;

  public static final int transition_current_scene = 2131362166;

  public static final int transition_layout_save = 2131362167;

  public static final int transition_position = 2131362168;

  public static final int transition_scene_layoutid_cache = 2131362169;

  public static final int transition_transform = 2131362170;

  /**
   * The tv-prefixed group switches form irregularly. tvAbout at 2131362171 and tvAlertTitle at
   * 2131362172 come from the static block, and tvArticle writes 2131362173. Giving any of them a
   * number therefore means checking the neighbour on each side, whichever form that neighbour
   * uses.
   */
  public static final int tvAbout;

  public static final int tvAlertTitle;

  public static final int tvArticle = 2131362173;

  public static final int tvArticleBody;

  public static final int tvArticleTitle;

  public static final int tvAuthorName;

  /**
   * tvAuthorShort and tvBody write 2131362177 and 2131362178. The next three, tvCancel, tvCategory
   * and tvDate, take 2131362179 to 2131362181 from the static block.
   */
  public static final int tvAuthorShort = 2131362177;

  public static final int tvBody = 2131362178;

  public static final int tvCancel;

  public static final int tvCategory;

  public static final int tvDate;

  public static final int tvHeaderName = 2131362182;

  public static final int tvMostWatchArticles = 2131362183;

  public static final int tvRating;

  public static final int tvRecentArticles = 2131362185;

  public static final int tvTalal = 2131362186;

  /**
   * tvTime gets 2131362187, which falls between the written tvTalal at 2131362186 and tvTitle at
   * 2131362188.
   */
  public static final int tvTime;

  public static final int tvTitle = 2131362188;

  public static final int tvVersion = 2131362189;

  /**
   * tvViewAll and tvViewAllMostWatch take 2131362190 and 2131362191, and tvViews resumes at
   * 2131362192 because uppercase A sorts before lowercase s.
   */
  public static final int tvViewAll;

  public static final int tvViewAllMostWatch;

  public static final int tvViews = 2131362192;

  public static final int unchecked = 2131362193;

  public static final int uniform = 2131362194;

  public static final int unlabeled = 2131362195;

  public static final int up = 2131362196;

  public static final int useLogo = 2131362197;

  public static final int view = 2131362198;

  public static final int viewStroke = 2131362199;

  public static final int view_offset_helper = 2131362200;

  public static final int visible = 2131362201;

  public static final int visible_removing_fragment_view_tag = 2131362202;

  public static final int wide = 2131362203;

  public static final int withText = 2131362204;

  public static final int wrap = 2131362205;

  /**
   * Ends the run. wrap at 2131362205 comes just before it as the shorter prefix.
   */
  public static final int wrap_content = 2131362206;

  static {
    // This initializer runs once, when the class is initialized, and that happens before any code
    // outside can read one of these fields. Each field declared above without a value must be
    // assigned here exactly once: leaving one out or assigning one twice fails to compile. The
    // assignments follow the same sort order as the declarations.
    btnApplyFilter = 2131361872;
    btnAsc = 2131361873;
    btnContact = 2131361874;
    btnDesc = 2131361875;
    btnFb = 2131361876;
    btnFilter = 2131361877;
    btnHeart = 2131361878;
    btnInsta = 2131361879;
    btnLinked = 2131361880;
    btnPlay = 2131361881;
    btnRate = 2131361882;
    btnSave = 2131361883;
    btnSend = 2131361884;
    btnShare = 2131361885;
    btnSnap = 2131361886;
    btnSubmitRating = 2131361887;
    btnTwitter = 2131361888;
    btnWhatsApp = 2131361889;
    // The assigned values skip over whole ranges. content at 2131361908 follows btnWhatsApp at
    // 2131361889 because the eighteen numbers between them belong to fields that carry written
    // values.
    content = 2131361908;
    drawer_layout = 2131361928;
    edEmail = 2131361930;
    edMessage = 2131361931;
    edName = 2131361932;
    edSearch = 2131361933;
    // ibBack at 2131361961 comes well after edSearch at 2131361933, since the constants edit_query
    // through homeAsUp hold the 27 numbers between them.
    ibBack = 2131361961;
    ibSearch = 2131361962;
    // ivArticle at 2131361972 follows ibSearch at 2131361962. The nine numbers 2131361963 to
    // 2131361971 belong to the constants icon through item_touch_helper_previous_elevation.
    ivArticle = 2131361972;
    ivAuthor = 2131361973;
    ivBanner = 2131361974;
    ivCross = 2131361977;
    ivNext = 2131361980;
    ivPlaceHolder = 2131361981;
    ivPlayPause = 2131361982;
    ivPrevious = 2131361983;
    ivStop = 2131361985;
    layoutArticle = 2131361988;
    layoutArticleDetailBottom = 2131361990;
    layoutCategory = 2131361991;
    layoutContact = 2131361992;
    layoutFavourite = 2131361993;
    layoutHome = 2131361994;
    layoutMediaPlayer = 2131361995;
    layoutProfile = 2131361996;
    // loader at 2131362005 follows layoutProfile at 2131361996, leaving eight numbers for
    // layoutSocialBottom through list_item, all written above.
    loader = 2131362005;
    playerSeekBar = 2131362064;
    radioGroup = 2131362068;
    ratingBar = 2131362069;
    // The six rv assignments are consecutive, 2131362075 to 2131362080, with no written field
    // among them.
    rvArticles = 2131362075;
    rvCategories = 2131362076;
    rvFavouriteArticles = 2131362077;
    rvMostWatchArticles = 2131362078;
    rvNotifications = 2131362079;
    rvRecentArticles = 2131362080;
    spinnerAudioFile = 2131362114;
    spinnerCategory = 2131362115;
    spinnerPublishYear = 2131362116;
    spinnerSortBy = 2131362117;
    // toolbar follows spinnerSortBy at 2131362117, leaving forty-one numbers for the written
    // fields split_action_bar through transition_transform.
    toolbar = 2131362159;
    toolbarTitle = 2131362160;
    toolbarTitleMid = 2131362161;
    tvAbout = 2131362171;
    tvAlertTitle = 2131362172;
    tvArticleBody = 2131362174;
    tvArticleTitle = 2131362175;
    tvAuthorName = 2131362176;
    tvCancel = 2131362179;
    tvCategory = 2131362180;
    tvDate = 2131362181;
    tvRating = 2131362184;
    tvTime = 2131362187;
    tvViewAll = 2131362190;
    // tvViewAllMostWatch at 2131362191 is the highest value assigned here. The higher numbers, up
    // to 2131362206, all belong to fields that carry written values.
    tvViewAllMostWatch = 2131362191;
  }
}
