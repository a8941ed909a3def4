package renmero.repo.room;

import app.media.cache.AdsWorker;
import app.media.cache.ImageData;
import mediacache.Md5Dao;

import app.media2.PlatformHelper;

import app.task.b0_2;

/**
 * Declares the three DAO getters that MediaCacheDB_Impl creates lazily.
 */
public abstract class MediaCacheDB extends b0_2 {
    /**
     * These static fields are shared across the process. Because they are volatile, an instance
     * written on one thread is seen by other threads without a lock.
     */
    public static volatile MediaCacheDB thirdInstance;
    public static final PlatformHelper callbackFactory = new PlatformHelper(21);
    public static volatile MediaCacheDB mainInstance;
    public static volatile MediaCacheDB secondInstance;
    public static volatile MediaCacheDB fourthInstance;
    public static volatile MediaCacheDB fifthInstance;

    public abstract ImageData getTagMediaDao();

    public abstract Md5Dao getMd5Dao();

    public abstract AdsWorker getMediaDao();
}
