/*
 * Names every dimension entry the program looks up. The entries fall into groups by prefix: icon
 * sizes, spacers, toggle-button measures, typeface line extras and sizes, and native screen
 * measures. Code elsewhere reads a field and hands its number to a lookup; nothing in this class
 * converts, orders or checks that number. Most fields carry their value inline, but nine are blank
 * finals filled in by the static block at the end, and Java treats those differently at compile
 * time and at class loading. Across the whole class the values rise with the alphabetical order of
 * the full field names, not with any size a name suggests.
 */
package welritec.resources;

/**
 * Holds integer identifiers for dimension entries, one per name. The class is abstract and has
 * only static members, so it is never instantiated and every value is read as
 * WelritecDimensions.name. Each value is an opaque key to be passed to a lookup. It is not a size,
 * and no arithmetic or comparison on it means anything.
 */
public abstract class WelritecDimensions {
      /**
       * The six icon sizes run large 2131166543, medium 2131166544, small 2131166545, then xlarge,
       * xmedium and xsmall. Small therefore has a higher id than large, which shows the ids follow
       * the names as text and say nothing about which icon is bigger.
       */
      public static final int welritec_design_icon_size_small = 2131166545;
      public static final int welritec_design_icon_size_large = 2131166543;
      public static final int welritec_design_icon_size_xsmall = 2131166548;
      public static final int welritec_design_icon_size_medium = 2131166544;
      public static final int welritec_design_icon_size_xmedium = 2131166547;
      public static final int welritec_design_icon_size_xlarge = 2131166546;
      /**
       * Spacer ids sort by the name as text, not by the multiplier in it. spacer_108x (2131166551)
       * comes just before spacer_10x (2131166552), and spacer_9x (2131166598) is higher than
       * spacer_200x (2131166564). Adding one to a spacer id gives the next name in text order, not
       * the next size.
       */
      public static final int welritec_design_spacer_200x = 2131166564;
      public static final int welritec_design_spacer_120x = 2131166554;
      public static final int welritec_design_spacer_108x = 2131166551;
      public static final int welritec_design_spacer_96x = 2131166597;
      public static final int welritec_design_spacer_85x = 2131166595;
      public static final int welritec_design_spacer_75x = 2131166593;
      public static final int welritec_design_spacer_72x = 2131166592;
      public static final int welritec_design_spacer_70x = 2131166591;
      public static final int welritec_design_spacer_68x = 2131166589;
      public static final int welritec_design_spacer_65x = 2131166588;
      public static final int welritec_design_spacer_64x = 2131166587;
      public static final int welritec_design_spacer_60x = 2131166586;
      public static final int welritec_design_spacer_50x = 2131166584;
      public static final int welritec_design_spacer_48x = 2131166582;
      public static final int welritec_design_spacer_45x = 2131166581;
      public static final int welritec_design_spacer_44x = 2131166580;
      public static final int welritec_design_spacer_41x = 2131166579;
      public static final int welritec_design_spacer_40x = 2131166578;
      public static final int welritec_design_spacer_36x = 2131166576;
      public static final int welritec_design_spacer_32x = 2131166575;
      public static final int welritec_design_spacer_31x = 2131166574;
      public static final int welritec_design_spacer_30x = 2131166573;
      public static final int welritec_design_spacer_28x = 2131166571;
      public static final int welritec_design_spacer_26x = 2131166570;
      public static final int welritec_design_spacer_24x = 2131166569;
      public static final int welritec_design_spacer_23x = 2131166568;
      public static final int welritec_design_spacer_22x = 2131166567;
      /**
       * spacer_220x is listed after spacer_22x, but its id, 2131166566, is one below spacer_22x's
       * 2131166567, because "220x" sorts before "22x" as text.
       */
      public static final int welritec_design_spacer_220x = 2131166566;
      public static final int welritec_design_spacer_20x = 2131166565;
      public static final int welritec_design_spacer_19x = 2131166561;
      public static final int welritec_design_spacer_18x = 2131166560;
      public static final int welritec_design_spacer_16x = 2131166559;
      public static final int welritec_design_spacer_15x = 2131166558;
      public static final int welritec_design_spacer_14x = 2131166557;
      public static final int welritec_design_spacer_13x = 2131166556;
      public static final int welritec_design_spacer_12x = 2131166555;
      public static final int welritec_design_spacer_11x = 2131166553;
      public static final int welritec_design_spacer_10x = 2131166552;
      public static final int welritec_design_spacer_9x = 2131166598;
      public static final int welritec_design_spacer_8x = 2131166596;
      public static final int welritec_design_spacer_7x = 2131166594;
      public static final int welritec_design_spacer_4x = 2131166583;
      public static final int welritec_design_spacer_5x = 2131166585;
      /**
       * spacer_1_5x and spacer_0_5x use an underscore where a decimal point would go. Both are
       * ordinary entries, and spacer_0_5x (2131166549) has the lowest spacer id.
       */
      public static final int welritec_design_spacer_1_5x = 2131166562;
      public static final int welritec_design_spacer_0_5x = 2131166549;
      /**
       * spacer_0x is an entry like any other, and its id tells nothing about the length the lookup
       * returns for it.
       */
      public static final int welritec_design_spacer_0x = 2131166550;
      public static final int welritec_design_spacer_1x = 2131166563;
      /**
       * spacer_2x and spacer_6x are blank finals, set to 2131166572 and 2131166590 in the static
       * block. They are not constant variables, so Java neither copies them into the classes that
       * read them nor accepts them as switch case labels. The neighbouring spacer_1x and spacer_3x
       * are constants, so both are allowed for them.
       */
      public static final int welritec_design_spacer_2x;
      public static final int welritec_design_spacer_3x = 2131166577;
      public static final int welritec_design_spacer_6x;
      /**
       * The toggle measures sort as height, thumb_height, thumb_translationx_checked,
       * thumb_translationx_unchecked, thumb_width, width. Their ids therefore run from 2131166599
       * to 2131166604 in that order. The button's own size and its thumb's size are separate
       * entries.
       */
      public static final int welritec_design_toggle_button_width = 2131166604;
      public static final int welritec_design_toggle_button_height = 2131166599;
      public static final int welritec_design_toggle_button_thumb_width = 2131166603;
      public static final int welritec_design_toggle_button_thumb_height = 2131166600;
      /**
       * The two thumb translation entries are blank finals set in the static block to 2131166601
       * and 2131166602. Any read of them first makes this class initialize.
       */
      public static final int welritec_design_toggle_button_thumb_translationx_checked;
      public static final int welritec_design_toggle_button_thumb_translationx_unchecked;
      /**
       * The line-extra entries run from 2131166605 (body1) to 2131166627 (underline) in name
       * order, even though this list places them in a mixed order.
       */
      public static final int welritec_design_typeface_line_extra_button2 = 2131166610;
      public static final int welritec_design_typeface_line_extra_body1 = 2131166605;
      public static final int welritec_design_typeface_line_extra_button1 = 2131166609;
      public static final int welritec_design_typeface_line_extra_body2 = 2131166606;
      public static final int welritec_design_typeface_line_extra_title2 = 2131166626;
      public static final int welritec_design_typeface_line_extra_underline = 2131166627;
      public static final int welritec_design_typeface_line_extra_display1 = 2131166612;
      public static final int welritec_design_typeface_line_extra_text1 = 2131166624;
      public static final int welritec_design_typeface_line_extra_display3 = 2131166614;
      public static final int welritec_design_typeface_line_extra_display2 = 2131166613;
      public static final int welritec_design_typeface_line_extra_title1 = 2131166625;
      public static final int welritec_design_typeface_line_extra_paragraph_text2 = 2131166623;
      public static final int welritec_design_typeface_line_extra_headline1 = 2131166617;
      public static final int welritec_design_typeface_line_extra_caption = 2131166611;
      public static final int welritec_design_typeface_line_extra_headline2 = 2131166618;
      public static final int welritec_design_typeface_line_extra_body3 = 2131166607;
      public static final int welritec_design_typeface_line_extra_headline4 = 2131166620;
      public static final int welritec_design_typeface_line_extra_footnote1 = 2131166615;
      public static final int welritec_design_typeface_line_extra_headline3 = 2131166619;
      public static final int welritec_design_typeface_line_extra_body_AI = 2131166608;
      public static final int welritec_design_typeface_line_extra_paragraph_text1 = 2131166622;
      public static final int welritec_design_typeface_line_extra_footnote2 = 2131166616;
      public static final int welritec_design_typeface_line_extra_input = 2131166621;
      /**
       * No fixed offset converts a line-extra id into the size id of the same style. body1 pairs
       * 2131166605 with 2131166628, 23 apart. display1 pairs 2131166612 with 2131166636, 24 apart,
       * because the size family holds an extra caption2 entry between them.
       */
      public static final int welritec_design_typeface_size_body1 = 2131166628;
      public static final int welritec_design_typeface_size_body3 = 2131166630;
      public static final int welritec_design_typeface_size_body2 = 2131166629;
      public static final int welritec_design_typeface_size_body_AI = 2131166631;
      public static final int welritec_design_typeface_size_button1 = 2131166632;
      public static final int welritec_design_typeface_size_button2 = 2131166633;
      public static final int welritec_design_typeface_size_caption = 2131166634;
      /**
       * caption2 exists only as a size entry; the line-extra family here has caption but no
       * caption2.
       */
      public static final int welritec_design_typeface_size_caption2 = 2131166635;
      public static final int welritec_design_typeface_size_display1 = 2131166636;
      public static final int welritec_design_typeface_size_display3 = 2131166638;
      public static final int welritec_design_typeface_size_display2 = 2131166637;
      public static final int welritec_design_typeface_size_footnote1 = 2131166639;
      public static final int welritec_design_typeface_size_text1 = 2131166648;
      public static final int welritec_design_typeface_size_headline3 = 2131166643;
      public static final int welritec_design_typeface_size_headline4 = 2131166644;
      public static final int welritec_design_typeface_size_headline1 = 2131166641;
      public static final int welritec_design_typeface_size_headline2 = 2131166642;
      public static final int welritec_design_typeface_size_footnote2 = 2131166640;
      public static final int welritec_design_typeface_size_input = 2131166645;
      /**
       * The size family writes paragraph_text_1 and paragraph_text_2 with an underscore before the
       * digit. The line-extra fields are named paragraph_text1 and paragraph_text2, so the two
       * families do not share these names.
       */
      public static final int welritec_design_typeface_size_paragraph_text_1 = 2131166646;
      public static final int welritec_design_typeface_size_paragraph_text_2 = 2131166647;
      public static final int welritec_design_typeface_size_title1 = 2131166649;
      public static final int welritec_design_typeface_size_title2 = 2131166650;
      public static final int welritec_design_typeface_size_underline = 2131166651;
      public static final int welritec_native_min_dp = 2131166661;
      /**
       * welritec_native_max_dp (2131166660) is one below welritec_native_min_dp (2131166661) only
       * because "max" sorts before "min". The ids carry no bound and must never be compared in
       * place of the dimensions they name.
       */
      public static final int welritec_native_max_dp = 2131166660;
      /**
       * offer_info_label_height is set in the static block to 2131166668, the highest id in this
       * class, since "welritec_offer" sorts after every "welritec_native" name.
       */
      public static final int welritec_offer_info_label_height;
      /**
       * The payment sheet's preferable width is an inline constant (2131166664), but its height is
       * a blank final set to 2131166663. Of the pair, only the width is folded into callers when
       * they are compiled.
       */
      public static final int welritec_native_payment_view_sheet_preferable_width = 2131166664;
      /**
       * The chatapp header icon size, 2131166542, is the lowest id here, and it is an entry
       * separate from the six icon size fields.
       */
      public static final int welritec_design_chatapp_header_button_icon_size = 2131166542;
      public static final int welritec_native_bistro_button_logo_horizontal_padding = 2131166653;
      public static final int welritec_native_simple_widget_height = 2131166666;
      public static final int welritec_native_loyalty_height = 2131166659;
      public static final int welritec_native_bistro_bank_image_corner_radius;
      /**
       * Each error gap has a _light twin whose id is one higher, such as 2131166655 and
       * 2131166656. Nothing in this class switches between the two, so a caller picks the light
       * value by naming the other field.
       */
      public static final int welritec_native_error_icon_text_gap = 2131166655;
      public static final int welritec_native_error_icon_text_gap_light = 2131166656;
      public static final int welritec_native_error_icon_top_gap = 2131166657;
      public static final int welritec_native_error_icon_top_gap_light = 2131166658;
      public static final int welritec_native_error_button_gap = 2131166654;
      public static final int welritec_native_web_pay_app_bar_height = 2131166667;
      public static final int welritec_native_payment_view_sheet_preferable_height;
      /**
       * The two corner radii and the sheet handle's top padding are blank finals, so none of them
       * can serve as a constant expression in other code.
       */
      public static final int welritec_native_payment_button_corner_radius;
      public static final int welritec_native_screen_sheet_handle_padding_top;

      static {
          // The static block runs once, when the class is first initialized, and assigns each of
          // the nine blank finals exactly once, as Java requires for a static final without an
          // initializer. Reading an inline constant from another class does not trigger this
          // block, but reading any of these nine does.
          welritec_design_spacer_2x = 2131166572;
          welritec_design_spacer_6x = 2131166590;
          welritec_design_toggle_button_thumb_translationx_checked = 2131166601;
          welritec_design_toggle_button_thumb_translationx_unchecked = 2131166602;
          welritec_native_bistro_bank_image_corner_radius = 2131166652;
          welritec_native_payment_button_corner_radius = 2131166662;
          welritec_native_payment_view_sheet_preferable_height = 2131166663;
          welritec_native_screen_sheet_handle_padding_top = 2131166665;
          welritec_offer_info_label_height = 2131166668;
      }

}
