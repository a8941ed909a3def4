/*
 * Shared JsonHolderBase instance, created with kind 1.
 */
package app.json;

public final class JsonEmptyMapHolder extends JsonHolderBase {
    public static final JsonEmptyMapHolder INSTANCE = new JsonEmptyMapHolder(1);

    public JsonEmptyMapHolder(int kind) {
        super(kind);
    }
}
