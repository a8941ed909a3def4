/*
 * Runs one Media write against a SQLiteConnection. Kind 0 passes the item to the DAO's delete
 * adapter and returns whatever handle gives back, while any other kind inserts the item and
 * returns Unit.
 */
package app.media.cache;

import renmero.items.Media;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaLambda
        implements Function1 {
    // 0 returns the delete result, anything else inserts the item
    public final int kind;
    public final MediaCacheDao manager;
    public final Media sink;

    public MediaLambda(MediaCacheDao manager, Media item, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.sink = item;
    }

    @Override
    public final Object invoke(Object db) {
        // The argument must be a SQLiteConnection, or the cast throws.
        SQLiteConnection database = (SQLiteConnection) db;
        switch (kind) {
            case 0:
                return manager.deleteAdapter.handle(database, sink);
            default:
                manager.insertAdapter.insert(database, sink);
                return Unit.INSTANCE;
        }
    }
}
