/*
 * Checked IllegalAccessException subtype that carries only a message.
 */
package renmero.simplemobiles;

public final class HideFileException extends IllegalAccessException {
    public HideFileException(String message) {
        super(message);
    }
}
