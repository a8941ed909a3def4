/*
 * Holds the string resource IDs as int constants in an abstract class, each with type byte 0x13.
 * They fall into three index ranges, the common_ entries, an 86-entry welritec_ run and a 13-entry
 * ru_store_ run, with wide stretches of indices between the ranges that this class does not name.
 */
package welritec.resources;

public abstract class WelritecStringIds {
	/**
	 * The common_ entries sit apart from the welritec_ block and are not dense. 0x00fc and 0x00fd
	 * are adjacent, but 0x00fd to 0x010d skips fifteen indices.
	 */
	public static final int common_cancel = 0x7f1300fc;
	/**
	 * common_close at 0x00fd is a different ID from welritec_native_payment_close at 0x04ff and
	 * from welritec_native_close_button_description at 0x04e1, even though all three names contain
	 * close.
	 */
	public static final int common_close = 0x7f1300fd;
	/**
	 * common_not_now and common_ok sit together at 0x010d and 0x010e. 0x010e ends the common_
	 * entries, and the next ID in this class, 0x04d4, is 966 indices further on.
	 */
	public static final int common_not_now = 0x7f13010d;
	public static final int common_ok = 0x7f13010e;

	/**
	 * From here to welritec_native_update the entries run from 0x04d4 to 0x0529 with no gaps and
	 * follow name order. That is 0x56, or 86, consecutive IDs.
	 */
	public static final int welritec_domain_tinkoff_application_package_name = 0x7f1304d4;
	/**
	 * Following the name order, the welritec_domain_ entry comes first, so this is the first
	 * welritec_native_ ID, 0x04d5. It differs from welritec_native_payment_add_card at 0x04ec and
	 * welritec_native_payment_add_new_card at 0x04ed.
	 */
	public static final int welritec_native_add_card_and_pay = 0x7f1304d5;
	public static final int welritec_native_back_button_description = 0x7f1304d6;
	public static final int welritec_native_bistro_info_icon_announcement = 0x7f1304d7;
	public static final int welritec_native_bistro_info_label = 0x7f1304d8;
	public static final int welritec_native_card_saving_action_label = 0x7f1304d9;
	/**
	 * Each _light_theme variant sits at the index right after its base name: action_label is
	 * 0x04d9 then 0x04da, decline_label is 0x04db then 0x04dc, and title_label is 0x04de then
	 * 0x04df.
	 */
	public static final int welritec_native_card_saving_action_label_light_theme = 0x7f1304da;
	public static final int welritec_native_card_saving_decline_label = 0x7f1304db;
	public static final int welritec_native_card_saving_decline_label_light_theme = 0x7f1304dc;
	public static final int welritec_native_card_saving_proposal_label = 0x7f1304dd;
	public static final int welritec_native_card_saving_title_label = 0x7f1304de;
	public static final int welritec_native_card_saving_title_label_light_theme = 0x7f1304df;
	/**
	 * welritec_native_change_card at 0x04e0 and welritec_native_payment_change_card at 0x04fe are
	 * separate strings. The same pairing holds for continue at 0x04e2 and payment_continue at
	 * 0x0500.
	 */
	public static final int welritec_native_change_card = 0x7f1304e0;
	public static final int welritec_native_close_button_description = 0x7f1304e1;
	public static final int welritec_native_continue = 0x7f1304e2;
	public static final int welritec_native_default_title = 0x7f1304e3;
	public static final int welritec_native_enter_code_sent_on = 0x7f1304e4;
	public static final int welritec_native_enter_sms_code = 0x7f1304e5;
	public static final int welritec_native_light_theme_title = 0x7f1304e6;
	public static final int welritec_native_mobile_payment_error = 0x7f1304e7;
	public static final int welritec_native_not_selected = 0x7f1304e8;
	public static final int welritec_native_offer_info_label = 0x7f1304e9;
	public static final int welritec_native_pay_with = 0x7f1304ea;
	public static final int welritec_native_pay_with_tinkoff = 0x7f1304eb;
	public static final int welritec_native_payment_add_card = 0x7f1304ec;
	public static final int welritec_native_payment_add_new_card = 0x7f1304ed;
	public static final int welritec_native_payment_already_paid_error = 0x7f1304ee;
	public static final int welritec_native_payment_bank_is_not_supported = 0x7f1304ef;
	/**
	 * The five bonuses_spasibo_ entries occupy 0x04f0 through 0x04f4 in name order. The _sbolpay
	 * variant of not_available, at 0x04f3, sits right after its base at 0x04f2.
	 */
	public static final int welritec_native_payment_bonuses_spasibo_available = 0x7f1304f0;
	public static final int welritec_native_payment_bonuses_spasibo_loading = 0x7f1304f1;
	public static final int welritec_native_payment_bonuses_spasibo_not_available = 0x7f1304f2;
	public static final int welritec_native_payment_bonuses_spasibo_not_available_sbolpay = 0x7f1304f3;
	public static final int welritec_native_payment_bonuses_spasibo_unavailable = 0x7f1304f4;
	public static final int welritec_native_payment_button_description = 0x7f1304f5;
	/**
	 * welritec_native_payment_cancel at 0x04f6 is distinct from common_cancel at 0x00fc, which
	 * lies in the separate common_ range.
	 */
	public static final int welritec_native_payment_cancel = 0x7f1304f6;
	public static final int welritec_native_payment_cancelled_by_user = 0x7f1304f7;
	public static final int welritec_native_payment_cancelled_error = 0x7f1304f8;
	public static final int welritec_native_payment_card_device_auth_error_cancelled = 0x7f1304f9;
	public static final int welritec_native_payment_card_device_auth_error_cannot_authenticate = 0x7f1304fa;
	public static final int welritec_native_payment_card_device_auth_error_unknown = 0x7f1304fb;
	public static final int welritec_native_payment_card_device_auth_prompt_title = 0x7f1304fc;
	public static final int welritec_native_payment_card_from = 0x7f1304fd;
	public static final int welritec_native_payment_change_card = 0x7f1304fe;
	public static final int welritec_native_payment_close = 0x7f1304ff;
	public static final int welritec_native_payment_continue = 0x7f130500;
	public static final int welritec_native_payment_enter_phone_number = 0x7f130501;
	public static final int welritec_native_payment_good = 0x7f130502;
	public static final int welritec_native_payment_insufficient_funds_error = 0x7f130503;
	public static final int welritec_native_payment_no_bank_apps_text = 0x7f130504;
	public static final int welritec_native_payment_no_bank_apps_title = 0x7f130505;
	public static final int welritec_native_payment_no_cards_error = 0x7f130506;
	public static final int welritec_native_payment_no_internet_error = 0x7f130507;
	public static final int welritec_native_payment_no_payment_ways_error = 0x7f130508;
	public static final int welritec_native_payment_pay = 0x7f130509;
	/**
	 * The four pay_via_ entries fill 0x050a to 0x050d, one per suffix in name order: bistro,
	 * mobile, sbolpay, tinkoff.
	 */
	public static final int welritec_native_payment_pay_via_bistro = 0x7f13050a;
	public static final int welritec_native_payment_pay_via_mobile = 0x7f13050b;
	public static final int welritec_native_payment_pay_via_sbolpay = 0x7f13050c;
	public static final int welritec_native_payment_pay_via_tinkoff = 0x7f13050d;
	public static final int welritec_native_payment_phone_error = 0x7f13050e;
	public static final int welritec_native_payment_phone_hint = 0x7f13050f;
	public static final int welritec_native_payment_price_title = 0x7f130510;
	public static final int welritec_native_payment_purchase_error = 0x7f130511;
	public static final int welritec_native_payment_retry = 0x7f130512;
	public static final int welritec_native_payment_rub = 0x7f130513;
	public static final int welritec_native_payment_select_another_pay_method = 0x7f130514;
	public static final int welritec_native_payment_select_card_title = 0x7f130515;
	public static final int welritec_native_payment_select_method_title = 0x7f130516;
	public static final int welritec_native_payment_success_disclaimer_mobile = 0x7f130517;
	public static final int welritec_native_payment_success_label = 0x7f130518;
	public static final int welritec_native_payment_unknown_deeplink = 0x7f130519;
	public static final int welritec_native_payment_unknown_error = 0x7f13051a;
	public static final int welritec_native_payment_web_payment_text = 0x7f13051b;
	public static final int welritec_native_resend_code = 0x7f13051c;
	public static final int welritec_native_resend_code_after = 0x7f13051d;
	public static final int welritec_native_sandbox_label = 0x7f13051e;
	public static final int welritec_native_sbolpay_info_icon_announcement = 0x7f13051f;
	public static final int welritec_native_sbolpay_info_label = 0x7f130520;
	public static final int welritec_native_select_bank_for_payment = 0x7f130521;
	public static final int welritec_native_selected = 0x7f130522;
	/**
	 * welritec_native_sms_code_expired has type byte 0x13, while welritec_native_error_sms_code in
	 * WelritecNativeErrorIds has type byte 0x11, so the two are different resource types even
	 * though both names mention an SMS code.
	 */
	public static final int welritec_native_sms_code_expired = 0x7f130523;
	public static final int welritec_native_subscription_added_card_label = 0x7f130524;
	public static final int welritec_native_subscription_success_label = 0x7f130525;
	/**
	 * This shares its name suffix with welritec_domain_tinkoff_application_package_name at 0x04d4
	 * but has a different ID, 0x0526. The two are separate resources and can hold different text.
	 */
	public static final int welritec_native_tinkoff_application_package_name = 0x7f130526;
	public static final int welritec_native_tinkoff_info_icon_announcement = 0x7f130527;
	public static final int welritec_native_tinkoff_info_label = 0x7f130528;
	/**
	 * welritec_native_update at 0x0529 closes the welritec_ run. The next entry in this class,
	 * ru_store_not_installed_button at 0x059e, is 117 indices on, with 116 indices between them
	 * that are not named here.
	 */
	public static final int welritec_native_update = 0x7f130529;


