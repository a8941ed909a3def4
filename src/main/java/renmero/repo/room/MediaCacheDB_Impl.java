/*
 * Room implementation of MediaCacheDB over the Media, MD5Data, TagMediaData and DateTakenData
 * tables. createInvalidationTracker and clearAllTables name the same four tables, and
 * MediaDbOpenCallback, given this instance, is the open delegate. The two DAOs are built on first
 * request with double-checked locking on volatile fields, and getMediaDao returns the same object
 * as getMd5Dao.
 */
package renmero.repo.room;

import app.media.cache.MediaDbOpenCallback;
import app.media.cache.MediaCacheDao;
import app.media.cache.MediaDao;
import app.media.cache.TagMediaDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

public final class MediaCacheDB_Impl extends MediaCacheDB {
    /**
     * Volatile so the unlocked read in each getter sees a DAO only once it is fully built; both
     * fields stay null until first requested.
     */
    public volatile TagMediaDao tagMediaDao;
    public volatile MediaCacheDao md5Dao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // The two empty maps are the shadow-table and view mappings, so only these four tables are
        // observed; keep this list in step with clearAllTables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Media", "MD5Data", "TagMediaData", "DateTakenData");
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        return new MediaDbOpenCallback(this);
    }

    /**
     * No auto-migrations or required specs are declared, so both methods return new empty
     * collections.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Each DAO type is mapped to an empty list.
        hashMap.put(MediaDao.class, Collections.emptyList());
        hashMap.put(TagMediaDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final TagMediaDao getTagMediaDao() {
        TagMediaDao imageData;
        // Fast path without a lock: the shown code never resets the field, so once it is set every
        // later call returns here.
        if (this.tagMediaDao != null) {
            return this.tagMediaDao;
        }
        // Both getters lock on this, so creating one DAO briefly blocks the other.
        synchronized (this) {
            try {
                // Checked again under the lock so two threads that both missed the fast path do
                // not each build a TagMediaDao.
                if (this.tagMediaDao == null) {
                    this.tagMediaDao = new TagMediaDao(this);
                }
                imageData = this.tagMediaDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return imageData;
    }

    @Override
    public final MediaDao getMd5Dao() {
        MediaCacheDao dao;
        if (this.md5Dao != null) {
            return this.md5Dao;
        }
        // Same double-checked pattern as getTagMediaDao, with a MediaCacheDao stored in md5Dao and
        // returned as MediaDao.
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

    /** The Media table DAO; the same object as getMd5Dao. */
    @Override
    public final MediaDao getMediaDao() {
        return getMd5Dao();
    }

    @Override
    public void clearAllTables() {
        // false is Room's hasForeignKeys flag; the names match the tracked tables.
        super.performClear(false, "Media", "MD5Data", "TagMediaData", "DateTakenData");
    }

    /** Lets the open delegate start the invalidation tracker on a newly opened connection. */
    public final void initTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
