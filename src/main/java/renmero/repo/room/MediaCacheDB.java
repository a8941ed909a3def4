package renmero.repo.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.media.cache.MediaDao;
import app.media.cache.TagMediaDao;

/**
 * Declares the DAO getters that MediaCacheDB_Impl creates lazily.
 */
public abstract class MediaCacheDB extends RoomDatabase {
    /**
     * These static fields are shared across the process. Because they are volatile, an instance
     * written on one thread is seen by other threads without a lock.
     * instance is the main cache (Database.db); the others are the hidden-media cache and the
     * image, video and audio "recently opened" playlists.
     */
    public static volatile MediaCacheDB instance;
    public static final Factory callbackFactory = new Factory();
    public static volatile MediaCacheDB hiddenDb;
    public static volatile MediaCacheDB openImageDb;
    public static volatile MediaCacheDB openVideoDb;
    public static volatile MediaCacheDB openAudioDb;

    /** The main cache database, built on first use. */
    public static MediaCacheDB getInstance(Context context) {
        MediaCacheDB cached = instance;
        if (cached != null) {
            return cached;
        }
        synchronized (MediaCacheDB.class) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), MediaCacheDB.class, "Database.db")
                        .enableMultiInstanceInvalidation()
                        .build();
            }
            return instance;
        }
    }

    /** Hands out the main cache database; kept for callers that go through callbackFactory. */
    public static final class Factory {
        public MediaCacheDB getInstance(Context context) {
            return MediaCacheDB.getInstance(context);
        }
    }

    public abstract TagMediaDao getTagMediaDao();

    public abstract MediaDao getMd5Dao();

    public abstract MediaDao getMediaDao();
}
