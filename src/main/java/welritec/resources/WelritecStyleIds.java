/*
 * Holds the style resource IDs as int constants in an abstract class, read statically without an
 * instance. The welritec_ styles form one unbroken run of 76 IDs, 0x0567 to 0x05b2, made of the
 * design block followed by the native block. Theme_RuStoreBillingClient stands apart, with 554
 * indices between it and that run.
 */
package welritec.resources;

/**
 * Style resource IDs, all with type byte 0x14. Variants sit right after their base name:
 * welritec_design_body_1 is at 0x0567, and its six suffixed variants follow at 0x0568 through
 * 0x056d.
 */
public abstract class WelritecStyleIds {

	/**
	 * This is the only style here without the welritec_ prefix. Its entry 0x033c is well below the
	 * 0x0567 start of the welritec_ block.
	 */
	public static final int Theme_RuStoreBillingClient = 0x7f14033c;

	/**
	 * The welritec_design_ entries run from 0x0567 to 0x059b with no gaps, which makes 53
	 * consecutive IDs.
	 */
	public static final int welritec_design_body_1 = 0x7f140567;
	public static final int welritec_design_body_1_brand = 0x7f140568;
	public static final int welritec_design_body_1_critical = 0x7f140569;
	public static final int welritec_design_body_1_default = 0x7f14056a;
	public static final int welritec_design_body_1_secondary = 0x7f14056b;
	public static final int welritec_design_body_1_tertiary = 0x7f14056c;
	public static final int welritec_design_body_1_warning = 0x7f14056d;
	public static final int welritec_design_body_2 = 0x7f14056e;
	public static final int welritec_design_body_2_default = 0x7f14056f;
	public static final int welritec_design_body_3 = 0x7f140570;
	public static final int welritec_design_body_3_default = 0x7f140571;
	public static final int welritec_design_body_3_secondary = 0x7f140572;
	/**
	 * body_AI at 0x0573 comes after all the body_3 entries and is the last body_ style before
	 * bottom_dialog at 0x0574.
	 */
	public static final int welritec_design_body_AI = 0x7f140573;
	/**
	 * bottom_dialog has dark and light variants at 0x0575 and 0x0576. bottom_sheet_style_wrapper
	 * at 0x0577 is a separate base, not a third variant.
	 */
	public static final int welritec_design_bottom_dialog = 0x7f140574;
	public static final int welritec_design_bottom_dialog_dark = 0x7f140575;
	public static final int welritec_design_bottom_dialog_light = 0x7f140576;
	public static final int welritec_design_bottom_sheet_style_wrapper = 0x7f140577;
	public static final int welritec_design_button_1 = 0x7f140578;
	public static final int welritec_design_button_1_default = 0x7f140579;
	public static final int welritec_design_button_2 = 0x7f14057a;
	public static final int welritec_design_button_2_default = 0x7f14057b;
	public static final int welritec_design_caption = 0x7f14057c;
	public static final int welritec_design_caption_brand = 0x7f14057d;
	public static final int welritec_design_caption_default = 0x7f14057e;
	public static final int welritec_design_caption_secondary = 0x7f14057f;
	public static final int welritec_design_caption_tertiary = 0x7f140580;
	public static final int welritec_design_caption_warning = 0x7f140581;
	/**
	 * caption_2 at 0x0582 comes after every lettered caption_ variant rather than directly after
	 * caption at 0x057c. The variants of caption therefore fill 0x057d to 0x0581, and caption_2
	 * starts a new base.
	 */
	public static final int welritec_design_caption_2 = 0x7f140582;
	public static final int welritec_design_display_3 = 0x7f140583;
	public static final int welritec_design_display_3_default = 0x7f140584;
	/**
	 * footnote_1 repeats the body_1 pattern: six variants, brand through warning, fill 0x0586 to
	 * 0x058b, and footnote_2 follows at 0x058c.
	 */
	public static final int welritec_design_footnote_1 = 0x7f140585;
	public static final int welritec_design_footnote_1_brand = 0x7f140586;
	public static final int welritec_design_footnote_1_critical = 0x7f140587;
	public static final int welritec_design_footnote_1_default = 0x7f140588;
	public static final int welritec_design_footnote_1_secondary = 0x7f140589;
	public static final int welritec_design_footnote_1_tertiary = 0x7f14058a;
	public static final int welritec_design_footnote_1_warning = 0x7f14058b;
	public static final int welritec_design_footnote_2 = 0x7f14058c;
	public static final int welritec_design_footnote_2_default = 0x7f14058d;
	public static final int welritec_design_headline_1 = 0x7f14058e;
	public static final int welritec_design_headline_1_default = 0x7f14058f;
	/**
	 * headline_1 is the only base here with an _inverse variant, at 0x0590 after _default at
	 * 0x058f.
	 */
	public static final int welritec_design_headline_1_inverse = 0x7f140590;
	public static final int welritec_design_headline_2 = 0x7f140591;
	public static final int welritec_design_headline_2_default = 0x7f140592;
	public static final int welritec_design_headline_2_secondary = 0x7f140593;
	public static final int welritec_design_headline_3 = 0x7f140594;
	public static final int welritec_design_headline_3_default = 0x7f140595;
	public static final int welritec_design_paragraph_1 = 0x7f140596;
	public static final int welritec_design_paragraph_1_default = 0x7f140597;
	/**
	 * paragraph_1_default_link at 0x0598 extends paragraph_1_default and sits directly after it,
	 * before paragraph_1_secondary at 0x0599.
	 */
	public static final int welritec_design_paragraph_1_default_link = 0x7f140598;
	public static final int welritec_design_paragraph_1_secondary = 0x7f140599;
	public static final int welritec_design_paragraph_2 = 0x7f14059a;
	public static final int welritec_design_paragraph_2_default = 0x7f14059b;

