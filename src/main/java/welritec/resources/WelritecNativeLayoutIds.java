/*
 * Holds the layout resource IDs as int constants in an abstract class, so callers read them
 * statically and never need an instance. Each value has type byte 0x0d, and the entry index is in
 * the low 16 bits.
 */
package welritec.resources;

public abstract class WelritecNativeLayoutIds {
	/**
	 * Fields are not declared in ID order. This first field is entry 0x01c3, near the middle of
	 * the welritec_native_ layouts, which run from 0x01b2 to 0x01d7 with no gaps, 38 consecutive
	 * IDs.
	 */
	public static final int welritec_native_payment_center_guide = 0x7f0d01c3;
	public static final int welritec_native_additional_info_view = 0x7f0d01b2;
	public static final int welritec_native_card_item_view = 0x7f0d01b4;
	public static final int welritec_native_bank_item_view = 0x7f0d01b3;
	public static final int welritec_native_fragment_banks = 0x7f0d01b5;
	public static final int welritec_native_fragment_card_saving = 0x7f0d01b6;
	public static final int welritec_native_fragment_deeplink_result = 0x7f0d01b8;
	public static final int welritec_native_fragment_mobile_confirmation = 0x7f0d01bc;
	public static final int welritec_native_fragment_manual_update = 0x7f0d01bb;
	/**
	 * In ID order this entry, 0x01be, sits between fragment_mobileb at 0x01bd and fragment_payment
	 * at 0x01bf, so the layout run does not follow name order at this point.
	 */
	public static final int welritec_native_fragment_welritec_native = 0x7f0d01be;
	public static final int welritec_native_fragment_payment_success = 0x7f0d01c1;
	public static final int welritec_native_fragment_loading = 0x7f0d01ba;
	public static final int welritec_native_fragment_payment_error = 0x7f0d01c0;
	public static final int welritec_native_fragment_invoice_details = 0x7f0d01b9;
	public static final int welritec_native_fragment_web_payment = 0x7f0d01c2;
	public static final int welritec_native_fragment_mobileb = 0x7f0d01bd;
	public static final int welritec_native_fragment_payment = 0x7f0d01bf;
	public static final int welritec_native_fragment_cards = 0x7f0d01b7;
	public static final int welritec_native_toggle_button = 0x7f0d01c5;
	public static final int welritec_native_view_title = 0x7f0d01d0;
	public static final int welritec_native_view_web_payment = 0x7f0d01d1;
	public static final int welritec_native_view_loading_with_user_message = 0x7f0d01cc;
	public static final int welritec_native_view_loading = 0x7f0d01ca;
	public static final int welritec_native_view_loading_skeleton = 0x7f0d01cb;
	public static final int welritec_native_view_progress_bar = 0x7f0d01cf;
	public static final int welritec_native_view_invoice_details = 0x7f0d01c9;
	public static final int welritec_native_view_payment_button = 0x7f0d01ce;
	public static final int welritec_native_view_widget_web_payment = 0x7f0d01d7;
	public static final int welritec_native_view_widget_bistro = 0x7f0d01d2;
	public static final int welritec_native_view_widget_tinkoff = 0x7f0d01d6;
	public static final int welritec_native_view_widget_sbolpay = 0x7f0d01d5;
	public static final int welritec_native_view_widget_mobile = 0x7f0d01d4;
	public static final int welritec_native_view_widget_card = 0x7f0d01d3;
	public static final int welritec_native_view_loyalty = 0x7f0d01cd;
	public static final int welritec_native_view_back_button = 0x7f0d01c7;
	public static final int welritec_native_view_add_bank_card = 0x7f0d01c6;
	public static final int welritec_native_view_close_button = 0x7f0d01c8;
	public static final int welritec_native_payment_view_bank_card = 0x7f0d01c4;
	/**
	 * This is the only layout here without the welritec_ prefix. Its entry 0x0027 lies far below
	 * the 0x01b2 start of the welritec_ run and is not part of that contiguous range.
	 */
	public static final int activity_ru_store_billing_client = 0x7f0d0027;
}
