/*
 * Read half of a property delegate: getValue receives the owner object and the KProperty.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface ValueReader {
    Object getValue(Object inputContext, KProperty<?> inputProperty);
}