	/**
	 * The welritec_native_ styles continue directly after 0x059b, running from 0x059c to 0x05b2. A
	 * design style and a native style with the same suffix, such as body_1, still have distinct
	 * IDs.
	 */
	public static final int welritec_native_body_1 = 0x7f14059c;
	public static final int welritec_native_body_1_medium = 0x7f14059d;
	/**
	 * The _dark and _light variants extend body_1_medium rather than body_1, and they sit at
	 * 0x059e and 0x059f right after it.
	 */
	public static final int welritec_native_body_1_medium_dark = 0x7f14059e;
	public static final int welritec_native_body_1_medium_light = 0x7f14059f;
	public static final int welritec_native_body_2 = 0x7f1405a0;
	/**
	 * The two bottom_sheet_ styles sit together at 0x05a1 and 0x05a2, while
	 * welritec_native_modal_bottom_sheet comes further on at 0x05b0.
	 */
	public static final int welritec_native_bottom_sheet_theme = 0x7f1405a1;
	public static final int welritec_native_bottom_sheet_variable_sizes = 0x7f1405a2;
	public static final int welritec_native_button = 0x7f1405a3;
	public static final int welritec_native_button_primary = 0x7f1405a4;
	public static final int welritec_native_button_secondary = 0x7f1405a5;
	/**
	 * button_1 at 0x05a6 follows the primary and secondary variants of button rather than sitting
	 * before them, the same placement caption_2 has in the design block.
	 */
	public static final int welritec_native_button_1 = 0x7f1405a6;
	public static final int welritec_native_caption_secondary = 0x7f1405a7;
	public static final int welritec_native_caption_secondary_grey = 0x7f1405a8;
	/**
	 * The three native themes are not adjacent: default_theme is at 0x05a9, light_theme at 0x05af
	 * and night_blue_theme at 0x05b1.
	 */
	public static final int welritec_native_default_theme = 0x7f1405a9;
	public static final int welritec_native_footnote = 0x7f1405aa;
	public static final int welritec_native_footnote_default = 0x7f1405ab;
	public static final int welritec_native_footnote_secondary = 0x7f1405ac;
	public static final int welritec_native_headline_1 = 0x7f1405ad;
	public static final int welritec_native_headline_2 = 0x7f1405ae;
	public static final int welritec_native_light_theme = 0x7f1405af;
	public static final int welritec_native_modal_bottom_sheet = 0x7f1405b0;
	public static final int welritec_native_night_blue_theme = 0x7f1405b1;
	/**
	 * rs_style at 0x05b2 is the last welritec_ style and the highest style ID here.
	 */
	public static final int welritec_native_rs_style = 0x7f1405b2;
}
