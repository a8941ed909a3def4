/*
 * Class without members apart from its shared INSTANCE.
 */
package app.json;

public final class JsonEmptyHolder {
    public static final JsonEmptyHolder INSTANCE = new JsonEmptyHolder();
}
