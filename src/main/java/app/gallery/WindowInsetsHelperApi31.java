package app.gallery;

/**
 * API 31+ helper for system bars; same behaviour as the API 30 helper.
 */
public final class WindowInsetsHelperApi31 extends WindowInsetsHelperApi30 {
}
