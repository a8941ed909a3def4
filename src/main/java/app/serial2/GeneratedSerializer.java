/*
 * Serializer contract that also exposes child serializers; the type-parameter serializers default
 * to the library's shared empty array.
 */
package app.serial2;

public interface GeneratedSerializer extends kotlinx.serialization.KSerializer {
    kotlinx.serialization.KSerializer[] childSerializers();

    default kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
