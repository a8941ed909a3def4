/*
 * Parse options whose valid bits depend on a mode. Mode 0 allows 0x1e00, and any other mode
 * 0x1700.
 */
package app.xmp.options;

import com.adobe.internal.xmp.XMPException;

public final class XmpParseOptions extends XmpOptionsBase {

    // Selects which set of valid option bits applies.
    private static final int MODE_0 = 0;
    public final int mode;

    public XmpParseOptions(final int pOptions) throws XMPException {
        // Validation runs in the super constructor before mode is assigned, so getValidBits sees
        // the default 0 and checks against 0x1e00.
        super(pOptions);
        mode = MODE_0;
    }

    /**
     * @see XmpOptionsBase#getValidBits()
     */
    @Override
    public int getValidBits() {
        switch (mode) {
            case MODE_0:
                return 0x1e00;

            default:
                return 0x1700;
        }
    }

    /**
     * Sets the mode without any options or validation.
     */
    public XmpParseOptions(final int mode, final byte marker) {
        super();
        this.mode = mode;
    }

}
