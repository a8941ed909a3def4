/*
 * Builds an object for a class type from a list of arguments.
 */
package app.serial2;

import java.util.ArrayList;

public interface SerializerFactory {
    Object create(kotlin.reflect.KClass type, ArrayList arguments);
}
