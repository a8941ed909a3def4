package app.serial2;

public interface GeneratedSerializer extends lq.a_2 {
    lq.a_2[] childSerializers();

    /**
     * Implementations that don't override this report the shared empty array.
     */
    default lq.a_2[] typeParametersSerializers() {
        return SerializationHelper.emptySerializers;
    }
}
