package garrobex;

/** Character test of the XMP reader. */
public final class DialogCallback {
    private DialogCallback() {
    }

    /** A control character other than tab, line feed and carriage return (these are kept as text). */
    public static boolean isControlChar(char c) {
        return (c <= 0x1F || c == 0x7F) && c != '\t' && c != '\n' && c != '\r';
    }
}
