/*
 * Finds the stored thumbnail file for one media item by querying the MediaStore thumbnail table
 * picked by the kind given at construction.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * MediaStore ContentResolver queries for image (kind 0) and video (any other kind)
 * thumbnails.
 */
public final class ThumbnailCursorProvider implements ThumbnailQuery {

    /**
     * Only the DATA column is requested, so each row of the cursor carries just the thumbnail's
     * file path.
     */
    public static final String[] IMAGE_PROJECTION =
            { MediaStore.Images.Thumbnails.DATA };

    public static final String[] VIDEO_PROJECTION =
            { MediaStore.Video.Thumbnails.DATA };

    public final ContentResolver resolver;
    public final int kind;

    public ThumbnailCursorProvider(ContentResolver resolver, int kind) {
        this.kind = kind;
        this.resolver = resolver;
    }

    @Override
    public Cursor query(Uri uri) {
        // The id is the uri's last path segment; for example, a uri ending in /media/42 gives
        // "42", which is bound to image_id or video_id.
        String mediaId = uri.getLastPathSegment();
        // Only 0 selects images; any other value, such as 1 or -1, uses the video table.
        switch (kind) {
            case 0x000: {
                // kind = 1 keeps only MINI_KIND thumbnail rows, and the null sort order leaves row
                // order to the provider.
                return resolver.query(
                        MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        "kind = 1 AND image_id = ?",
                        new String[] { mediaId },
                        null
                );
            }
            default: {
                return resolver.query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        VIDEO_PROJECTION,
                        "kind = 1 AND video_id = ?",
                        new String[] { mediaId },
                        null
                );
            }
        }
    }
}