	/**
	 * The ru_store_ entries run from 0x059e to 0x05aa with no gaps, 13 consecutive IDs in name
	 * order. Within each of the not_installed_, outdated_ and user_unauthorized_ groups, the order
	 * is button, text, title.
	 */
	public static final int ru_store_not_installed_button = 0x7f13059e;
	public static final int ru_store_not_installed_text = 0x7f13059f;
	public static final int ru_store_not_installed_title = 0x7f1305a0;
	public static final int ru_store_outdated_button = 0x7f1305a1;
	public static final int ru_store_outdated_text = 0x7f1305a2;
	public static final int ru_store_outdated_title = 0x7f1305a3;
	/**
	 * The payment_unavailable_ group has no button entry and holds two banned-text variants.
	 * app_banned_text at 0x05a4 sorts before the base text and title, and user_banned_text at
	 * 0x05a7 comes after them.
	 */
	public static final int ru_store_payment_unavailable_app_banned_text = 0x7f1305a4;
	public static final int ru_store_payment_unavailable_text = 0x7f1305a5;
	public static final int ru_store_payment_unavailable_title = 0x7f1305a6;
	public static final int ru_store_payment_unavailable_user_banned_text = 0x7f1305a7;
	public static final int ru_store_user_unauthorized_button = 0x7f1305a8;
	public static final int ru_store_user_unauthorized_text = 0x7f1305a9;
	public static final int ru_store_user_unauthorized_title = 0x7f1305aa;
}
