/*
 * Describes two Room SQLite schemas for the media cache, and kind, fixed by whichever constructor
 * runs, decides which schema every method acts on. Schema 0, at version 7, holds Media, MD5Data,
 * TagMediaData and DateTakenData, while schema 1, at version 1, holds only MD5. createAllTables
 * builds the tables, onOpen hands the connection to the owning database's initTracker, and
 * onValidateSchema compares each expected table with what is on disk. The identity hash passed to
 * super is the same string createAllTables writes into room_master_table.
 */
package app.media.cache;

import renmero.repo.room.MediaCacheDB_Impl;
import renmero.repo.room.MediaCacheMD5DB_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;

public final class MediaDbOpenCallback extends RoomOpenDelegate {
    // 0 for the media cache schema, 1 for the MD5 schema
    public final int kind;
    /**
     * The owning database object; onOpen casts it back to the concrete type that matches kind.
     */
    public final RoomDatabase database;

    /**
     * Schema 1 is version 1, followed by its identity hash and legacy identity hash.
     */
    public MediaDbOpenCallback(MediaCacheMD5DB_Impl p0) {
        super(1, "812b9c87a2b5e669db98fb19ddf63901", "381ad59bb5e96c55af124abf6401fa26");
        this.kind = 1;
        this.database = p0;
    }

