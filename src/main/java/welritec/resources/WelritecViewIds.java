/*
 * Lists the view ids that screens use to find their widgets. They cover payment ways and buttons,
 * card rows, loyalty states, phone and SMS entry, web payment, bottom sheets, toggle parts, and
 * error and loading views. A caller passes a field to a lookup and gets whatever view in the
 * current layout carries that id. Across all fields, whether inline or set in the static block,
 * the values rise with the alphabetical order of the names, and no two fields share a value.
 */
package welritec.resources;

/**
 * Holds integer identifiers for views, one per name. The class is abstract and has only static
 * members. Most fields are blank finals set in the static block, and only a few carry their value
 * inline. A short name such as title, icon or message appears once, so every user of
 * WelritecViewIds.title gets the same number whatever screen it works on.
 */
public abstract class WelritecViewIds {
      /**
       * text_view, message, continue_button, icon and title are blank finals, so reading any of
       * them first makes this class initialize and run its static block.
       */
      public static final int text_view;
      public static final int message;
      public static final int continue_button;
      public static final int icon;
      public static final int title;
      /**
       * root_layout, 2131363249, is a compile-time constant, so a switch on a view id may use it
       * as a case label. title or icon, being blank finals, cannot be used that way.
       */
      public static final int root_layout = 2131363249;
      /**
       * The four no_apps ids run from 2131363084 to 2131363087 in the order logo, text, title,
       * view, which follows their names rather than their place in this list.
       */
      public static final int no_apps_logo;
      public static final int no_apps_title;
      public static final int no_apps_text;
      public static final int no_apps_view;
      public static final int loading_user_message;
      public static final int loading_progress_bar;
      public static final int payment_ways;
      public static final int web_pay_icon;
      public static final int tv_additional_info;
      public static final int tv_additional_title;
      public static final int error_message;
      /**
       * button_close, close_button, icon_close and web_payment_exit_button are four distinct ids:
       * 2131362022, 2131362094, 2131362537 and 2131363659. A lookup by one of them never returns a
       * view tagged with another.
       */
      public static final int button_close;
      public static final int button_update;
      public static final int payment_button_container;
      public static final int web_payment_app_bar;
      public static final int web_payment_additional_title;
      public static final int back_button;
      public static final int close_button;
      public static final int web_payment_exit_button;
      public static final int web_payment_web_view;
      /**
       * tv_card_first_line and tv_card_second_line (2131363590, 2131363591) are separate from
       * card_first_line and card_second_line (2131362041, 2131362045), which are set in the static
       * block.
       */
      public static final int tv_card_first_line = 2131363590;
      public static final int tv_card_second_line = 2131363591;
      /**
       * The loyalty ids mix inline and static values but still interleave in name order:
       * loyalty_loading 2131362794, loyalty_loading_root 2131362795, loyalty_root 2131362796,
       * loyalty_unavailable 2131362797 and loyalty_unavailable_root 2131362798. cb_loyalty and
       * loyalty_checkbox are two different checkbox ids.
       */
      public static final int iv_loyalty_loading_icon = 2131362732;
      public static final int cb_loyalty = 2131362048;
      public static final int iv_card_icon = 2131362725;
      public static final int iv_card_view_chevron = 2131362726;
      /**
       * loading_state (2131362782) and loading_sceleton (2131362781) are inline and sit among
       * loading (2131362779), loading_progress_bar (2131362780) and loading_user_message
       * (2131362784), which are set in the static block.
       */
      public static final int loading_state = 2131362782;
      public static final int loading_sceleton = 2131362781;
      public static final int tv_loyalty_loading_info = 2131363602;
      public static final int loyalty_unavailable_root = 2131362798;
      public static final int tv_loyalty_unavailable_info = 2131363603;
      public static final int invoice_details;
      public static final int subtitle = 2131363436;
      public static final int item_icon = 2131362711;
      /**
       * container (2131362123) is inline and content (2131362124) is set in the static block, yet
       * their ids are adjacent, in name order.
       */
      public static final int container = 2131362123;
      public static final int fragment_container;
      public static final int loyalty_loading_root = 2131362795;
      public static final int loyalty_root;
      /**
       * payment_center_guide, 2131363152, falls between payment_button_container (2131363151) and
       * payment_ways (2131363153).
       */
      public static final int payment_center_guide = 2131363152;
      public static final int web_payment_layout = 2131363660;
      public static final int loyalty_unavailable;
      /**
       * The title ids run title 2131363539, title_divider 2131363541, title_icon 2131363542,
       * title_label 2131363543, title_text 2131363545 and title_view 2131363546. Each is distinct,
       * so a screen that has both a title and a title_text has two separate views.
       */
      public static final int title_icon = 2131363542;
      public static final int rv_cards;
      public static final int tv_payment_amount;
      public static final int iv_payment_source;
      public static final int tv_loyalty_info = 2131363601;
      public static final int tv_info;
      public static final int card_description;
      public static final int icon_back;
      public static final int tv_text = 2131363607;
      public static final int loading;
      public static final int title_view;
      public static final int btn_cancel;
      public static final int icon_close;
      public static final int title_divider = 2131363541;
      public static final int iv_icon;
      public static final int btn_add_card_and_pay;
      public static final int title_text = 2131363545;
      public static final int card_container;
      public static final int icon_success;
      public static final int view_divider;
      public static final int divider;
      public static final int description_barrier;
      public static final int barrier;
      public static final int change_payment_way_view;
      public static final int card_first_line;
      public static final int card_icon;
      public static final int card_name;
      /**
       * card_root is inline at 2131362044, between card_name (2131362043) and card_second_line
       * (2131362045), both of which are static.
       */
      public static final int card_root = 2131362044;
      public static final int card_second_line;
      public static final int card_view_radiobutton;
      public static final int proposal;
      public static final int payment_button;
      public static final int phone_input;
      public static final int phone_disclaimer;
      public static final int phone_error;
      /**
       * clear_button (2131362075) and clear_sms (2131362076) are separate ids, one for the phone
       * field's clear control and one for the SMS field's.
       */
      public static final int clear_button;
      public static final int banks_recycler_view;
      public static final int progressBar;
      public static final int button_cancel;
      public static final int title_label;
      public static final int additional_info;
      public static final int additional_title_label;
      public static final int trace_id_view;
      public static final int loyalty_checkbox;
      /**
       * The bottom sheet has separate ids for its root (2131361982), its handle (2131361980), its
       * default handle (2131361979) and its handle image (2131361981).
       */
      public static final int bottom_sheet_handle_image;
      public static final int bottom_sheet_default_handle;
      public static final int bottom_sheet_handle;
      public static final int additional_title;
      public static final int additional_message;
      public static final int widget_checkbox;
      /**
       * sms_description, sms_error, sms_resend and sms_timer take 2131363363 to 2131363366.
       * enter_sms and clear_sms fall far from that run because their names start with other
       * letters.
       */
      public static final int sms_resend;
      public static final int sms_error;
      public static final int clear_sms;
      public static final int enter_sms;
      public static final int sms_description;
      public static final int sms_timer;
      public static final int bottom_sheet_root;
      public static final int button_action;
      public static final int content;
      public static final int icon_view;
      public static final int item_text = 2131362720;
      public static final int loyalty_info;
      public static final int loyalty_info_label;
      public static final int loyalty_loading;
      public static final int offer_info_label;
      /**
       * thumb, track_checked and track_unchecked are view ids, 2131363532, 2131363562 and
       * 2131363563, whose values differ from the drawable ids of the same parts.
       */
      public static final int thumb;
      public static final int track_checked;
      public static final int track_unchecked;
      public static final int tv_title;
      public static final int web_payment;

