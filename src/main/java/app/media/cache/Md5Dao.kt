/*
 * Stores and reads path-to-hash rows of the MD5 table through Room's connection API. Each method
 * runs one prepared statement inside performSuspending: insert uses a writable connection in a
 * transaction, and both reads use read-only connections without one.
 */
package app.media.cache

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import renmero.items.MD5

/** DAO of the "MD5" table of Database_md5.db (content hash per path). */
class Md5Dao(@JvmField val db: RoomDatabase) {

    /**
     * INSERT OR REPLACE overwrites an existing row when the new row conflicts with it on a key,
     * rather than failing.
     */
    suspend fun insert(md5: MD5) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `MD5` (`path`,`md5`) VALUES (?,?)").use {
                // Bind indexes are 1-based and follow the placeholder order, path then md5.
                it.bindText(1, md5.path)
                it.bindText(2, md5.md5)
                it.step()
            }
        }
    }

    suspend fun findByPath(path: String): MD5? =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT path, md5 FROM MD5 WHERE path = ? LIMIT 1").use {
                it.bindText(1, path)
                // Columns are read by 0-based index in SELECT order; no matching row yields null.
                if (it.step()) MD5(it.getText(0), it.getText(1)) else null
            }
        }

    suspend fun getAll(): List<MD5> =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT path, md5 FROM MD5").use {
                val list = ArrayList<MD5>()
                // An empty table yields an empty list, never null.
                while (it.step()) list.add(MD5(it.getText(0), it.getText(1)))
                list
            }
        }
}
