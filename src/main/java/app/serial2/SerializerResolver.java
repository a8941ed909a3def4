/*
 * Maps a Kotlin class to a KSerializer through a single method.
 */
package app.serial2;

public interface SerializerResolver {
    kotlinx.serialization.KSerializer resolve(kotlin.reflect.KClass type);
}
