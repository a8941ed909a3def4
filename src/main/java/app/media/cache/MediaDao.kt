package app.media.cache

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import renmero.items.Media

/**
 * DAO of the "Media" table (the media caches in Database.db, db_hidden.db and the db_open_*.db
 * playlists). The insert and the typed prefix query are generated-style code in [MediaCacheDao].
 */
abstract class MediaDao(@JvmField val db: RoomDatabase) {

    /** Inserts or replaces one row. */
    abstract suspend fun insertMedia(media: Media): Any?

    /** Rows of the given types whose path starts with [path], ignoring case. */
    abstract suspend fun queryMedia(path: String, types: HashSet<*>): MutableList<Media?>

    private val inserter: MediaInsertAdapter
        get() = (this as MediaCacheDao).insertAdapter

    suspend fun insertMedia(list: Collection<Media?>) {
        performSuspending(db, false, true) { connection ->
            list.forEach { if (it != null) inserter.insert(connection, it) }
        }
    }

    suspend fun insertMedias(list: Collection<Media?>?) = insertMedia(list ?: emptyList())

    suspend fun saveMedia(media: Media) {
        insertMedia(media)
    }

    /** Every row. */
    suspend fun queryMedia(): List<Media> =
        performSuspending(db, true, false) { connection -> select(connection, "SELECT * FROM Media WHERE path LIKE ?", "%") }

    /** Rows whose path matches the LIKE [pattern], e.g. "/a/b/%". */
    suspend fun queryMedia(pattern: String): List<Media> =
        performSuspending(db, true, false) { connection ->
            select(connection, "SELECT * FROM Media WHERE path LIKE ?", pattern)
        }

    suspend fun getAllMedia(): List<Media?> = queryMedia()

    suspend fun findByPath(path: String): Media? =
        performSuspending(db, true, false) { connection ->
            select(connection, "SELECT * FROM Media WHERE path = ? LIMIT 1", path).firstOrNull()
        }

    /** Moves the row of [oldPath] to [newPath], replacing any row already there. */
    suspend fun moveMedia(oldPath: String, newPath: String) {
        performSuspending(db, false, true) { connection ->
            val row = select(connection, "SELECT * FROM Media WHERE path = ?", oldPath).firstOrNull()
            if (row != null) {
                delete(connection, oldPath)
                inserter.insert(connection, row.copy(path = newPath))
            }
        }
    }

    suspend fun updateMedia(oldPath: String, newPath: String) = moveMedia(oldPath, newPath)

    /** Deletes the rows of the given items; returns how many went. */
    suspend fun deleteMedias(list: List<Media?>): Int =
        performSuspending(db, false, true) { connection ->
            var count = 0
            list.forEach { if (it != null) count += delete(connection, it.path) }
            count
        }

    private fun delete(connection: SQLiteConnection, path: String): Int {
        connection.prepare("DELETE FROM Media WHERE path = ?").use { it.bindText(1, path); it.step() }
        return connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }

    /** Rows of a "SELECT * FROM Media WHERE ..." query with one parameter, read by [MediaDbAction]. */
    @Suppress("UNCHECKED_CAST")
    private fun select(connection: SQLiteConnection, sql: String, arg: String): MutableList<Media> =
        MediaDbAction(this as MediaCacheDao, sql, HashSet<Media.Type>(), 0, arg).invoke(connection) as MutableList<Media>
}
