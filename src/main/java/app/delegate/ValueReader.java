package app.delegate;

import reflection.PropertyRef;

public interface ValueReader {
    /**
     * Reads the property's value for the given owner object.
     */
    Object getValue(Object inputContext, PropertyRef inputProperty);
}
