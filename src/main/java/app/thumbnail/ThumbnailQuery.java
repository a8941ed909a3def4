package app.thumbnail;

import android.database.Cursor;
import android.net.Uri;

/**
 * Opens a cursor over the thumbnail rows for the given media uri.
 */
public interface ThumbnailQuery {
    /**
     * Implementations choose the table. The caller owns the returned cursor and must close it.
     */
    Cursor query(Uri uri);
}
