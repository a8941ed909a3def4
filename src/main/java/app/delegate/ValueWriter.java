/*
 * ValueReader plus setValue, which receives the owner, the KProperty and the new value.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface ValueWriter extends ValueReader {
    void setValue(Object inputContext, KProperty inputProperty, Object newValue);
}
