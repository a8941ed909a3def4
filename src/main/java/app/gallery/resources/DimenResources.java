/*
 * Holds named int constants whose values run in consecutive blocks. Each name keeps its own value,
 * so code that reads a constant gets the same number each time.
 */
package app.gallery.resources;

public abstract class DimenResources {
	/**
	 * compat_ values run from 2131165307 to 2131165313, one apart, in declaration order.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165307;
	public static final int compat_button_inset_vertical_material = 2131165308;
	public static final int compat_button_padding_horizontal_material = 2131165309;
	public static final int compat_button_padding_vertical_material = 2131165310;
	public static final int compat_control_corner_material = 2131165311;
	public static final int compat_notification_large_icon_max_height = 2131165312;
	public static final int compat_notification_large_icon_max_width = 2131165313;
	/**
	 * Each of these stands alone or in a short run: 2131165463, then 2131165501 to 2131165503,
	 * then 2131165515 to 2131165517.
	 */
	public static final int dsrv_defaultHotspotHeight = 2131165463;
	public static final int fastscroll_default_thickness = 2131165501;
	public static final int fastscroll_margin = 2131165502;
	public static final int fastscroll_minimum_range = 2131165503;
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165515;
	public static final int item_touch_helper_swipe_escape_max_velocity = 2131165516;
	public static final int item_touch_helper_swipe_escape_velocity = 2131165517;
	/**
	 * notification_ values run from 2131166523 to 2131166537 without gaps. Inserting a name in the
	 * middle would break that one-apart order, so a new entry goes at the end of its block.
	 */
	public static final int notification_action_icon_size = 2131166523;
	public static final int notification_action_text_size = 2131166524;
	public static final int notification_big_circle_margin = 2131166525;
	public static final int notification_content_margin_start = 2131166526;
	public static final int notification_large_icon_height = 2131166527;
	public static final int notification_large_icon_width = 2131166528;
	public static final int notification_main_column_padding_top = 2131166529;
	public static final int notification_media_narrow_margin = 2131166530;
	public static final int notification_right_icon_size = 2131166531;
	public static final int notification_right_side_padding_top = 2131166532;
	public static final int notification_small_icon_background_padding = 2131166533;
	public static final int notification_small_icon_size_as_large = 2131166534;
	public static final int notification_subtext_size = 2131166535;
	public static final int notification_top_pad = 2131166536;
	public static final int notification_top_pad_large_text = 2131166537;
}
