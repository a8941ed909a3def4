/*
 * Holds a flat table of named int id constants, one per view or attribute name, with no methods.
 * Names appear in sorted order, and the values rise strictly in that same order, though with gaps.
 * Most fields are compile-time constants. Nine blank finals are filled in the static block
 * instead, so they behave differently when read from other classes. The class is abstract and
 * holds only static members, so it is used through its fields and never as an object.
 */
package app.layout;

abstract public class ViewIds {
    /**
     * Starts a run of 33 consecutive values that covers this field and all 32 numbered custom
     * actions.
     */
    final public static int accessibility_action_clickable_span = 2131361816;
    /**
     * The numbered actions are ordered by name as text, not by number, so action_1 is followed
     * directly by action_10.
     */
    final public static int accessibility_custom_action_0 = 2131361817;
    final public static int accessibility_custom_action_1 = 2131361818;
    final public static int accessibility_custom_action_10 = 2131361819;
    final public static int accessibility_custom_action_11 = 2131361820;
    final public static int accessibility_custom_action_12 = 2131361821;
    final public static int accessibility_custom_action_13 = 2131361822;
    final public static int accessibility_custom_action_14 = 2131361823;
    final public static int accessibility_custom_action_15 = 2131361824;
    final public static int accessibility_custom_action_16 = 2131361825;
    final public static int accessibility_custom_action_17 = 2131361826;
    final public static int accessibility_custom_action_18 = 2131361827;
    final public static int accessibility_custom_action_19 = 2131361828;
    /**
     * Because of the text ordering, action_2 follows action_19, so an id cannot be worked out from
     * the numeric suffix.
     */
    final public static int accessibility_custom_action_2 = 2131361829;
    final public static int accessibility_custom_action_20 = 2131361830;
    final public static int accessibility_custom_action_21 = 2131361831;
    final public static int accessibility_custom_action_22 = 2131361832;
    final public static int accessibility_custom_action_23 = 2131361833;
    final public static int accessibility_custom_action_24 = 2131361834;
    final public static int accessibility_custom_action_25 = 2131361835;
    final public static int accessibility_custom_action_26 = 2131361836;
    final public static int accessibility_custom_action_27 = 2131361837;
    final public static int accessibility_custom_action_28 = 2131361838;
    final public static int accessibility_custom_action_29 = 2131361839;
    final public static int accessibility_custom_action_3 = 2131361840;
    final public static int accessibility_custom_action_30 = 2131361841;
    final public static int accessibility_custom_action_31 = 2131361842;
    final public static int accessibility_custom_action_4 = 2131361843;
    final public static int accessibility_custom_action_5 = 2131361844;
    final public static int accessibility_custom_action_6 = 2131361845;
    final public static int accessibility_custom_action_7 = 2131361846;
    final public static int accessibility_custom_action_8 = 2131361847;
    final public static int accessibility_custom_action_9 = 2131361848;
    /**
     * From action_bar to activity_chooser_view_content, the values run without a gap; the jump
     * before action_bar breaks the run from the accessibility block.
     */
    final public static int action_bar = 2131361852;
    final public static int action_bar_activity_content = 2131361853;
    final public static int action_bar_container = 2131361854;
    final public static int action_bar_root = 2131361855;
    final public static int action_bar_spinner = 2131361856;
    final public static int action_bar_subtitle = 2131361857;
    final public static int action_bar_title = 2131361858;
    final public static int action_container = 2131361859;
    final public static int action_context_bar = 2131361860;
    final public static int action_divider = 2131361861;
    final public static int action_image = 2131361862;
    final public static int action_menu_divider = 2131361863;
    final public static int action_menu_presenter = 2131361864;
    final public static int action_mode_bar = 2131361865;
    final public static int action_mode_bar_stub = 2131361866;
    final public static int action_mode_close_button = 2131361867;
    final public static int action_text = 2131361868;
    final public static int actions = 2131361869;
    final public static int activity_chooser_view_content = 2131361870;
    /**
     * From here on, neighbouring names often have gaps between their values, so no id can be
     * inferred from the one next to it.
     */
    final public static int add = 2131361876;
    final public static int alertTitle = 2131361893;
    final public static int async = 2131361917;
    /**
     * A blank final with no initializer, set in the static block; it is not a constant variable,
     * so it cannot serve as a switch case label.
     */
    final public static int barBackground;
    final public static int barCardView;
    final public static int barProgress;
    /**
     * Goes back to constant initializers; its value still sits above the three bar fields set in
     * the static block.
     */
    final public static int blocking = 2131361969;
    final public static int buttonPanel = 2131362019;
    final public static int checkbox = 2131362062;
    final public static int checked = 2131362067;
    final public static int chronometer = 2131362069;
    /**
     * Set in the static block; its value falls just below content, so the sorted order still
     * holds.
     */
    final public static int container;
    final public static int content = 2131362124;
    final public static int contentPanel = 2131362126;
    final public static int custom = 2131362172;
    final public static int customPanel = 2131362173;
    final public static int decor_content_parent = 2131362185;
    final public static int default_activity_button = 2131362186;
    final public static int dialog_button = 2131362201;
    final public static int edit_query = 2131362265;
    final public static int expand_activities_button = 2131362353;
    final public static int expanded_menu = 2131362354;
    final public static int forever = 2131362460;
    final public static int group_divider = 2131362501;
    final public static int home = 2131362513;
    final public static int icon = 2131362527;
    final public static int icon_group = 2131362539;
    final public static int image = 2131362552;
    final public static int info = 2131362568;
    final public static int inside = 2131362584;
    final public static int italic = 2131362703;
    final public static int line1 = 2131362768;
    final public static int line3 = 2131362769;
    final public static int listMode = 2131362771;
    final public static int list_item = 2131362772;
    /**
     * Set in the static block to the value just below maxPlaceholderLayout.
     */
    final public static int maxPlaceholder;
    final public static int maxPlaceholderLayout = 2131362832;
    final public static int message = 2131363011;
    final public static int middle = 2131363012;
    /**
     * Set in the static block to the value just below minPlaceholderLayout.
     */
    final public static int minPlaceholder;
    final public static int minPlaceholderLayout = 2131363014;
    final public static int multiply = 2131363055;
    final public static int none = 2131363088;
    final public static int normal = 2131363089;
    final public static int notification_background = 2131363091;
    final public static int notification_main_column = 2131363092;
    final public static int notification_main_column_container = 2131363093;
    final public static int off = 2131363095;
    final public static int on = 2131363100;
    final public static int outside = 2131363135;
    final public static int parentPanel = 2131363144;
    final public static int progress_circular = 2131363197;
    final public static int progress_horizontal = 2131363198;
    final public static int radio = 2131363205;
    final public static int right_icon = 2131363244;
    final public static int right_side = 2131363246;
    final public static int screen = 2131363285;
    final public static int scrollIndicatorDown = 2131363287;
    final public static int scrollIndicatorUp = 2131363288;
    final public static int scrollView = 2131363289;
    /**
     * The ten search fields through search_voice_btn take consecutive values.
     */
    final public static int search_badge = 2131363296;
    final public static int search_bar = 2131363297;
    final public static int search_button = 2131363298;
    final public static int search_close_btn = 2131363299;
    final public static int search_edit_frame = 2131363300;
    final public static int search_go_btn = 2131363301;
    final public static int search_mag_icon = 2131363302;
    final public static int search_plate = 2131363303;
    final public static int search_src_text = 2131363304;
    final public static int search_voice_btn = 2131363305;
    final public static int select_dialog_listview = 2131363318;
    final public static int shortcut = 2131363333;
    final public static int spacer = 2131363383;
    final public static int split_action_bar = 2131363403;
    /**
     * These three src_ fields take consecutive values.
     */
    final public static int src_atop = 2131363413;
    final public static int src_in = 2131363414;
    final public static int src_over = 2131363415;
    final public static int submenuarrow = 2131363433;
    final public static int submit_area = 2131363434;
    final public static int tabMode = 2131363444;
    /**
     * The four tag_accessibility fields take consecutive values; the tag fields after them do not
     * continue that run.
     */
    final public static int tag_accessibility_actions = 2131363448;
    final public static int tag_accessibility_clickable_spans = 2131363449;
    final public static int tag_accessibility_heading = 2131363450;
    final public static int tag_accessibility_pane_title = 2131363451;
    final public static int tag_screen_reader_focusable = 2131363457;
    final public static int tag_transition_group = 2131363460;
    final public static int tag_unhandled_key_event_manager = 2131363461;
    final public static int tag_unhandled_key_listeners = 2131363462;
    final public static int text = 2131363472;
    final public static int text2 = 2131363473;
    final public static int textSpacerNoButtons = 2131363508;
    final public static int textSpacerNoTitle = 2131363509;
    /**
     * With thumbCardView and thumbPlaceholder, forms a consecutive run set in the static block,
     * ending just before time.
     */
    final public static int thumb;
    final public static int thumbCardView;
    final public static int thumbPlaceholder;
    final public static int time = 2131363535;
    final public static int title = 2131363539;
    final public static int titleDividerNoCustom = 2131363540;
    final public static int title_template = 2131363544;
    final public static int topPanel = 2131363557;
    final public static int unchecked = 2131363611;
    final public static int uniform = 2131363613;
    final public static int up = 2131363615;
    /**
     * Holds the largest value in the table.
     */
    final public static int wrap_content = 2131363690;

    static {
        // Reading any of these fields from another class triggers initialization of this class
        // first, because they are not inlined as constants.
        barBackground = 2131361945;
        barCardView = 2131361946;
        barProgress = 2131361947;
        // Keeps container one below content, matching the sorted order of the constant fields.
        container = 2131362123;
        // Each placeholder value sits one below its matching Layout constant.
        maxPlaceholder = 2131362831;
        minPlaceholder = 2131363013;
        // These three values sit directly before time, so the static-block fields fit into the
        // same rising sequence.
        thumb = 2131363532;
        thumbCardView = 2131363533;
        thumbPlaceholder = 2131363534;
    }
}
