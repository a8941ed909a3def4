/*
 * Holds the inputs used for thumbnail lookup in final fields: an item list, a ThumbnailQuery, a
 * Glide ArrayPool and a ContentResolver.
 */
package app.thumbnail;

import android.content.ContentResolver;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ThumbnailConfig {

    public final ArrayPool source;
    public final ContentResolver resolver;
    public final ThumbnailQuery query;
    public final ArrayList items;

    /**
     * The arguments come in a different order from the fields: items, query, pool, resolver.
     */
    public ThumbnailConfig(ArrayList items, ThumbnailQuery query,
                           ArrayPool source, ContentResolver resolver) {
        this.query = query;
        this.source = source;
        this.resolver = resolver;
        this.items = items;
    }
}
