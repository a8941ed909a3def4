/*
 * Holds one resource ID, with type byte 0x11 and entry 0x0020.
 */
package welritec.resources;

public abstract class WelritecNativeErrorIds {
	public static final int welritec_native_error_sms_code = 0x7f110020;
}
