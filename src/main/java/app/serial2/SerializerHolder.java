package app.serial2;

/**
 * Holds one serializer reference, which is final after construction.
 */
public final class SerializerHolder {
    public final lq.a_2 serializer;
    public SerializerHolder(lq.a_2 serializer) {
        this.serializer = serializer;
    }
}
