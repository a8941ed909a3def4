/*
 * Single-method contract that returns an untyped Set of keys.
 */
package app.serial2;

import java.util.Set;

public interface KeysProvider {
    Set keys();
}
