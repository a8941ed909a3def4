/*
 * Holds one volatile SoftReference; the garbage collector may clear its referent under memory
 * pressure.
 */
package app.serial2;

import java.lang.ref.SoftReference;

public final class SoftCache {
    public volatile SoftReference softRef;
}
