/*
 * Shared JsonHolderBase instance, created with kind 1.
 */
package app.json;

public final class JsonEmptyListHolder extends JsonHolderBase {
    public static final JsonEmptyListHolder INSTANCE = new JsonEmptyListHolder(1);

    public JsonEmptyListHolder(int kind) {
        super(kind);
    }
}
