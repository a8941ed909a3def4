package app.delegate;

import reflection.PropertyRef;

public interface ValueWriter extends ValueReader {
    /**
     * Stores newValue into the property for the given owner object.
     */
    void setValue(Object inputContext, PropertyRef inputProperty, Object newValue);
}
