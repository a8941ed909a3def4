/*
 * Returns SerializerObject.INSTANCE, typed as ValueSerializer, from an instance method.
 */
package app.serialization;

import app.serialization2.ValueSerializer;

final public class SerializerHolder {
    public final ValueSerializer serializer() {
        return SerializerObject.INSTANCE;
    }
}
