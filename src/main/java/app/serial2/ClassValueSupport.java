/*
 * Records once, during class initialization, whether java.lang.ClassValue loads; any Throwable
 * from the lookup makes the flag false.
 */
package app.serial2;

public abstract class ClassValueSupport {
    public static final boolean hasClassValue;

    static {
        boolean ok;
        try {
            Class.forName("java.lang.ClassValue");
            ok = true;
        } catch (Throwable t) {
            ok = false;
        }
        hasClassValue = ok;
    }
}
