/*
 * Declares integer resource ids as public static final int fields of an abstract class that has no
 * methods and no instance state, so callers only ever read them by name. Of the 325 fields, 322
 * get their value in the declaration. The other three are blank finals that the static initializer
 * at the bottom fills in. The welritec names form one consecutive numbered run. The single
 * ru_store field sits well above that run, with undeclared numbers in between. Any edit that adds,
 * removes or renames an entry has to keep the run consecutive, including the three values set in
 * the static block.
 */
package welritec.resources;

/**
 * Holds integer resource ids and nothing else; being abstract, it is never instantiated. From here
 * to the last welritec entry the values run upward by exactly one in the order the names are
 * declared, which is plain alphabetical order. The first is 2131100945 and the last welritec entry
 * is 2131101268, so those 324 entries have no gaps and no duplicates. Most fields are compile-time
 * constants, so callers compiled against them carry a copy of the number. Changing a value here
 * only reaches a caller once that caller is recompiled.
 */
public abstract class WelritecResourceIds2 {
    /**
     * Opens the run at position zero, so any entry's id is 2131100945 plus its zero-based position
     * in declaration order. For example, position 139 gives 2131100945 + 139 = 2131101084, which
     * is the value the static block gives the liquid_30_dark field. Inserting a name anywhere in
     * the run moves every later name up by one, including those three static-block values.
     * Otherwise two names would share an id, or the run would gain a gap.
     */
    public static final int welritec_design_athena_gradient_end_dark = 2131100945;
    public static final int welritec_design_athena_gradient_end_light = 2131100946;
    public static final int welritec_design_athena_gradient_start_dark = 2131100947;
    public static final int welritec_design_athena_gradient_start_light = 2131100948;
    public static final int welritec_design_avatar_thumb_drawable_alpha_background = 2131100949;
    public static final int welritec_design_avatar_thumb_drawable_background = 2131100950;
    /**
     * Names are sorted as whole strings, so all six gradient_end entries come before all six
     * gradient_start entries rather than alternating. Each start id is therefore its matching end
     * id plus six: end_1 is 2131100951 and start_1 is 2131100957.
     */
    public static final int welritec_design_avatar_thumb_drawable_gradient_end_1 = 2131100951;
    public static final int welritec_design_avatar_thumb_drawable_gradient_end_2 = 2131100952;
    public static final int welritec_design_avatar_thumb_drawable_gradient_end_3 = 2131100953;
    public static final int welritec_design_avatar_thumb_drawable_gradient_end_4 = 2131100954;
    public static final int welritec_design_avatar_thumb_drawable_gradient_end_5 = 2131100955;
    public static final int welritec_design_avatar_thumb_drawable_gradient_end_6 = 2131100956;
    public static final int welritec_design_avatar_thumb_drawable_gradient_start_1 = 2131100957;
    public static final int welritec_design_avatar_thumb_drawable_gradient_start_2 = 2131100958;
    public static final int welritec_design_avatar_thumb_drawable_gradient_start_3 = 2131100959;
    public static final int welritec_design_avatar_thumb_drawable_gradient_start_4 = 2131100960;
    public static final int welritec_design_avatar_thumb_drawable_gradient_start_5 = 2131100961;
    public static final int welritec_design_avatar_thumb_drawable_gradient_start_6 = 2131100962;
    /**
     * In character order "dark" sorts before "z0", and within a pair "end" sorts before "start".
     * That is why dark_end takes 2131100963 and dark_start takes 2131100964, ahead of the
     * z-numbered groups.
     */
    public static final int welritec_design_background_gradient_dark_end = 2131100963;
    public static final int welritec_design_background_gradient_dark_start = 2131100964;
    /**
     * The z0 group has only start entries, six in all (light and plain for three themes), with no
     * end entries. From z1 onward each group has twelve: end, light_end, light_start and start for
     * each of three themes.
     */
    public static final int welritec_design_background_gradient_z0_athena_light_start = 2131100965;
    public static final int welritec_design_background_gradient_z0_athena_start = 2131100966;
    public static final int welritec_design_background_gradient_z0_joy_light_start = 2131100967;
    public static final int welritec_design_background_gradient_z0_joy_start = 2131100968;
    public static final int welritec_design_background_gradient_z0_sbol_light_start = 2131100969;
    public static final int welritec_design_background_gradient_z0_sbol_start = 2131100970;
    /**
     * Each of the z1 to z4 groups spans twelve consecutive ids, so the groups begin at 2131100971,
     * 2131100983, 2131100995 and 2131101007. Within a theme, "athena_end" precedes
     * "athena_light_end" because 'e' sorts before 'l', and "athena_light_start" precedes
     * "athena_start" because 'l' sorts before 's'.
     */
    public static final int welritec_design_background_gradient_z1_athena_end = 2131100971;
    public static final int welritec_design_background_gradient_z1_athena_light_end = 2131100972;
    public static final int welritec_design_background_gradient_z1_athena_light_start = 2131100973;
    public static final int welritec_design_background_gradient_z1_athena_start = 2131100974;
    public static final int welritec_design_background_gradient_z1_joy_end = 2131100975;
    public static final int welritec_design_background_gradient_z1_joy_light_end = 2131100976;
    public static final int welritec_design_background_gradient_z1_joy_light_start = 2131100977;
    public static final int welritec_design_background_gradient_z1_joy_start = 2131100978;
    public static final int welritec_design_background_gradient_z1_sbol_end = 2131100979;
    public static final int welritec_design_background_gradient_z1_sbol_light_end = 2131100980;
    public static final int welritec_design_background_gradient_z1_sbol_light_start = 2131100981;
    public static final int welritec_design_background_gradient_z1_sbol_start = 2131100982;
    public static final int welritec_design_background_gradient_z2_athena_end = 2131100983;
    public static final int welritec_design_background_gradient_z2_athena_light_end = 2131100984;
    public static final int welritec_design_background_gradient_z2_athena_light_start = 2131100985;
    public static final int welritec_design_background_gradient_z2_athena_start = 2131100986;
    public static final int welritec_design_background_gradient_z2_joy_end = 2131100987;
    public static final int welritec_design_background_gradient_z2_joy_light_end = 2131100988;
    public static final int welritec_design_background_gradient_z2_joy_light_start = 2131100989;
    public static final int welritec_design_background_gradient_z2_joy_start = 2131100990;
    public static final int welritec_design_background_gradient_z2_sbol_end = 2131100991;
    public static final int welritec_design_background_gradient_z2_sbol_light_end = 2131100992;
    public static final int welritec_design_background_gradient_z2_sbol_light_start = 2131100993;
    public static final int welritec_design_background_gradient_z2_sbol_start = 2131100994;
    public static final int welritec_design_background_gradient_z3_athena_end = 2131100995;
    public static final int welritec_design_background_gradient_z3_athena_light_end = 2131100996;
    public static final int welritec_design_background_gradient_z3_athena_light_start = 2131100997;
    public static final int welritec_design_background_gradient_z3_athena_start = 2131100998;
    public static final int welritec_design_background_gradient_z3_joy_end = 2131100999;
    public static final int welritec_design_background_gradient_z3_joy_light_end = 2131101000;
    public static final int welritec_design_background_gradient_z3_joy_light_start = 2131101001;
    public static final int welritec_design_background_gradient_z3_joy_start = 2131101002;
    public static final int welritec_design_background_gradient_z3_sbol_end = 2131101003;
    public static final int welritec_design_background_gradient_z3_sbol_light_end = 2131101004;
    public static final int welritec_design_background_gradient_z3_sbol_light_start = 2131101005;
    public static final int welritec_design_background_gradient_z3_sbol_start = 2131101006;
    public static final int welritec_design_background_gradient_z4_athena_end = 2131101007;
    public static final int welritec_design_background_gradient_z4_athena_light_end = 2131101008;
    public static final int welritec_design_background_gradient_z4_athena_light_start = 2131101009;
    public static final int welritec_design_background_gradient_z4_athena_start = 2131101010;
    public static final int welritec_design_background_gradient_z4_joy_end = 2131101011;
    public static final int welritec_design_background_gradient_z4_joy_light_end = 2131101012;
    public static final int welritec_design_background_gradient_z4_joy_light_start = 2131101013;
    public static final int welritec_design_background_gradient_z4_joy_start = 2131101014;
    public static final int welritec_design_background_gradient_z4_sbol_end = 2131101015;
    public static final int welritec_design_background_gradient_z4_sbol_light_end = 2131101016;
    public static final int welritec_design_background_gradient_z4_sbol_light_start = 2131101017;
    public static final int welritec_design_background_gradient_z4_sbol_start = 2131101018;
    /**
     * background_simple_gradient follows the z4 group because "simple" sorts after "gradient". Its
     * end entry, 2131101019, still precedes its start entry, 2131101020, by the same
     * end-before-start ordering.
     */
    public static final int welritec_design_background_simple_gradient_end = 2131101019;
    public static final int welritec_design_background_simple_gradient_start = 2131101020;
    public static final int welritec_design_background_text_input_layout = 2131101021;
    public static final int welritec_design_background_tiny_dark = 2131101022;
    public static final int welritec_design_background_tiny_light = 2131101023;
    public static final int welritec_design_bottom_sheet_color_background_dark = 2131101024;
    public static final int welritec_design_bottom_sheet_color_background_light = 2131101025;
    /**
     * The button background gradient has three stops: center, end and start. The ids run
     * 2131101026 to 2131101028 in that order, so a caller looking for a start/end pair here also
     * has a center value to account for.
     */
    public static final int welritec_design_button_bg_gradient_center = 2131101026;
    public static final int welritec_design_button_bg_gradient_end = 2131101027;
    public static final int welritec_design_button_bg_gradient_start = 2131101028;
    public static final int welritec_design_button_checked_dark = 2131101029;
    public static final int welritec_design_button_checked_light = 2131101030;
    public static final int welritec_design_button_critical_dark = 2131101031;
    public static final int welritec_design_button_critical_light = 2131101032;
    public static final int welritec_design_button_global_black = 2131101033;
    public static final int welritec_design_button_global_black_secondary = 2131101034;
    public static final int welritec_design_button_global_black_transparent = 2131101035;
    public static final int welritec_design_button_global_white = 2131101036;
    public static final int welritec_design_button_global_white_secondary = 2131101037;
    /**
     * Four themes (athena, default, joy, sbol), each with a dark entry just before its light
     * entry, take eight ids from 2131101038 to 2131101045. Subtracting 2131101038 and halving the
     * result gives the theme's index, and the remainder is 0 for dark and 1 for light.
     */
    public static final int welritec_design_button_primary_athena_dark = 2131101038;
    public static final int welritec_design_button_primary_athena_light = 2131101039;
    public static final int welritec_design_button_primary_default_dark = 2131101040;
    public static final int welritec_design_button_primary_default_light = 2131101041;
    public static final int welritec_design_button_primary_joy_dark = 2131101042;
    public static final int welritec_design_button_primary_joy_light = 2131101043;
    public static final int welritec_design_button_primary_sbol_dark = 2131101044;
    public static final int welritec_design_button_primary_sbol_light = 2131101045;
    public static final int welritec_design_button_secondary_clear_dark = 2131101046;
    public static final int welritec_design_button_secondary_clear_light = 2131101047;
    public static final int welritec_design_button_secondary_dark = 2131101048;
    public static final int welritec_design_button_secondary_light = 2131101049;
    public static final int welritec_design_button_success_dark = 2131101050;
    public static final int welritec_design_button_success_light = 2131101051;
    public static final int welritec_design_button_warning_dark = 2131101052;
    public static final int welritec_design_button_warning_light = 2131101053;
    /**
     * The bare color_accent name sorts ahead of its themed variants because it is a prefix of
     * them. It takes 2131101054, and the eight themed dark/light entries follow from 2131101055 to
     * 2131101062.
     */
    public static final int welritec_design_color_accent = 2131101054;
    public static final int welritec_design_color_accent_athena_dark = 2131101055;
    public static final int welritec_design_color_accent_athena_light = 2131101056;
    public static final int welritec_design_color_accent_brand_dark = 2131101057;
    public static final int welritec_design_color_accent_brand_light = 2131101058;
    public static final int welritec_design_color_accent_joy_dark = 2131101059;
    public static final int welritec_design_color_accent_joy_light = 2131101060;
    public static final int welritec_design_color_accent_sbol_dark = 2131101061;
    public static final int welritec_design_color_accent_sbol_light = 2131101062;
    /**
     * This family has a brand theme that the button_primary family above lacks. It holds ten ids,
     * from 2131101063 to 2131101072, against eight there, so the two families cannot be matched by
     * a fixed offset.
     */
    public static final int welritec_design_color_button_primary_athena_dark = 2131101063;
    public static final int welritec_design_color_button_primary_athena_light = 2131101064;
    public static final int welritec_design_color_button_primary_brand_dark = 2131101065;
    public static final int welritec_design_color_button_primary_brand_light = 2131101066;
    public static final int welritec_design_color_button_primary_default_dark = 2131101067;
    public static final int welritec_design_color_button_primary_default_light = 2131101068;
    public static final int welritec_design_color_button_primary_joy_dark = 2131101069;
    public static final int welritec_design_color_button_primary_joy_light = 2131101070;
    public static final int welritec_design_color_button_primary_sbol_dark = 2131101071;
    public static final int welritec_design_color_button_primary_sbol_light = 2131101072;
    public static final int welritec_design_color_card_background_dark = 2131101073;
    public static final int welritec_design_color_card_background_light = 2131101074;
    public static final int welritec_design_color_global_dark = 2131101075;
    public static final int welritec_design_color_input_field_background = 2131101076;
    public static final int welritec_design_color_input_field_background_dark = 2131101077;
    public static final int welritec_design_color_isuggest = 2131101078;
    /**
     * Here the plain name is followed by its _dark twin, not a dark/light pair, so each step of
     * ten uses two consecutive ids. liquid_10 is 2131101079 and liquid_10_dark is 2131101080.
     */
    public static final int welritec_design_color_liquid_10 = 2131101079;
    public static final int welritec_design_color_liquid_10_dark = 2131101080;
    public static final int welritec_design_color_liquid_20 = 2131101081;
    public static final int welritec_design_color_liquid_20_dark = 2131101082;
    public static final int welritec_design_color_liquid_30 = 2131101083;
    /**
     * This is a blank final with no initializer, so it is not a compile-time constant even though
     * it is static final. Its value, 2131101084, is assigned in the static block and fills the
     * slot between 2131101083 and 2131101085. Callers read it from this class at run time, which
     * triggers the class's initialization. It cannot serve as a switch case label or an annotation
     * value.
     */
    public static final int welritec_design_color_liquid_30_dark;
    public static final int welritec_design_color_liquid_40 = 2131101085;
    public static final int welritec_design_color_liquid_40_dark = 2131101086;
    public static final int welritec_design_color_liquid_50 = 2131101087;
    public static final int welritec_design_color_liquid_50_dark = 2131101088;
    /**
     * liquid_5_dark comes after liquid_50_dark because '0' sorts before '_'. There is no plain
     * liquid_5 entry. A liquid_5 name would sort after liquid_40_dark and before liquid_50, so
     * adding one would move every id from liquid_50 onward.
     */
    public static final int welritec_design_color_liquid_5_dark = 2131101089;
    public static final int welritec_design_color_liquid_60 = 2131101090;
    public static final int welritec_design_color_liquid_60_dark = 2131101091;
    /**
     * The primary and secondary colors follow the same pattern of base name then _dark twin.
     * primary is 2131101092, primary_dark is 2131101093, and the secondary pair continues at
     * 2131101094.
     */
    public static final int welritec_design_color_primary = 2131101092;
    public static final int welritec_design_color_primary_dark = 2131101093;
    public static final int welritec_design_color_secondary = 2131101094;
    public static final int welritec_design_color_secondary_dark = 2131101095;
    public static final int welritec_design_color_solid_accent = 2131101096;
    public static final int welritec_design_color_solid_accent_dark = 2131101097;
    public static final int welritec_design_color_solid_action = 2131101098;
    public static final int welritec_design_color_solid_action_dark = 2131101099;
    /**
     * These four names use _dark_theme and _light_theme suffixes, and "background" sorts before
     * "foreground". That gives background dark, background light, foreground dark and foreground
     * light, at 2131101100 to 2131101103.
     */
    public static final int welritec_design_color_solid_bistro_background_dark_theme = 2131101100;
    public static final int welritec_design_color_solid_bistro_background_light_theme = 2131101101;
    public static final int welritec_design_color_solid_bistro_foreground_dark_theme = 2131101102;
    public static final int welritec_design_color_solid_bistro_foreground_light_theme = 2131101103;
    /**
     * This field is also a blank final set only by the static block, to 2131101104, which lies
     * between liquid_…_dark at 2131101103 and solid_black_dark at 2131101105. Unlike its _dark
     * twin, which is fixed in its declaration, a new value here takes effect for callers without
     * recompiling them.
     */
    public static final int welritec_design_color_solid_black;
    public static final int welritec_design_color_solid_black_dark = 2131101105;
    public static final int welritec_design_color_solid_brand = 2131101106;
    /**
     * This is the third blank final. The static block gives it 2131101107, between solid_brand at
     * 2131101106 and solid_critical at 2131101108, so the run stays unbroken even though the value
     * is not written on this line.
     */
    public static final int welritec_design_color_solid_brand_dark;
    public static final int welritec_design_color_solid_critical = 2131101108;
    public static final int welritec_design_color_solid_critical_dark = 2131101109;
    public static final int welritec_design_color_solid_disabled = 2131101110;
    public static final int welritec_design_color_solid_disabled_dark = 2131101111;
    public static final int welritec_design_color_solid_gray = 2131101112;
    /**
     * solid_gray has no _dark twin, so the base/_dark pairing in this family has an exception.
     * Code that derives a dark id by adding one to a base id would land on solid_inverse
     * (2131101113) instead.
     */
    public static final int welritec_design_color_solid_inverse = 2131101113;
    public static final int welritec_design_color_solid_inverse_dark = 2131101114;
    public static final int welritec_design_color_solid_tinkoff_background_dark_theme = 2131101115;
    public static final int welritec_design_color_solid_tinkoff_background_light_theme = 2131101116;
    public static final int welritec_design_color_solid_tinkoff_foreground_dark_theme = 2131101117;
    public static final int welritec_design_color_solid_tinkoff_foreground_light_theme = 2131101118;
    public static final int welritec_design_color_solid_transparent = 2131101119;
    public static final int welritec_design_color_solid_transparent_dark = 2131101120;
    public static final int welritec_design_color_solid_warning = 2131101121;
    public static final int welritec_design_color_solid_warning_dark = 2131101122;
    public static final int welritec_design_color_solid_white = 2131101123;
    public static final int welritec_design_color_solid_white_dark = 2131101124;
    public static final int welritec_design_color_suggest_dark = 2131101125;
    public static final int welritec_design_color_surface_black_global = 2131101126;
    public static final int welritec_design_color_surface_card_dark = 2131101127;
    public static final int welritec_design_color_surface_card_light = 2131101128;
    public static final int welritec_design_color_surface_dark_1_global = 2131101129;
    public static final int welritec_design_color_surface_dark_2_global = 2131101130;
    public static final int welritec_design_color_surface_dark_3_global = 2131101131;
    /**
     * Three surface levels, each with a dark entry then a light entry, take 2131101132 to
     * 2131101137. The transparent surfaces below repeat the same six-slot layout from 2131101138
     * to 2131101143.
     */
    public static final int welritec_design_color_surface_solid_1_dark = 2131101132;
    public static final int welritec_design_color_surface_solid_1_light = 2131101133;
    public static final int welritec_design_color_surface_solid_2_dark = 2131101134;
    public static final int welritec_design_color_surface_solid_2_light = 2131101135;
    public static final int welritec_design_color_surface_solid_3_dark = 2131101136;
    public static final int welritec_design_color_surface_solid_3_light = 2131101137;
    public static final int welritec_design_color_surface_transparent_1_dark = 2131101138;
    public static final int welritec_design_color_surface_transparent_1_light = 2131101139;
    public static final int welritec_design_color_surface_transparent_2_dark = 2131101140;
    public static final int welritec_design_color_surface_transparent_2_light = 2131101141;
    public static final int welritec_design_color_surface_transparent_3_dark = 2131101142;
    public static final int welritec_design_color_surface_transparent_3_light = 2131101143;
    public static final int welritec_design_color_surface_white_global = 2131101144;
    /**
     * color_transparent (2131101145), full_transparent (2131101147) and color_solid_transparent
     * (2131101119) are three separate ids. Each name must be used as it stands, because swapping
     * one for another gives a different id.
     */
    public static final int welritec_design_color_transparent = 2131101145;
    public static final int welritec_design_dialog_item_focused_stroke_color = 2131101146;
    public static final int welritec_design_full_transparent = 2131101147;
    public static final int welritec_design_icons_inverse_dark = 2131101148;
    public static final int welritec_design_icons_inverse_light = 2131101149;
    public static final int welritec_design_icons_primary_dark = 2131101150;
    public static final int welritec_design_icons_primary_light = 2131101151;
    public static final int welritec_design_icons_secondary_dark = 2131101152;
    public static final int welritec_design_icons_secondary_light = 2131101153;
    public static final int welritec_design_icons_tertiary_dark = 2131101154;
    public static final int welritec_design_icons_tertiary_light = 2131101155;
    public static final int welritec_design_joy_gradient_end_dark = 2131101156;
    public static final int welritec_design_joy_gradient_end_light = 2131101157;
    public static final int welritec_design_joy_gradient_start_dark = 2131101158;
    public static final int welritec_design_joy_gradient_start_light = 2131101159;
    public static final int welritec_design_list_active_item_dark = 2131101160;
    public static final int welritec_design_list_active_item_light = 2131101161;
    /**
     * Five low-RAM backgrounds (athena, const, friend, joy, sbol), each dark then light, take ten
     * ids from 2131101162 to 2131101171.
     */
    public static final int welritec_design_lowram_background_athena_dark = 2131101162;
    public static final int welritec_design_lowram_background_athena_light = 2131101163;
    public static final int welritec_design_lowram_background_const_dark = 2131101164;
    public static final int welritec_design_lowram_background_const_light = 2131101165;
    public static final int welritec_design_lowram_background_friend_dark = 2131101166;
    public static final int welritec_design_lowram_background_friend_light = 2131101167;
    public static final int welritec_design_lowram_background_joy_dark = 2131101168;
    public static final int welritec_design_lowram_background_joy_light = 2131101169;
    public static final int welritec_design_lowram_background_sbol_dark = 2131101170;
    public static final int welritec_design_lowram_background_sbol_light = 2131101171;
    /**
     * The four pin-code states sort as accepted, active, declined, inactive and take 2131101172 to
     * 2131101175. Their order in the run comes from the names, not from any order of states.
     */
    public static final int welritec_design_pin_code_accepted_color = 2131101172;
    public static final int welritec_design_pin_code_active_color = 2131101173;
    public static final int welritec_design_pin_code_declined_color = 2131101174;
    public static final int welritec_design_pin_code_inactive_color = 2131101175;
    public static final int welritec_design_sbol_gradient_end_dark = 2131101176;
    public static final int welritec_design_sbol_gradient_end_light = 2131101177;
    public static final int welritec_design_sbol_gradient_start_dark = 2131101178;
    public static final int welritec_design_sbol_gradient_start_light = 2131101179;
    public static final int welritec_design_speech_bubble_received = 2131101180;
    public static final int welritec_design_speech_bubble_received_dark = 2131101181;
    public static final int welritec_design_speech_bubble_sent = 2131101182;
    public static final int welritec_design_speech_bubble_sent_dark = 2131101183;
    /**
     * These two design stretch-page ids, 2131101184 and 2131101185, have native namesakes 83 ids
     * later, at 2131101267 and 2131101268. The shared suffix does not make them interchangeable.
     */
    public static final int welritec_design_stretch_page_active_indicator_color = 2131101184;
    public static final int welritec_design_stretch_page_indicator_color = 2131101185;
    public static final int welritec_design_suggest_background = 2131101186;
    public static final int welritec_design_text_input_layout_error = 2131101187;
    public static final int welritec_design_text_input_layout_hint = 2131101188;
    /**
     * The type colors mostly come in base/_dark pairs. progress, at 2131101203, has no _dark twin,
     * so secondary, at 2131101204, follows it directly and the pairs after it shift by one slot.
     */
    public static final int welritec_design_type_color_accent_athena = 2131101189;
    public static final int welritec_design_type_color_accent_athena_dark = 2131101190;
    public static final int welritec_design_type_color_brand = 2131101191;
    public static final int welritec_design_type_color_brand_dark = 2131101192;
    public static final int welritec_design_type_color_critical = 2131101193;
    public static final int welritec_design_type_color_critical_dark = 2131101194;
    public static final int welritec_design_type_color_default = 2131101195;
    public static final int welritec_design_type_color_default_dark = 2131101196;
    public static final int welritec_design_type_color_hint = 2131101197;
    public static final int welritec_design_type_color_hint_dark = 2131101198;
    public static final int welritec_design_type_color_inverse = 2131101199;
    public static final int welritec_design_type_color_inverse_dark = 2131101200;
    public static final int welritec_design_type_color_link = 2131101201;
    public static final int welritec_design_type_color_link_dark = 2131101202;
    public static final int welritec_design_type_color_progress = 2131101203;
    public static final int welritec_design_type_color_secondary = 2131101204;
    public static final int welritec_design_type_color_secondary_dark = 2131101205;
    public static final int welritec_design_type_color_tertiary = 2131101206;
    public static final int welritec_design_type_color_tertiary_dark = 2131101207;
    public static final int welritec_design_type_color_warning = 2131101208;
    public static final int welritec_design_type_color_warning_dark = 2131101209;
    public static final int welritec_design_type_speech_bubble_sent = 2131101210;
    public static final int welritec_design_type_speech_bubble_sent_dark = 2131101211;
    public static final int welritec_design_ui_block_background_color = 2131101212;
    /**
     * This is the last design entry. 2131101213 − 2131100945 = 268, so the design names fill 269
     * consecutive ids.
     */
    public static final int welritec_design_ui_block_background_color_dark = 2131101213;
    /**
     * The welritec_native names continue the same run directly after the welritec_design names, with
     * 2131101214 following 2131101213. Both prefixes share one numbering sequence.
     */
    public static final int welritec_native_accent_color_for_night_blue_theme = 2131101214;
    /**
     * The native names come after all design names because "native" sorts after "design". They
     * take 55 ids from 2131101214 to 2131101268, and together with the 269 design ids that makes
     * the 324 welritec entries.
     */
    public static final int welritec_native_background_black_for_night_blue_theme = 2131101215;
    public static final int welritec_native_color_accent = 2131101216;
    public static final int welritec_native_color_additional_bg_light = 2131101217;
    public static final int welritec_native_color_additional_bg_night_blue = 2131101218;
    public static final int welritec_native_color_additional_label_light = 2131101219;
    public static final int welritec_native_color_additional_label_night_blue = 2131101220;
    public static final int welritec_native_color_button_secondary_color_light = 2131101221;
    public static final int welritec_native_color_caption_dark_gray = 2131101222;
    public static final int welritec_native_color_caption_gray = 2131101223;
    public static final int welritec_native_color_card_item_background_dark = 2131101224;
    public static final int welritec_native_color_card_item_background_light = 2131101225;
    public static final int welritec_native_color_card_saving_background_end = 2131101226;
    public static final int welritec_native_color_card_saving_background_start = 2131101227;
    public static final int welritec_native_color_chevron_gray = 2131101228;
    public static final int welritec_native_color_dialog_background = 2131101229;
    public static final int welritec_native_color_dialog_background_light = 2131101230;
    public static final int welritec_native_color_divider_default = 2131101231;
    public static final int welritec_native_color_divider_light = 2131101232;
    public static final int welritec_native_color_divider_night_dark = 2131101233;
    public static final int welritec_native_color_headline_label_dark = 2131101234;
    public static final int welritec_native_color_headline_label_light = 2131101235;
    public static final int welritec_native_color_headline_label_night_blue = 2131101236;
    public static final int welritec_native_color_light_blue = 2131101237;
    public static final int welritec_native_color_light_blue_transparent = 2131101238;
    public static final int welritec_native_color_loading_end = 2131101239;
    public static final int welritec_native_color_loading_start = 2131101240;
    public static final int welritec_native_color_loyalty_unavailable = 2131101241;
    public static final int welritec_native_color_offer_item_background_dark = 2131101242;
    public static final int welritec_native_color_offer_item_background_light = 2131101243;
    public static final int welritec_native_color_payment_error = 2131101244;
    public static final int welritec_native_color_payment_error_night_blue = 2131101245;
    public static final int welritec_native_color_primary = 2131101246;
    public static final int welritec_native_color_primary_dark = 2131101247;
    public static final int welritec_native_color_progress = 2131101248;
    public static final int welritec_native_color_progress_light = 2131101249;
    public static final int welritec_native_color_secondary_label_dark = 2131101250;
    public static final int welritec_native_color_secondary_label_light = 2131101251;
    /**
     * The skeleton background names sort as end, end_light, start, start_light, giving 2131101252
     * to 2131101255. The plain name precedes its _light variant because it is a prefix of it.
     */
    public static final int welritec_native_color_skeleton_background_end = 2131101252;
    public static final int welritec_native_color_skeleton_background_end_light = 2131101253;
    public static final int welritec_native_color_skeleton_background_start = 2131101254;
    public static final int welritec_native_color_skeleton_background_start_light = 2131101255;
    public static final int welritec_native_color_status_bar = 2131101256;
    public static final int welritec_native_color_success = 2131101257;
    public static final int welritec_native_color_toggle_button_unselected_light = 2131101258;
    public static final int welritec_native_color_transparent = 2131101259;
    public static final int welritec_native_color_widget_light_disabled = 2131101260;
    public static final int welritec_native_enter_sms_coder_color_black = 2131101261;
    public static final int welritec_native_enter_sms_coder_color_light = 2131101262;
    public static final int welritec_native_ic_mobile_widget_color_for_dark_theme = 2131101263;
    public static final int welritec_native_ic_mobile_widget_color_for_light_theme = 2131101264;
    public static final int welritec_native_payment_button_night_blue_theme = 2131101265;
    public static final int welritec_native_selector_loyalty_bg = 2131101266;
    public static final int welritec_native_stretch_page_active_indicator_color = 2131101267;
    /**
     * This closes the welritec run at 2131101268, which is 2131100945 + 323.
     */
    public static final int welritec_native_stretch_page_indicator_color = 2131101268;
    /**
     * Breaks the run. 2131101323 is 55 above the previous value 2131101268, so the numbers between
     * them are not declared in this class. New welritec entries that sort before this name fall
     * inside that range; none of them may reuse 2131101323.
     */
    public static final int ru_store_content = 2131101323;

    static {
        // Each blank final above must be definitely assigned exactly once, here, when the class
        // initializes. Dropping one of these lines or assigning one of them twice stops the class
        // from compiling. The three assignments do not read one another, so their order here has
        // no effect.
        welritec_design_color_liquid_30_dark = 2131101084;
        // 2131101104 is 2131100945 + 159, the position solid_black holds in the alphabetical run.
        welritec_design_color_solid_black = 2131101104;
        // 2131101107 is 2131100945 + 162, matching solid_brand_dark's position. Any entry inserted
        // before it in the run means this number has to change too.
        welritec_design_color_solid_brand_dark = 2131101107;
    }
}
