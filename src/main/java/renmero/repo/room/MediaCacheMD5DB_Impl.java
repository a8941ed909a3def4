package renmero.repo.room;

import app.media.cache.MultiDispatchHolder;
import app.media.cache.MediaDbOpenCallback;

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
 * Holds one DAO, created on first use and at most once per instance.
 */
public final class MediaCacheMD5DB_Impl extends MediaCacheMD5DB {
    public volatile MultiDispatchHolder md5Dao;

    @Override
    public final k_2 d() {
        // Passes the single name MD5, along with two empty maps.
        return new k_2(this, new HashMap(0), new HashMap(0), "MD5");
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
        // Only MultiDispatchHolder is listed, mapped to an empty list.
        hashMap.put(MultiDispatchHolder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final MultiDispatchHolder getMd5Dao() {
        MultiDispatchHolder multiDispatchHolder;
        // Returns without locking once the DAO exists, and volatile makes the finished object
        // visible to every thread.
        if (this.md5Dao != null) {
            return this.md5Dao;
        }
        synchronized (this) {
            try {
                // The second check under the lock prevents two threads from each creating a
                // MultiDispatchHolder.
                if (this.md5Dao == null) {
                    this.md5Dao = new MultiDispatchHolder(this);
                }
                multiDispatchHolder = this.md5Dao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return multiDispatchHolder;
    }
}
