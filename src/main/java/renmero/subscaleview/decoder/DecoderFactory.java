/*
 * Generic factory whose make() returns a T and may throw the checked reflective-construction
 * exceptions.
 */
package renmero.subscaleview.decoder;

import java.lang.reflect.InvocationTargetException;

public interface DecoderFactory<T> {
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
