/*
 * Namespace options with a map and a fixed valid-bit mask.
 */
package app.xmp.options;

import java.util.HashMap;

public final class XmpNamespaceOptions extends XmpOptionsBase {

    public final HashMap namespaces = new HashMap();

    public XmpNamespaceOptions() {
        // 88 is 0x58, which lies inside the 0x7d mask.
        setOption(88, true);
    }

    /**
     * @see XmpOptionsBase#getValidBits()
     */
    @Override
    public int getValidBits() {
        return 0x007d;
    }
}
