package app.thumbnail;

import android.content.ContentResolver;

import java.util.ArrayList;

import pool.ByteArrayPool;

public final class ThumbnailConfig {

    public final ByteArrayPool source;
    public final ContentResolver resolver;
    public final ThumbnailQuery query;
    public final ArrayList items;

    /**
     * The list is stored as given, not copied. Later changes to it by the caller show up here.
     */
    public ThumbnailConfig(ArrayList items, ThumbnailQuery query,
                           ByteArrayPool source, ContentResolver resolver) {
        this.query = query;
        this.source = source;
        this.resolver = resolver;
        this.items = items;
    }
}
