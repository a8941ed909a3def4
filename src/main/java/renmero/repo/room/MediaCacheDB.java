package renmero.repo.room;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.media.cache.MediaDao;
import app.media.cache.TagMediaDao;

import app.media2.PlatformHelper;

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
    public static final PlatformHelper callbackFactory = new PlatformHelper(21);
    public static volatile MediaCacheDB hiddenDb;
    public static volatile MediaCacheDB openImageDb;
    public static volatile MediaCacheDB openVideoDb;
    public static volatile MediaCacheDB openAudioDb;

    /** The main cache database, built on first use (by callbackFactory). */
    public static MediaCacheDB getInstance(Context context) {
        return callbackFactory.getMediaCacheDb(context.getApplicationContext());
    }

    public abstract TagMediaDao getTagMediaDao();

    public abstract MediaDao getMd5Dao();

    public abstract MediaDao getMediaDao();
}
