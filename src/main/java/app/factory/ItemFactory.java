/*
 * create ignores its name argument and returns a new Logger2(6) on every call.
 */
package app.factory;

import app.media.codec.Logger2;

public final class ItemFactory {
    public final Logger2 create(String name) {
        return new Logger2(6);
    }
}
