/*
 * Shared JsonHolderBase instance, created with kind 0.
 */
package app.json;

public final class JsonEmptyArrayHolder extends JsonHolderBase {
    public static final JsonEmptyArrayHolder INSTANCE = new JsonEmptyArrayHolder(0);

    public JsonEmptyArrayHolder(int kind) {
        super(kind);
    }
}
