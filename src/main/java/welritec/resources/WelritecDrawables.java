/*
 * Names each drawable entry the program looks up: icons, logos, backgrounds, selectors, and the
 * toggle-button thumb and tracks. A caller reads a field and passes its number to a lookup; the
 * class has no methods and no state beyond these values. Many drawables come in variants told
 * apart only by a suffix such as _light, _night_blue, _selected, _disabled or _selectable, and the
 * caller picks a variant by picking the field. Five fields are blank finals filled in by the
 * static block; all the others are compile-time constants.
 */
package welritec.resources;

/**
 * The class is abstract and holds only static fields, so it cannot be instantiated directly and is
 * used through WelritecDrawables.name.
 */
public abstract class WelritecDrawables {
      /**
       * Several payment-method icons come in plain, _widget and _btn variants. Two of the three
       * _btn fields are blank finals set in the static block to 2131231802 and 2131231804, while
       * the first, 2131231801, is inline. Every id here still falls in name order.
       */
      public static final int welritec_native_ic_sbolpay = 2131231800;
      public static final int welritec_native_ic_sbolpay_btn = 2131231801;
      public static final int welritec_native_ic_sbp_bistro_widget = 2131231803;
      public static final int welritec_native_ic_sbp_bistro_btn;
      /**
       * bg_widget_selected and bg_widget_unselected are blank finals set in the static block to
       * 2131231769 and 2131231770, so neither is usable as a switch case label.
       */
      public static final int welritec_native_bg_widget_selected;
      public static final int welritec_native_bg_widget_unselected;
      public static final int welritec_native_bg_bank_item = 2131231751;
      public static final int welritec_native_bg_bank_item_selected = 2131231752;
      public static final int welritec_native_ic_tinkoff_pay = 2131231805;
      public static final int welritec_native_ic_tinkoff_widget = 2131231806;
      public static final int welritec_native_ic_tinkoff_btn;
      /**
       * The design entries, 2131231727 to 2131231732, sort before every native entry because
       * "welritec_design" precedes "welritec_native". The tiny rounded background has separate
       * light and dark ids.
       */
      public static final int welritec_design_tiny_solid_rounded_background_light = 2131231729;
      public static final int welritec_design_tiny_solid_rounded_background_dark = 2131231728;
      public static final int welritec_design_background_edit_text = 2131231727;
      /**
       * There is one thumb drawable but two track drawables, one for checked and one for
       * unchecked.
       */
      public static final int welritec_design_toggle_button_thumb = 2131231730;
      public static final int welritec_design_toggle_button_track_checked = 2131231731;
      public static final int welritec_design_toggle_button_track_unchecked = 2131231732;
      public static final int welritec_native_ic_chevron = 2131231777;
      public static final int welritec_native_ic_chevron_light = 2131231778;
      public static final int welritec_native_ic_clear_default = 2131231779;
      public static final int welritec_native_ic_clear_night_blue = 2131231780;
      /**
       * The input-field backgrounds cover seven states, each with its own id. They run from
       * 2131231753 for the plain field to 2131231759 for unfocused, with default and night_blue
       * versions of the focused look, and no id is derived from another.
       */
      public static final int welritec_native_bg_input_field = 2131231753;
      public static final int welritec_native_bg_input_field_error = 2131231755;
      public static final int welritec_native_bg_input_field_focused_default = 2131231756;
      public static final int welritec_native_bg_input_field_unfocused = 2131231759;
      public static final int welritec_native_bg_input_field_night_blue = 2131231758;
      public static final int welritec_native_bg_input_field_focused_night_blue = 2131231757;
      public static final int welritec_native_bg_input_field_disabled = 2131231754;
      /**
       * The payment-way backgrounds come in selected, unselected and disabled, each with a _light
       * twin whose id is one above its base. For example, selected is 2131231764 and its light
       * twin 2131231765.
       */
      public static final int welritec_native_bg_payment_way_selected = 2131231764;
      public static final int welritec_native_bg_payment_way_unselected = 2131231766;
      public static final int welritec_native_bg_payment_way_disabled = 2131231762;
      public static final int welritec_native_bg_payment_way_selected_light = 2131231765;
      public static final int welritec_native_bg_payment_way_unselected_light = 2131231767;
      public static final int welritec_native_bg_payment_way_disabled_light = 2131231763;
      public static final int welritec_native_ic_plus = 2131231798;
      public static final int welritec_native_background_payment_error = 2131231748;
      public static final int welritec_native_background_payment_success = 2131231749;
      public static final int welritec_native_ic_mobile_widget_default = 2131231792;
      public static final int welritec_native_ic_mobile_widget_light = 2131231793;
      public static final int welritec_native_background_web_payment_content = 2131231750;
      public static final int welritec_native_bottom_sheet_handle = 2131231771;
      public static final int welritec_native_ic_web_payment = 2131231809;
      public static final int welritec_native_ic_loyalty_loading = 2131231790;
      /**
       * The two selector entries, 2131231813 and 2131231814, are the highest ids in the class,
       * since "selector" sorts after every other native name.
       */
      public static final int welritec_native_selector_payment_way = 2131231813;
      public static final int welritec_native_selector_payment_way_light = 2131231814;
      public static final int welritec_native_background_loading = 2131231746;
      public static final int welritec_native_ic_loading = 2131231788;
      public static final int welritec_native_ic_loading_light = 2131231789;
      public static final int welritec_native_ic_web_pay_light = 2131231808;
      public static final int welritec_native_ic_pay_error = 2131231794;
      public static final int welritec_native_ic_pay_error_light = 2131231795;
      public static final int welritec_native_ic_pay_success = 2131231796;
      public static final int welritec_native_ic_pay_success_light = 2131231797;
      public static final int welritec_native_ic_progress_shape = 2131231799;
      public static final int welritec_native_background_loading_skeleton_item = 2131231747;
      public static final int welritec_native_ic_web_pay = 2131231807;
      /**
       * ic_card_placeholder is a blank final set in the static block to 2131231776, between
       * ic_back_night_blue and ic_chevron in name order.
       */
      public static final int welritec_native_ic_card_placeholder;
      public static final int welritec_native_ic_disclosure = 2131231786;
      public static final int welritec_native_clear_text = 2131231772;
      /**
       * Most button backgrounds come in pairs: a base and a _selectable variant with the next id,
       * such as warning at 2131231742 and 2131231743. Transparent appears only as _selectable, and
       * liquid_20_radius_100 only as a base.
       */
      public static final int welritec_native_background_button_warning = 2131231742;
      public static final int welritec_native_background_button_warning_selectable = 2131231743;
      public static final int welritec_native_background_button_primary_brand = 2131231737;
      public static final int welritec_native_background_button_primary_brand_selectable = 2131231738;
      public static final int welritec_native_background_button_transparent_selectable = 2131231741;
      public static final int welritec_native_background_button_secondary_liquid_20 = 2131231739;
      public static final int welritec_native_background_button_secondary_liquid_20_selectable = 2131231740;
      public static final int welritec_native_background_button_liquid_20_radius_100 = 2131231736;
      public static final int welritec_native_background_button_gradient_brand = 2131231734;
      public static final int welritec_native_background_button_gradient_brand_selectable = 2131231735;
      public static final int welritec_native_sbp_logo = 2131231812;
      public static final int welritec_native_image_card = 2131231810;
      public static final int welritec_native_image_card_light = 2131231811;
      public static final int welritec_native_background_card_saving = 2131231745;
      public static final int welritec_native_background_card_item_divider = 2131231744;
      /**
       * The back and close icons each come in default, _light and _night_blue versions with
       * consecutive ids, for example close at 2131231781, 2131231782 and 2131231783. The
       * close_webview icon has only default and _light.
       */
      public static final int welritec_native_ic_back = 2131231773;
      public static final int welritec_native_ic_back_light = 2131231774;
      public static final int welritec_native_ic_back_night_blue = 2131231775;
      public static final int welritec_native_ic_light = 2131231787;
      public static final int welritec_native_ic_close_webview = 2131231784;
      public static final int welritec_native_ic_close_webview_light = 2131231785;
      public static final int welritec_native_ic_close = 2131231781;
      public static final int welritec_native_ic_close_light = 2131231782;
      public static final int welritec_native_ic_close_night_blue = 2131231783;
      public static final int welritec_native_bg_offer_area_selected = 2131231760;
      public static final int welritec_native_bg_offer_area_selected_dark = 2131231761;
      public static final int welritec_native_ic_mobile_pay = 2131231791;
      public static final int welritec_native_bg_sms_enter = 2131231768;
      public static final int welritec_native_background_additional_label = 2131231733;

      static {
          // The static block assigns the five blank finals once, when the class is initialized.
          // Unlike the inline fields, they cannot be switch case labels, and callers read them
          // from this class at run time instead of having them copied in when compiled.
          welritec_native_bg_widget_selected = 2131231769;
          welritec_native_bg_widget_unselected = 2131231770;
          welritec_native_ic_card_placeholder = 2131231776;
          welritec_native_ic_sbp_bistro_btn = 2131231802;
          welritec_native_ic_tinkoff_btn = 2131231804;
      }

}
