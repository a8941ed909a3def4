/*
 * Holds one ConcurrentHashMap, so threads can read and write it without outside locking.
 */
package app.serial2;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
