/*
 * Room implementation of MediaCacheMD5DB over a single MD5 table, with MediaDbOpenCallback as its
 * open delegate. getMd5Dao builds one Md5Dao on first request and caches it in a volatile field,
 * and the invalidation tracker and clearAllTables both name only the MD5 table.
 */
package renmero.repo.room;

import app.media.cache.Md5Dao;
import app.media.cache.MediaDbOpenCallback;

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

public final class MediaCacheMD5DB_Impl extends MediaCacheMD5DB {
    /**
     * Null until the first getMd5Dao call; volatile so the unlocked read in getMd5Dao never sees a
     * partly published Md5Dao.
     */
    public volatile Md5Dao md5Dao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps; MD5 is the only observed table, matching
        // clearAllTables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "MD5");
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        return new MediaDbOpenCallback(this);
    }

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
        // Only Md5Dao is listed, mapped to an empty list.
        hashMap.put(Md5Dao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Md5Dao getMd5Dao() {
        Md5Dao multiDispatchHolder;
        // Fast path: once the DAO exists, callers return without taking the lock on this.
        if (this.md5Dao != null) {
            return this.md5Dao;
        }
        synchronized (this) {
            try {
                // The second check under the lock prevents two threads from each creating a
                // Md5Dao.
                if (this.md5Dao == null) {
                    this.md5Dao = new Md5Dao(this);
                }
                multiDispatchHolder = this.md5Dao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return multiDispatchHolder;
    }

    @Override
    public void clearAllTables() {
        // false is Room's hasForeignKeys flag; only the MD5 table is emptied.
        super.performClear(false, "MD5");
    }

    /** Lets the open delegate start the invalidation tracker on a newly opened connection. */
    public final void initTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
