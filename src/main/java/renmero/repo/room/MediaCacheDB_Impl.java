package renmero.repo.room;

import app.media.cache.MediaDbOpenCallback;
import app.media.cache.ImageData;
import mediacache.Md5Dao;
import mediacache.MediaCacheDao;
import app.media.cache.AdsWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t1.e_2;

import app.task.k_2;

/**
 * Each DAO is created on first use and at most once per database instance.
 */
public final class MediaCacheDB_Impl extends MediaCacheDB {
    public volatile AdsWorker mediaDao;
    public volatile ImageData tagMediaDao;
    public volatile MediaCacheDao md5Dao;

    @Override
    public final k_2 d() {
        // Passes the names Media, MD5Data, TagMediaData and DateTakenData, along with two empty
        // maps.
        return new k_2(this, new HashMap(0), new HashMap(0), "Media", "MD5Data", "TagMediaData", "DateTakenData");
    }

    @Override
    public final e_2 e() {
        return new MediaDbOpenCallback(this);
    }

    @Override
    public final List h(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set k() {
        return new HashSet();
    }

    @Override
    public final Map l() {
        HashMap hashMap = new HashMap();
        // Each of the three DAO types is mapped to an empty list.
        hashMap.put(AdsWorker.class, Collections.emptyList());
        hashMap.put(Md5Dao.class, Collections.emptyList());
        hashMap.put(ImageData.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ImageData getTagMediaDao() {
        ImageData imageData;
        // The unlocked read returns quickly once the DAO exists. The volatile field ensures that a
        // reader never sees a partly built object.
        if (this.tagMediaDao != null) {
            return this.tagMediaDao;
        }
        // All three getters lock on this, so creating one DAO briefly blocks the other two.
        synchronized (this) {
            try {
                // The second check stops two threads that both saw null from creating two DAOs.
                if (this.tagMediaDao == null) {
                    this.tagMediaDao = new ImageData(this);
                }
                imageData = this.tagMediaDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return imageData;
    }

    @Override
    public final Md5Dao getMd5Dao() {
        MediaCacheDao dao;
        // The field holds the concrete MediaCacheDao but is returned as Md5Dao, so MediaCacheDao
        // must stay assignable to Md5Dao.
        if (this.md5Dao != null) {
            return this.md5Dao;
        }
        synchronized (this) {
            try {
                if (this.md5Dao == null) {
                    this.md5Dao = new MediaCacheDao(this);
                }
                dao = this.md5Dao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return dao;
    }

    @Override
    public final AdsWorker getMediaDao() {
        AdsWorker adsWorker;
        if (this.mediaDao != null) {
            return this.mediaDao;
        }
        synchronized (this) {
            try {
                if (this.mediaDao == null) {
                    this.mediaDao = new AdsWorker(this);
                }
                adsWorker = this.mediaDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return adsWorker;
    }
}
