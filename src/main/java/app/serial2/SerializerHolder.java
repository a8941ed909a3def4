/*
 * Wraps exactly one KSerializer in a final field set by the constructor.
 */
package app.serial2;

public final class SerializerHolder {
    public final kotlinx.serialization.KSerializer serializer;
    public SerializerHolder(kotlinx.serialization.KSerializer serializer) {
        this.serializer = serializer;
    }
}
