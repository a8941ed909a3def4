package renmero.repo.room;

import app.media.cache.Md5Dao;

import androidx.room.RoomDatabase;

/**
 * A separate database whose only DAO is Md5Dao.
 */
public abstract class MediaCacheMD5DB extends RoomDatabase {
    public static MediaCacheMD5DB instance;

    public abstract Md5Dao getMd5Dao();
}
