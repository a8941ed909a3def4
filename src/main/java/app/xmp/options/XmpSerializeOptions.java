/*
 * Serialization options with newline, indent and flags fields; clone copies the option bits and
 * all three fields.
 */
package app.xmp.options;

import com.adobe.internal.xmp.XMPException;

public final class XmpSerializeOptions extends XmpOptionsBase {

    public String newline;
    public String indent;
    public int flags;

    public XmpSerializeOptions() {
        super();
    }

    public XmpSerializeOptions(final int options) throws XMPException {
        super(options);
    }

    /**
     * @see XmpOptionsBase#getValidBits()
     */
    @Override
    public int getValidBits() {
        return 0x3770;
    }

    @Override
    public Object clone() {
        try {
            // Option bits are validated again; setOption does no check, so bits outside 0x3770
            // make this throw and clone return null.
            final XmpSerializeOptions result = new XmpSerializeOptions(this.options);
            result.flags = 2048;
            result.newline = "\n";
            result.indent = "  ";
            // The defaults set above are overwritten, so the copy ends with the source's indent,
            // newline and flags.
            result.indent = this.indent;
            result.newline = this.newline;
            result.flags = this.flags;
            return result;
        } catch (final XMPException e) {
            return null;
        }
    }

}
