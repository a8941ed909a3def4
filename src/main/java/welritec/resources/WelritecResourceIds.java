/*
 * Holds integer ids for named button, design and native style entries as static final fields of
 * one abstract class, with no methods. Most fields carry their value in the declaration and are
 * constant variables, while 17 are blank finals that get their values in the static initializer at
 * the bottom. Together the two kinds form one unbroken run of consecutive values, with the static
 * block filling exactly the holes the inline fields leave. A separate pair of track tint ids sits
 * far above that run. Callers only read the fields, and nothing in the class changes them after
 * class initialization.
 */
package welritec.resources;

/**
 * Marked abstract, so the class cannot be instantiated with new itself. Every member is static and
 * is reached through the class name, so no instance is needed for any of them.
 */
public abstract class WelritecResourceIds {
   /**
    * Fields that have an initializer here are constant variables. Code compiled against this class
    * holds its own copy of the number, so changing a value here does nothing for those classes
    * until they are recompiled. From this field through
    * welritec_native_web_payment_background_color, the values rise by exactly one per name, in the
    * alphabetical order of the names.
    */
   public static final int welritec_button_background_color = 2130969787;
   /**
    * One above welritec_button_background_color: 2130969787 + 1 = 2130969788. The next two button
    * entries continue the same step up to 2130969790.
    */
   public static final int welritec_button_desc = 2130969788;
   public static final int welritec_button_icon = 2130969789;
   public static final int welritec_button_text_color = 2130969790;
   /**
    * The welritec_design entries begin here and continue the run without a gap, from 2130969791 up
    * to welritec_design_ui_block_background_color at 2130969915, which is 125 values, all of them
    * inline constants.
    */
   public static final int welritec_design_assistant_tiny_solid_rounded_background = 2130969791;
   public static final int welritec_design_athena_gradient_end = 2130969792;
   public static final int welritec_design_athena_gradient_start = 2130969793;
   /**
    * The background gradient entries are grouped by z level. z0 has only start entries, three of
    * them, while z1 to z4 each have an end and a start for each of three name suffixes. That makes
    * 3 + 4 × 6 = 27 values, from 2130969794 to 2130969820.
    */
   public static final int welritec_design_background_gradient_z0_athena_start = 2130969794;
   public static final int welritec_design_background_gradient_z0_joy_start = 2130969795;
   public static final int welritec_design_background_gradient_z0_sbol_start = 2130969796;
   public static final int welritec_design_background_gradient_z1_athena_end = 2130969797;
   public static final int welritec_design_background_gradient_z1_athena_start = 2130969798;
   public static final int welritec_design_background_gradient_z1_joy_end = 2130969799;
   public static final int welritec_design_background_gradient_z1_joy_start = 2130969800;
   public static final int welritec_design_background_gradient_z1_sbol_end = 2130969801;
   public static final int welritec_design_background_gradient_z1_sbol_start = 2130969802;
   public static final int welritec_design_background_gradient_z2_athena_end = 2130969803;
   public static final int welritec_design_background_gradient_z2_athena_start = 2130969804;
   public static final int welritec_design_background_gradient_z2_joy_end = 2130969805;
   public static final int welritec_design_background_gradient_z2_joy_start = 2130969806;
   public static final int welritec_design_background_gradient_z2_sbol_end = 2130969807;
   public static final int welritec_design_background_gradient_z2_sbol_start = 2130969808;
   public static final int welritec_design_background_gradient_z3_athena_end = 2130969809;
   public static final int welritec_design_background_gradient_z3_athena_start = 2130969810;
   public static final int welritec_design_background_gradient_z3_joy_end = 2130969811;
   public static final int welritec_design_background_gradient_z3_joy_start = 2130969812;
   public static final int welritec_design_background_gradient_z3_sbol_end = 2130969813;
   public static final int welritec_design_background_gradient_z3_sbol_start = 2130969814;
   public static final int welritec_design_background_gradient_z4_athena_end = 2130969815;
   public static final int welritec_design_background_gradient_z4_athena_start = 2130969816;
   public static final int welritec_design_background_gradient_z4_joy_end = 2130969817;
   public static final int welritec_design_background_gradient_z4_joy_start = 2130969818;
   public static final int welritec_design_background_gradient_z4_sbol_end = 2130969819;
   public static final int welritec_design_background_gradient_z4_sbol_start = 2130969820;
   public static final int welritec_design_bottom_sheet_color_background = 2130969821;
   /**
    * Fifteen button entries run from 2130969822 to 2130969836 in the same alphabetical order, so
    * global_black precedes global_white and primary precedes secondary.
    */
   public static final int welritec_design_button_checked = 2130969822;
   public static final int welritec_design_button_critical = 2130969823;
   public static final int welritec_design_button_global_black_default = 2130969824;
   public static final int welritec_design_button_global_black_secondary = 2130969825;
   public static final int welritec_design_button_global_black_transparent = 2130969826;
   public static final int welritec_design_button_global_white_default = 2130969827;
   public static final int welritec_design_button_global_white_secondary = 2130969828;
   public static final int welritec_design_button_primary_athena = 2130969829;
   public static final int welritec_design_button_primary_default = 2130969830;
   public static final int welritec_design_button_primary_joy = 2130969831;
   public static final int welritec_design_button_primary_sbol = 2130969832;
   public static final int welritec_design_button_secondary_clear = 2130969833;
   public static final int welritec_design_button_secondary_default = 2130969834;
   public static final int welritec_design_button_success = 2130969835;
   public static final int welritec_design_button_warning = 2130969836;
   public static final int welritec_design_card_elevation = 2130969837;
   public static final int welritec_design_color_card_background = 2130969838;
   public static final int welritec_design_color_input_field_background = 2130969839;
   /**
    * The liquid entries step by one id per level name: 10 maps to 2130969840 and 60 to 2130969845,
    * six values in all. The number in the name is not the offset from anything.
    */
   public static final int welritec_design_color_liquid_10 = 2130969840;
   public static final int welritec_design_color_liquid_20 = 2130969841;
   public static final int welritec_design_color_liquid_30 = 2130969842;
   public static final int welritec_design_color_liquid_40 = 2130969843;
   public static final int welritec_design_color_liquid_50 = 2130969844;
   public static final int welritec_design_color_liquid_60 = 2130969845;
   public static final int welritec_design_color_secondary = 2130969846;
   public static final int welritec_design_color_solid_accent = 2130969847;
   public static final int welritec_design_color_solid_action = 2130969848;
   public static final int welritec_design_color_solid_black = 2130969849;
   public static final int welritec_design_color_solid_brand = 2130969850;
   public static final int welritec_design_color_solid_critical = 2130969851;
   public static final int welritec_design_color_solid_disabled = 2130969852;
   public static final int welritec_design_color_solid_inverse = 2130969853;
   public static final int welritec_design_color_solid_transparent = 2130969854;
   public static final int welritec_design_color_solid_warning = 2130969855;
   public static final int welritec_design_color_solid_white = 2130969856;
   public static final int welritec_design_color_suggest_background = 2130969857;
   public static final int welritec_design_color_surface_global = 2130969858;
   public static final int welritec_design_color_surface_solid_1 = 2130969859;
   public static final int welritec_design_color_surface_solid_2 = 2130969860;
   public static final int welritec_design_color_surface_solid_3 = 2130969861;
   public static final int welritec_design_color_surface_transparent_1 = 2130969862;
   public static final int welritec_design_color_surface_transparent_2 = 2130969863;
   public static final int welritec_design_color_surface_transparent_3 = 2130969864;
   public static final int welritec_design_color_transparent = 2130969865;
   /**
    * font_family with no suffix, at 2130969866, sorts ahead of its bold, medium, regular and
    * semibold forms, which take 2130969867 to 2130969870.
    */
   public static final int welritec_design_font_family = 2130969866;
   public static final int welritec_design_font_family_bold = 2130969867;
   public static final int welritec_design_font_family_medium = 2130969868;
   public static final int welritec_design_font_family_regular = 2130969869;
   public static final int welritec_design_font_family_semibold = 2130969870;
   public static final int welritec_design_gradient_view_height = 2130969871;
   public static final int welritec_design_icons_inverse = 2130969872;
   public static final int welritec_design_icons_primary = 2130969873;
   public static final int welritec_design_icons_secondary = 2130969874;
   public static final int welritec_design_icons_tertiary = 2130969875;
   public static final int welritec_design_joy_gradient_end = 2130969876;
   public static final int welritec_design_joy_gradient_start = 2130969877;
   public static final int welritec_design_list_active_item = 2130969878;
   public static final int welritec_design_lowram_background_athena = 2130969879;
   public static final int welritec_design_lowram_background_const = 2130969880;
   public static final int welritec_design_lowram_background_friend = 2130969881;
   public static final int welritec_design_lowram_background_joy = 2130969882;
   public static final int welritec_design_lowram_background_sbol = 2130969883;
   public static final int welritec_design_sbol_gradient_end = 2130969884;
   public static final int welritec_design_sbol_gradient_start = 2130969885;
   public static final int welritec_design_speech_bubble_received = 2130969886;
   public static final int welritec_design_speech_bubble_sent = 2130969887;
   /**
    * main_p15 sorts ahead of p00 because m comes before p. So p15 here, at 2130969888, has a lower
    * id than p00 at 2130969889, and p00 to p14 then run up to 2130969903.
    */
   public static final int welritec_design_tiny_gradient_main_p15_color = 2130969888;
   public static final int welritec_design_tiny_gradient_p00_color = 2130969889;
   public static final int welritec_design_tiny_gradient_p01_color = 2130969890;
   public static final int welritec_design_tiny_gradient_p02_color = 2130969891;
   public static final int welritec_design_tiny_gradient_p03_color = 2130969892;
   public static final int welritec_design_tiny_gradient_p04_color = 2130969893;
   public static final int welritec_design_tiny_gradient_p05_color = 2130969894;
   public static final int welritec_design_tiny_gradient_p06_color = 2130969895;
   public static final int welritec_design_tiny_gradient_p07_color = 2130969896;
   public static final int welritec_design_tiny_gradient_p08_color = 2130969897;
   public static final int welritec_design_tiny_gradient_p09_color = 2130969898;
   public static final int welritec_design_tiny_gradient_p10_color = 2130969899;
   public static final int welritec_design_tiny_gradient_p11_color = 2130969900;
   public static final int welritec_design_tiny_gradient_p12_color = 2130969901;
   public static final int welritec_design_tiny_gradient_p13_color = 2130969902;
   public static final int welritec_design_tiny_gradient_p14_color = 2130969903;
   /**
    * The type color entries run from 2130969904 to 2130969913.
    * welritec_design_type_speech_bubble_sent follows at 2130969914 because type_s sorts after
    * type_c.
    */
   public static final int welritec_design_type_color_accent_athena = 2130969904;
   public static final int welritec_design_type_color_brand = 2130969905;
   public static final int welritec_design_type_color_critical = 2130969906;
   public static final int welritec_design_type_color_default = 2130969907;
   public static final int welritec_design_type_color_hint = 2130969908;
   public static final int welritec_design_type_color_inverse = 2130969909;
   public static final int welritec_design_type_color_link = 2130969910;
   public static final int welritec_design_type_color_secondary = 2130969911;
   public static final int welritec_design_type_color_tertiary = 2130969912;
   public static final int welritec_design_type_color_warning = 2130969913;
   public static final int welritec_design_type_speech_bubble_sent = 2130969914;
   public static final int welritec_design_ui_block_background_color = 2130969915;
   /**
    * The welritec_native entries continue straight after the design block: 2130969915 + 1 =
    * 2130969916. From this point, blank finals are mixed in with inline constants.
    */
   public static final int welritec_native_additional_label_bg_color = 2130969916;
   public static final int welritec_native_additional_label_color = 2130969917;
   public static final int welritec_native_background_card_saving = 2130969918;
   public static final int welritec_native_background_card_saving_label_style = 2130969919;
   /**
    * Blank final with no initializer, so it is not a constant variable. Code compiled against the
    * class reads the field at run time instead of holding a copy, so its value, 2130969920 from
    * the static block, follows this class without recompiling callers. It also cannot be used as a
    * switch case label or an annotation value, which need compile-time constants.
    */
   public static final int welritec_native_bg_input_field;
   /**
    * Also a blank final, set to 2130969921 in the static block. Reading any blank final here from
    * another class causes this class to be initialized first. Reading an inline constant does not.
    */
   public static final int welritec_native_bg_input_field_error;
   public static final int welritec_native_bg_offer_area = 2130969922;
   /**
    * welritec_native_button_bistro_background_color and welritec_native_button_bistro_foreground_color
    * are assigned 2130969923 and 2130969924 in the static block. Their neighbors
    * welritec_native_bg_offer_area at 2130969922 and welritec_native_button_sbolpay_color at
    * 2130969926 are inline constants.
    */
   public static final int welritec_native_button_bistro_background_color;
   public static final int welritec_native_button_bistro_foreground_color;
   public static final int welritec_native_button_primary_color;
   /**
    * This constant, 2130969926, sits between two values that are assigned in the static block:
    * welritec_native_button_primary_color at 2130969925 and welritec_native_button_secondary_color at
    * 2130969927. Changing one of the three risks a clash with the others.
    */
   public static final int welritec_native_button_sbolpay_color = 2130969926;
   /**
    * Set to 2130969927 in the static block. The inline welritec_native_button_text_font follows at
    * 2130969928.
    */
   public static final int welritec_native_button_secondary_color;
   public static final int welritec_native_button_text_font = 2130969928;
   /**
    * This field and the three blank finals after it take 2130969929 through 2130969932 in the
    * static block. The inline run then resumes at welritec_native_caption_font with 2130969933.
    */
   public static final int welritec_native_button_text_primary_color;
   public static final int welritec_native_button_text_secondary_color;
   public static final int welritec_native_button_tinkoff_background_color;
   public static final int welritec_native_button_tinkoff_foreground_color;
   public static final int welritec_native_caption_font = 2130969933;
   public static final int welritec_native_caption_label_color = 2130969934;
   public static final int welritec_native_caption_label_color_grey = 2130969935;
   public static final int welritec_native_card_icon = 2130969936;
   public static final int welritec_native_card_item_background_color = 2130969937;
   public static final int welritec_native_card_saving_action_label_text = 2130969938;
   public static final int welritec_native_card_saving_decline_label_text = 2130969939;
   public static final int welritec_native_card_saving_title_label_text = 2130969940;
   public static final int welritec_native_card_widget_card_caption_color = 2130969941;
   /**
    * Assigned 2130969942 in the static block. That is one above
    * welritec_native_card_widget_card_caption_color and one below
    * welritec_native_card_widget_card_chevron_res.
    */
   public static final int welritec_native_card_widget_card_change_card_color;
   public static final int welritec_native_card_widget_card_chevron_res = 2130969943;
   /**
    * Blank final set to 2130969944. That is one above the chevron entry at 2130969943 and one
    * below welritec_native_default_label_color at 2130969945.
    */
   public static final int welritec_native_default_background_color;
   public static final int welritec_native_default_label_color = 2130969945;
   public static final int welritec_native_divider_color = 2130969946;
   public static final int welritec_native_enter_sms_coder_color = 2130969947;
   public static final int welritec_native_error_color = 2130969948;
   /**
    * These three native font family ids, 2130969949 to 2130969951, are separate from the design
    * font family ids at 2130969866 to 2130969870, even where the suffix matches.
    */
   public static final int welritec_native_font_family_bold = 2130969949;
   public static final int welritec_native_font_family_medium = 2130969950;
   public static final int welritec_native_font_family_regular = 2130969951;
   /**
    * Assigned 2130969952 in the static block. It sits between welritec_native_font_family_regular at
    * 2130969951 and welritec_native_headline_color at 2130969953.
    */
   public static final int welritec_native_header_title;
   public static final int welritec_native_headline_color = 2130969953;
   /**
    * ic_ sorts before icon_ because the underscore orders before o. So
    * welritec_native_ic_pay_success at 2130969958 comes before welritec_native_icon_close_res at
    * 2130969959.
    */
   public static final int welritec_native_ic_back = 2130969954;
   public static final int welritec_native_ic_clear = 2130969955;
   public static final int welritec_native_ic_close_webview = 2130969956;
   public static final int welritec_native_ic_mobile_widget_color_res = 2130969957;
   public static final int welritec_native_ic_pay_success = 2130969958;
   public static final int welritec_native_icon_close_res = 2130969959;
   public static final int welritec_native_input_field_background_focused_color = 2130969960;
   public static final int welritec_native_input_field_background_unfocused_color = 2130969961;
   public static final int welritec_native_input_field_hint_color = 2130969962;
   /**
    * welritec_native_invoice_icon and welritec_native_loading_icon take 2130969963 and 2130969964 from
    * the static block. That keeps the run unbroken from welritec_native_input_field_hint_color at
    * 2130969962 to welritec_native_loading_screen_background at 2130969965.
    */
   public static final int welritec_native_invoice_icon;
   public static final int welritec_native_loading_icon;
   public static final int welritec_native_loading_screen_background = 2130969965;
   public static final int welritec_native_mobile_widget_icon = 2130969966;
   /**
    * Blank final set to 2130969967. It fills the one-value gap between
    * welritec_native_mobile_widget_icon at 2130969966 and welritec_native_payment_error_background
    * at 2130969968.
    */
   public static final int welritec_native_offer_item_background_color;
   /**
    * The payment error and payment success entries take 2130969968 through 2130969974 in
    * alphabetical order, error before success.
    */
   public static final int welritec_native_payment_error_background = 2130969968;
   public static final int welritec_native_payment_error_icon = 2130969969;
   public static final int welritec_native_payment_error_icon_margin_text = 2130969970;
   public static final int welritec_native_payment_error_icon_margin_top = 2130969971;
   public static final int welritec_native_payment_success_background = 2130969972;
   public static final int welritec_native_payment_success_icon = 2130969973;
   public static final int welritec_native_payment_success_icon_margin = 2130969974;
   public static final int welritec_native_progress_color = 2130969975;
   public static final int welritec_native_ripple_color = 2130969976;
   public static final int welritec_native_sbolpay_icon = 2130969977;
   /**
    * Assigned 2130969978 in the static block, between welritec_native_sbolpay_icon at 2130969977 and
    * welritec_native_secondary_label_color at 2130969979.
    */
   public static final int welritec_native_sbolpay_payment_icon;
   public static final int welritec_native_secondary_label_color = 2130969979;
   public static final int welritec_native_selector_payment_way_res = 2130969980;
   public static final int welritec_native_send_message_color = 2130969981;
   public static final int welritec_native_send_message_color_waiting = 2130969982;
   /**
    * Alphabetical order puts the skeleton end color, at 2130969983, ahead of the start color at
    * 2130969984. The lower id here does not mean the start.
    */
   public static final int welritec_native_skeleton_background_end_color = 2130969983;
   public static final int welritec_native_skeleton_background_start_color = 2130969984;
   public static final int welritec_native_text_body_2_font = 2130969985;
   public static final int welritec_native_text_secondary_font = 2130969986;
   public static final int welritec_native_tinkoff_widget_icon = 2130969987;
   public static final int welritec_native_toggle_button_checked_color = 2130969988;
   public static final int welritec_native_toggle_button_unchecked_color = 2130969989;
   public static final int welritec_native_web_pay_widget_icon = 2130969990;
   /**
    * Last value of the consecutive run. Counting from welritec_button_background_color, 2130969991
    * − 2130969787 + 1 = 205 ids, one per field, of which 17 are blank finals set in the static
    * block.
    */
   public static final int welritec_native_web_payment_background_color = 2130969991;
   /**
    * The two track tint ids break the run of consecutive values and start at 2130970476. Only
    * these two are consecutive with each other. Nothing between them and the welritec block is
    * defined in this class.
    */
   public static final int track_checked_tint = 2130970476;
   /**
    * One above track_checked_tint: 2130970476 + 1 = 2130970477. The 484 values strictly between
    * 2130969991 and 2130970476 belong to no field of this class.
    */
   public static final int track_unchecked_tint = 2130970477;

