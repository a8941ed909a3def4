package app.serial2;

import java.util.ArrayList;

public interface SerializerFactory {
    /**
     * Builds a value for the given type from its argument list.
     */
    Object create(vp.c_2 type, ArrayList arguments);
}