    @Override
    public final void createAllTables(SQLiteConnection _db) {
        switch (kind) {
            // These table definitions must stay in step with the column lists in onValidateSchema,
            // or validation of a freshly created database fails.
            case 0:
                SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `Media` (`mediaId` INTEGER NOT NULL, `path` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, `dateModify` INTEGER NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` TEXT NOT NULL, `albumCoverUri` TEXT, `currentPositionMls` INTEGER NOT NULL, `isTrash` INTEGER NOT NULL, `_width` INTEGER NOT NULL, `_height` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                // MD5Data is keyed by the autoincrement roomId, so unlike the other tables it can
                // hold several rows for the same path.
                SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `MD5Data` (`path` TEXT NOT NULL, `md5` TEXT NOT NULL, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `TagMediaData` (`path` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`path`))");
                SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `DateTakenData` (`path` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                // Row id 42 stores the identity hash, which equals the one given to the kind 0
                // constructor.
                SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f12b15dd9013a2e416dff6f27c21258e')");
                return;
            default:
                // The MD5 table keys on path, which is what lets InsertAdapter's INSERT OR REPLACE
                // overwrite the md5 of an existing path.
                SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `MD5` (`path` TEXT NOT NULL, `md5` TEXT NOT NULL, PRIMARY KEY(`path`))");
                SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // As with kind 0, the stored hash is the one passed to the kind 1 constructor.
                SQLite.execSQL(_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'812b9c87a2b5e669db98fb19ddf63901\')");
                return;
        }
    }

    @Override
    public final void dropAllTables(SQLiteConnection _db) {
        // Drops the same tables that createAllTables creates, but leaves room_master_table in
        // place.
        switch (kind) {
            case 0:
                SQLite.execSQL(_db, "DROP TABLE IF EXISTS `Media`");
                SQLite.execSQL(_db, "DROP TABLE IF EXISTS `MD5Data`");
                SQLite.execSQL(_db, "DROP TABLE IF EXISTS `TagMediaData`");
                SQLite.execSQL(_db, "DROP TABLE IF EXISTS `DateTakenData`");
                return;
            default:
                SQLite.execSQL(_db, "DROP TABLE IF EXISTS `MD5`");
                return;
        }
    }

    @Override
    public final void onCreate(SQLiteConnection _db) {
        // Nothing to do for either schema.
    }

    @Override
    public final void onOpen(SQLiteConnection _db) {
        // The cast always matches kind, because database is final and the kind 0 constructor
        // accepts only MediaCacheDB_Impl while the kind 1 constructor accepts only
        // MediaCacheMD5DB_Impl.
        switch (kind) {
            case 0:
                ((MediaCacheDB_Impl) this.database).initTracker(_db);
                return;
            default:
                ((MediaCacheMD5DB_Impl) this.database).initTracker(_db);
                return;
        }
    }

    @Override
    public final void onPreMigrate(SQLiteConnection _db) {
        // Nothing to do for either schema.
    }

    @Override
    public final void onPostMigrate(SQLiteConnection _db) {
        // Both kinds do the same thing: they remove Room's full-text-search sync triggers once a
        // migration finishes.
        switch (kind) {
            case 0:
                DBUtil.dropFtsSyncTriggers(_db);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(_db);
                return;
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection _db) {
        switch (kind) {
            case 0: {
                // The initial capacity of 12 equals the number of Media columns. Each Column takes
                // a name, SQL type, not-null flag, primary-key position (0 meaning not part of the
                // key), default value, and where the column came from.
                HashMap _columnsMedia = new HashMap<>(0xc);
                _columnsMedia.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 0x0, null, 0x1));
                _columnsMedia.put("path", new TableInfo.Column("path", "TEXT", true, 0x1, null, 0x1));
                _columnsMedia.put("dateTaken", new TableInfo.Column("dateTaken", "INTEGER", true, 0x0, null, 0x1));
                _columnsMedia.put("dateModify", new TableInfo.Column("dateModify", "INTEGER", true, 0x0, null, 0x1));
                _columnsMedia.put("size", new TableInfo.Column("size", "INTEGER", true, 0x0, null, 0x1));
                _columnsMedia.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0x0, null, 0x1));
                _columnsMedia.put("type", new TableInfo.Column("type", "TEXT", true, 0x0, null, 0x1));
                // albumCoverUri is the only nullable Media column, matching the missing NOT NULL
                // in createAllTables.
                _columnsMedia.put("albumCoverUri", new TableInfo.Column("albumCoverUri", "TEXT", false, 0x0, null, 0x1));
                _columnsMedia.put("currentPositionMls", new TableInfo.Column("currentPositionMls", "INTEGER", true, 0x0, null, 0x1));
                _columnsMedia.put("isTrash", new TableInfo.Column("isTrash", "INTEGER", true, 0x0, null, 0x1));
                _columnsMedia.put("_width", new TableInfo.Column("_width", "INTEGER", true, 0x0, null, 0x1));
                _columnsMedia.put("_height", new TableInfo.Column("_height", "INTEGER", true, 0x0, null, 0x1));
                HashSet _foreignKeysMedia = new HashSet<>(0x0);
                HashSet _indicesMedia = new HashSet<>(0x0);
                TableInfo _infoMedia = new TableInfo("Media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
                // TableInfo.read inspects the table as it exists on disk, and equals compares
                // columns, foreign keys and indices. The first table that differs ends validation.
                TableInfo _existingMedia = TableInfo.read(_db, "Media");
                if (!_infoMedia.equals(_existingMedia)) {
                    // The message names the table and entity class and appends the expected and
                    // found layouts.
                    return new RoomOpenDelegate.ValidationResult(false, "Media(renmero.items.Media).\n Expected:\n" + _infoMedia + "\n Found:\n" + _existingMedia);
                }
                HashMap _columnsMD5Data = new HashMap<>(0x3);
                _columnsMD5Data.put("path", new TableInfo.Column("path", "TEXT", true, 0x0, null, 0x1));
                _columnsMD5Data.put("md5", new TableInfo.Column("md5", "TEXT", true, 0x0, null, 0x1));
                // Here roomId alone has primary-key position 1 and path has 0, matching the
                // AUTOINCREMENT key in the CREATE statement.
                _columnsMD5Data.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0x1, null, 0x1));
                HashSet _foreignKeysMD5Data = new HashSet<>(0x0);
                HashSet _indicesMD5Data = new HashSet<>(0x0);
                TableInfo _infoMD5Data = new TableInfo("MD5Data", _columnsMD5Data, _foreignKeysMD5Data, _indicesMD5Data);
                TableInfo _existingMD5Data = TableInfo.read(_db, "MD5Data");
                if (!_infoMD5Data.equals(_existingMD5Data)) {
                    return new RoomOpenDelegate.ValidationResult(false, "MD5Data(renmero.items.MD5Data).\n Expected:\n" + _infoMD5Data + "\n Found:\n" + _existingMD5Data);
                }
                HashMap _columnsTagMediaData = new HashMap<>(0x2);
                _columnsTagMediaData.put("path", new TableInfo.Column("path", "TEXT", true, 0x1, null, 0x1));
                _columnsTagMediaData.put("tags", new TableInfo.Column("tags", "TEXT", true, 0x0, null, 0x1));
                HashSet _foreignKeysTagMediaData = new HashSet<>(0x0);
                HashSet _indicesTagMediaData = new HashSet<>(0x0);
                TableInfo _infoTagMediaData = new TableInfo("TagMediaData", _columnsTagMediaData, _foreignKeysTagMediaData, _indicesTagMediaData);
                TableInfo _existingTagMediaData = TableInfo.read(_db, "TagMediaData");
                if (!_infoTagMediaData.equals(_existingTagMediaData)) {
                    return new RoomOpenDelegate.ValidationResult(false, "TagMediaData(renmero.items.TagMediaData).\n Expected:\n" + _infoTagMediaData + "\n Found:\n" + _existingTagMediaData);
                }
                HashMap _columnsDateTakenData = new HashMap<>(0x2);
                _columnsDateTakenData.put("path", new TableInfo.Column("path", "TEXT", true, 0x1, null, 0x1));
                _columnsDateTakenData.put("dateTaken", new TableInfo.Column("dateTaken", "INTEGER", true, 0x0, null, 0x1));
                HashSet _foreignKeysDateTakenData = new HashSet<>(0x0);
                HashSet _indicesDateTakenData = new HashSet<>(0x0);
                TableInfo _infoDateTakenData = new TableInfo("DateTakenData", _columnsDateTakenData, _foreignKeysDateTakenData, _indicesDateTakenData);
                TableInfo _existingDateTakenData = TableInfo.read(_db, "DateTakenData");
                if (!_infoDateTakenData.equals(_existingDateTakenData)) {
                    return new RoomOpenDelegate.ValidationResult(false, "DateTakenData(renmero.items.DateTakenData).\n Expected:\n" + _infoDateTakenData + "\n Found:\n" + _existingDateTakenData);
                }
                // Reached only when all four tables match.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
            default: {
                HashMap _columnsMD5 = new HashMap<>(0x2);
                // Schema 1 validates the MD5 table alone; path has primary-key position 1,
                // matching PRIMARY KEY(`path`).
                _columnsMD5.put("path", new TableInfo.Column("path", "TEXT", true, 0x1, null, 0x1));
                _columnsMD5.put("md5", new TableInfo.Column("md5", "TEXT", true, 0x0, null, 0x1));
                HashSet _foreignKeysMD5 = new HashSet<>(0x0);
                HashSet _indicesMD5 = new HashSet<>(0x0);
                TableInfo _infoMD5 = new TableInfo("MD5", _columnsMD5, _foreignKeysMD5, _indicesMD5);
                TableInfo _existingMD5 = TableInfo.read(_db, "MD5");
                boolean _tmp0 = _infoMD5.equals(_existingMD5);
                if (_tmp0) {
                    return new RoomOpenDelegate.ValidationResult(true, null);
                } else {
                    return new RoomOpenDelegate.ValidationResult(false, "MD5(renmero.items.MD5).\n Expected:\n" + _infoMD5 + "\n Found:\n" + _existingMD5);
                }
            }
        }
    }

    /**
     * Schema 0 is version 7 with its own identity hash, which matches the value createAllTables
     * stores for kind 0.
     */
    public MediaDbOpenCallback(MediaCacheDB_Impl p0) {
        super(7, "f12b15dd9013a2e416dff6f27c21258e", "834a24e2acbf1961e6f79b4cf48c6125");
        this.kind = 0;
        this.database = p0;
    }
}