   static {
      // Each blank final declared above must be assigned exactly once in this block, or the class
      // will not compile. The values fill the holes in the consecutive run. For example,
      // 2130969920 and 2130969921 sit between welritec_native_background_card_saving_label_style at
      // 2130969919 and welritec_native_bg_offer_area at 2130969922.
      welritec_native_bg_input_field = 2130969920;
      welritec_native_bg_input_field_error = 2130969921;
      // The assignments appear in ascending value order, matching the declaration order. Each one
      // is independent, so their order inside the block does not change any field's result.
      welritec_native_button_bistro_background_color = 2130969923;
      welritec_native_button_bistro_foreground_color = 2130969924;
      welritec_native_button_primary_color = 2130969925;
      welritec_native_button_secondary_color = 2130969927;
      // A value written twice in this block would give two names the same id. The compiler would
      // not catch that, because it checks only that each blank final is assigned exactly once, not
      // that the values differ.
      welritec_native_button_text_primary_color = 2130969929;
      welritec_native_button_text_secondary_color = 2130969930;
      welritec_native_button_tinkoff_background_color = 2130969931;
      welritec_native_button_tinkoff_foreground_color = 2130969932;
      // Only blank finals can be assigned here. Assigning an inline field such as
      // welritec_native_card_widget_card_chevron_res again would fail to compile, because a final
      // with an initializer is already definitely assigned.
      welritec_native_card_widget_card_change_card_color = 2130969942;
      welritec_native_default_background_color = 2130969944;
      welritec_native_header_title = 2130969952;
      // Two consecutive values, 2130969963 and 2130969964, go to the two adjacent blank finals
      // declared together above.
      welritec_native_invoice_icon = 2130969963;
      welritec_native_loading_icon = 2130969964;
      // The block runs once, during class initialization. The JVM completes that initialization
      // before a read from another class returns, so such a read sees these values rather than the
      // default 0.
      welritec_native_offer_item_background_color = 2130969967;
      // Last assignment, 2130969978. It closes the final hole, so after this block every value
      // from 2130969787 to 2130969991 belongs to exactly one field.
      welritec_native_sbolpay_payment_icon = 2130969978;
   }
}
