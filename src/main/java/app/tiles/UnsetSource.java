package app.tiles;

import analytics.CursorUtil;

/**
 * Carries no data; only its type sets it apart.
 */
public final class UnsetSource extends CursorUtil {

}
