/*
 * Integer resource ids, six in all, named for fade animations and a progress bar.
 */
package welritec.resources;

public abstract class WelritecResources {
    public static final int welritec_native_fade_in_move_left = 2130772017;
    public static final int welritec_native_fade_in_move_up;
    public static final int welritec_native_fade_out_move_right = 2130772020;
    public static final int welritec_native_fade_in;
    public static final int welritec_native_fade_out;
    public static final int welritec_native_progress_bar = 2130772021;

    static{
        welritec_native_fade_in_move_up = 2130772018;
        welritec_native_fade_out =        2130772019;
        welritec_native_fade_in =         2130772016;
    }
}
