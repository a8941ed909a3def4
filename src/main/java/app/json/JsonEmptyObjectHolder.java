/*
 * Shared JsonHolderBase instance, created with kind 0.
 */
package app.json;

public final class JsonEmptyObjectHolder extends JsonHolderBase {
    public static final JsonEmptyObjectHolder INSTANCE = new JsonEmptyObjectHolder(0);

    public JsonEmptyObjectHolder(int kind) {
        super(kind);
    }
}
