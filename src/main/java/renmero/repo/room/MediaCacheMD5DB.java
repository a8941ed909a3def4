package renmero.repo.room;

import app.media.cache.MultiDispatchHolder;

import app.task.b0_2;

/**
 * A separate database whose only DAO is MultiDispatchHolder.
 */
public abstract class MediaCacheMD5DB extends b0_2 {
    public static MediaCacheMD5DB instance;

    public abstract MultiDispatchHolder getMd5Dao();
}