      static {
          // The static block assigns each blank final here once, in alphabetical order, and runs
          // when the class is first initialized. Because these fields are not constant variables,
          // callers read their values at run time rather than having them copied in when compiled.
          // A changed number here therefore reaches callers without recompiling them; for the
          // inline fields that is not so.
          additional_info = 2131361879;
          additional_message = 2131361880;
          additional_title = 2131361881;
          additional_title_label = 2131361882;
          back_button = 2131361938;
          banks_recycler_view = 2131361942;
          barrier = 2131361948;
          bottom_sheet_default_handle = 2131361979;
          bottom_sheet_handle = 2131361980;
          bottom_sheet_handle_image = 2131361981;
          bottom_sheet_root = 2131361982;
          btn_add_card_and_pay = 2131361999;
          btn_cancel = 2131362001;
          button_action = 2131362020;
          button_cancel = 2131362021;
          button_close = 2131362022;
          button_update = 2131362023;
          card_container = 2131362039;
          card_description = 2131362040;
          card_first_line = 2131362041;
          card_icon = 2131362042;
          card_name = 2131362043;
          card_second_line = 2131362045;
          card_view_radiobutton = 2131362046;
          change_payment_way_view = 2131362059;
          clear_button = 2131362075;
          clear_sms = 2131362076;
          close_button = 2131362094;
          content = 2131362124;
          continue_button = 2131362131;
          description_barrier = 2131362193;
          divider = 2131362228;
          enter_sms = 2131362291;
          error_message = 2131362294;
          fragment_container = 2131362472;
          icon = 2131362527;
          icon_back = 2131362536;
          icon_close = 2131362537;
          icon_success = 2131362545;
          icon_view = 2131362546;
          invoice_details = 2131362679;
          iv_icon = 2131362729;
          iv_payment_source = 2131362733;
          loading = 2131362779;
          loading_progress_bar = 2131362780;
          loading_user_message = 2131362784;
          loyalty_checkbox = 2131362791;
          loyalty_info = 2131362792;
          loyalty_info_label = 2131362793;
          loyalty_loading = 2131362794;
          loyalty_root = 2131362796;
          loyalty_unavailable = 2131362797;
          message = 2131363011;
          no_apps_logo = 2131363084;
          no_apps_text = 2131363085;
          no_apps_title = 2131363086;
          no_apps_view = 2131363087;
          offer_info_label = 2131363096;
          payment_button = 2131363150;
          payment_button_container = 2131363151;
          payment_ways = 2131363153;
          phone_disclaimer = 2131363161;
          phone_error = 2131363162;
          phone_input = 2131363163;
          progressBar = 2131363194;
          proposal = 2131363199;
          rv_cards = 2131363260;
          sms_description = 2131363363;
          sms_error = 2131363364;
          sms_resend = 2131363365;
          sms_timer = 2131363366;
          text_view = 2131363516;
          thumb = 2131363532;
          title = 2131363539;
          title_label = 2131363543;
          title_view = 2131363546;
          trace_id_view = 2131363561;
          track_checked = 2131363562;
          track_unchecked = 2131363563;
          tv_additional_info = 2131363587;
          tv_additional_title = 2131363588;
          tv_info = 2131363599;
          tv_payment_amount = 2131363604;
          tv_title = 2131363608;
          view_divider = 2131363637;
          web_pay_icon = 2131363655;
          web_payment = 2131363656;
          web_payment_additional_title = 2131363657;
          web_payment_app_bar = 2131363658;
          web_payment_exit_button = 2131363659;
          web_payment_web_view = 2131363661;
          widget_checkbox = 2131363684;
      }

}
