/*
 * Keeps a fixed table of named int constants and has no behavior beyond static initialization.
 * Most constants are set inline as compile-time constants. Eleven are declared blank and get their
 * values in the static block, which runs once when the class is first initialized. The private
 * constructor keeps the class from being instantiated, so every member is reached statically.
 * Across the whole list the values rise strictly in declaration order, so no two names share a
 * value.
 */
package com.google.android.material;

public final class R$drawable {
   /**
    * Inline initializers make these constant variables: javac copies the value into each class
    * that reads it, so changing one here means those readers must be recompiled too.
    */
   public static final int avd_hide_password = 2131230872;
   public static final int avd_show_password = 2131230873;
   public static final int design_fab_background = 2131231095;
   public static final int design_ic_visibility = 2131231096;
   public static final int design_ic_visibility_off = 2131231097;
   /**
    * As a blank final this is not a constant expression. It is read at run time, its first use
    * triggers class initialization, and it cannot serve as a switch case label or an annotation
    * value.
    */
   public static final int design_password_eye;
   public static final int design_snackbar_background = 2131231099;
   public static final int ic_arrow_back_black_24 = 2131231202;
   public static final int ic_clear_black_24 = 2131231236;
   public static final int ic_clock_black_24dp = 2131231238;
   public static final int ic_expand_less_22px = 2131231270;
   public static final int ic_expand_more_22px = 2131231271;
   public static final int ic_keyboard_black_24dp = 2131231305;
   public static final int ic_m3_chip_check = 2131231308;
   public static final int ic_m3_chip_checked_circle = 2131231309;
   public static final int ic_m3_chip_close = 2131231310;
   public static final int ic_mtrl_arrow_circle;
   public static final int ic_mtrl_checked_circle = 2131231319;
   public static final int ic_mtrl_chip_checked_black = 2131231320;
   public static final int ic_mtrl_chip_checked_circle = 2131231321;
   public static final int ic_mtrl_chip_close_circle = 2131231322;
   public static final int ic_search_black_24 = 2131231370;
   public static final int m3_avd_hide_password = 2131231412;
   public static final int m3_avd_show_password = 2131231413;
   public static final int m3_bottom_sheet_drag_handle = 2131231414;
   public static final int m3_password_eye = 2131231415;
   public static final int m3_popupmenu_background_overlay = 2131231416;
   public static final int m3_radiobutton_ripple = 2131231417;
   public static final int m3_selection_control_ripple = 2131231418;
   public static final int m3_split_button_chevron_avd = 2131231419;
   public static final int m3_tabs_background = 2131231420;
   public static final int m3_tabs_line_indicator = 2131231421;
   public static final int m3_tabs_rounded_line_indicator = 2131231422;
   public static final int m3_tabs_transparent_background = 2131231423;
   public static final int material_cursor_drawable = 2131231424;
   /**
    * Its value, 2131231425, is set in the static block and falls between material_cursor_drawable
    * (2131231424) and material_ic_clear_black_24dp (2131231426), which keeps the ascending order
    * unbroken.
    */
   public static final int material_ic_calendar_black_24dp;
   public static final int material_ic_clear_black_24dp = 2131231426;
   public static final int material_ic_edit_black_24dp;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231428;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231429;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231430;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231431;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131231432;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131231433;
   public static final int mtrl_bottomsheet_drag_handle = 2131231671;
   /**
    * This run of three blank constants gets 2131231672 to 2131231674, which fills the gap before
    * mtrl_checkbox_button_icon_checked_indeterminate at 2131231675.
    */
   public static final int mtrl_checkbox_button;
   public static final int mtrl_checkbox_button_checked_unchecked;
   public static final int mtrl_checkbox_button_icon;
   public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231675;
   public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231676;
   public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231677;
   public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231678;
   public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231679;
   public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231680;
   public static final int mtrl_checkbox_button_unchecked_checked = 2131231681;
   public static final int mtrl_dialog_background = 2131231682;
   public static final int mtrl_dropdown_arrow;
   public static final int mtrl_ic_arrow_drop_down = 2131231684;
   public static final int mtrl_ic_arrow_drop_up = 2131231685;
   public static final int mtrl_ic_cancel;
   public static final int mtrl_ic_check_mark = 2131231687;
   public static final int mtrl_ic_checkbox_checked = 2131231688;
   public static final int mtrl_ic_checkbox_unchecked = 2131231689;
   public static final int mtrl_ic_error = 2131231690;
   public static final int mtrl_ic_indeterminate = 2131231691;
   public static final int mtrl_navigation_bar_item_background;
   public static final int mtrl_popupmenu_background = 2131231693;
   public static final int mtrl_popupmenu_background_overlay = 2131231694;
   /**
    * These ten mtrl_switch_thumb names take the consecutive values 2131231695 through 2131231704.
    */
   public static final int mtrl_switch_thumb = 2131231695;
   public static final int mtrl_switch_thumb_checked = 2131231696;
   public static final int mtrl_switch_thumb_checked_pressed = 2131231697;
   public static final int mtrl_switch_thumb_checked_unchecked = 2131231698;
   public static final int mtrl_switch_thumb_pressed = 2131231699;
   public static final int mtrl_switch_thumb_pressed_checked = 2131231700;
   public static final int mtrl_switch_thumb_pressed_unchecked = 2131231701;
   public static final int mtrl_switch_thumb_unchecked = 2131231702;
   public static final int mtrl_switch_thumb_unchecked_checked = 2131231703;
   public static final int mtrl_switch_thumb_unchecked_pressed = 2131231704;
   public static final int mtrl_switch_track = 2131231705;
   public static final int mtrl_switch_track_decoration = 2131231706;
   public static final int mtrl_tabs_default_indicator = 2131231707;
   /**
    * Its value, 2131231709, is two past mtrl_tabs_default_indicator at 2131231707; nothing in this
    * class is assigned 2131231708.
    */
   public static final int navigation_empty_icon;

   static {
      // Each blank final above must be assigned exactly once here; deleting or duplicating a line
      // fails to compile.
      design_password_eye = 2131231098;
      ic_mtrl_arrow_circle = 2131231318;
      material_ic_calendar_black_24dp = 2131231425;
      material_ic_edit_black_24dp = 2131231427;
      mtrl_checkbox_button = 2131231672;
      mtrl_checkbox_button_checked_unchecked = 2131231673;
      mtrl_checkbox_button_icon = 2131231674;
      mtrl_dropdown_arrow = 2131231683;
      mtrl_ic_cancel = 2131231686;
      mtrl_navigation_bar_item_background = 2131231692;
      navigation_empty_icon = 2131231709;
   }

   /**
    * Private and empty, so no instances exist and the class only serves its static fields.
    */
   private R$drawable() {
   }
}
