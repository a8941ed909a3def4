/*
 * Reads and writes two Room tables over raw SQLite statements: tag lists keyed by file path, and
 * taken dates keyed by path. Every public method hands its work to performSuspending, where reads
 * pass read-only without a transaction and writes pass writable inside one transaction. The three
 * private helpers do the SQL, and the move and rename methods combine them to change a row's path.
 */
package app.media.cache

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import renmero.items.DateTakenData
import renmero.items.TagMediaData
import renmero.items.TagConverters

/** DAO of the "TagMediaData" (tags per path) and "DateTakenData" (EXIF dates) tables of Database.db. */
class TagMediaDao(@JvmField val db: RoomDatabase) {

    suspend fun insertMedia(data: TagMediaData) {
        // Insert uses INSERT OR REPLACE, so updateMedia can simply reuse it.
        performSuspending(db, false, true) { insertTags(it, data) }
    }

    suspend fun updateMedia(data: TagMediaData) = insertMedia(data)

    suspend fun loadByPath(path: String): TagMediaData? =
        performSuspending(db, true, false) { selectTags(it, "SELECT * FROM TagMediaData WHERE path = ? LIMIT 1", path).firstOrNull() }

    suspend fun loadAll(): List<TagMediaData> =
        performSuspending(db, true, false) { selectTags(it, "SELECT * FROM TagMediaData") }

    suspend fun getAllDB(): List<TagMediaData> = loadAll()

    suspend fun deleteMedia(path: String) = deleteByPath(path)

    suspend fun deleteMedia(list: List<TagMediaData>) {
        // The whole list is deleted inside one transaction rather than one transaction per path.
        performSuspending(db, false, true) { connection -> list.forEach { deleteTags(connection, it.path) } }
    }

    suspend fun delete(data: TagMediaData) = deleteByPath(data.path)

    suspend fun deleteByPath(path: String) {
        performSuspending(db, false, true) { deleteTags(it, path) }
    }

    /** Moves the tags of each source file to the same name inside [destFolder]. */
    suspend fun moveToFolder(sourcePaths: List<String>, destFolder: String) {
        // Sources with no tag row are skipped, and each found row is deleted before it is
        // re-inserted. For example, destFolder "/a/b/" with source "/x/y.jpg" gives "/a/b/y.jpg".
        performSuspending(db, false, true) { connection ->
            sourcePaths.forEach { source ->
                val row = selectTags(connection, "SELECT * FROM TagMediaData WHERE path = ?", source).firstOrNull()
                if (row != null) {
                    deleteTags(connection, source)
                    insertTags(connection, row.copy(path = destFolder.trimEnd('/') + "/" + source.substringAfterLast('/')))
                }
            }
        }
    }

    /** Rewrites every tagged path under [oldPrefix] to lie under [newPrefix] (a folder rename). */
    suspend fun renamePathPrefix(oldPrefix: String, newPrefix: String) {
        // All rows are read into a list first, so the deletes and inserts in the loop do not touch
        // the rows being iterated. The "/" check means "/pics" does not match "/pictures/x.jpg".
        performSuspending(db, false, true) { connection ->
            selectTags(connection, "SELECT * FROM TagMediaData").forEach { row ->
                if (row.path == oldPrefix || row.path.startsWith(oldPrefix.trimEnd('/') + "/")) {
                    deleteTags(connection, row.path)
                    // The cut uses the untrimmed oldPrefix length. For example, "/a" to "/b" turns
                    // "/a/x.jpg" into "/b/x.jpg".
                    insertTags(connection, row.copy(path = newPrefix + row.path.substring(oldPrefix.length)))
                }
            }
        }
    }

    suspend fun insert(data: DateTakenData) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `DateTakenData` (`path`,`dateTaken`) VALUES (?,?)").use {
                it.bindText(1, data.path)
                it.bindLong(2, data.dateTaken)
                it.step()
            }
        }
    }

    suspend fun getAllDateTaken(): List<DateTakenData> =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT path, dateTaken FROM DateTakenData").use {
                val list = ArrayList<DateTakenData>()
                // Indexes 0 and 1 follow the explicit column list in the query.
                while (it.step()) list.add(DateTakenData(it.getText(0), it.getLong(1)))
                list
            }
        }

    private fun insertTags(connection: SQLiteConnection, data: TagMediaData) {
        connection.prepare("INSERT OR REPLACE INTO `TagMediaData` (`path`,`tags`) VALUES (?,?)").use {
            it.bindText(1, data.path)
            it.bindText(2, TagConverters.fromList(data.tags))
            it.step()
        }
    }

    private fun deleteTags(connection: SQLiteConnection, path: String) {
        connection.prepare("DELETE FROM `TagMediaData` WHERE `path` = ?").use {
            it.bindText(1, path)
            it.step()
        }
    }

    /**
     * Arguments bind from index 1 in order. Column indexes are found by name, so SELECT * works
     * whatever the table's column order.
     */
    private fun selectTags(connection: SQLiteConnection, sql: String, vararg args: String): List<TagMediaData> =
        connection.prepare(sql).use { stmt ->
            args.forEachIndexed { i, arg -> stmt.bindText(i + 1, arg) }
            val path = stmt.getColumnNames().indexOf("path")
            val tags = stmt.getColumnNames().indexOf("tags")
            val list = ArrayList<TagMediaData>()
            while (stmt.step()) {
                // A NULL tags column reaches TagConverters.fromString as null rather than as text.
                list.add(TagMediaData(stmt.getText(path), TagConverters.fromString(if (stmt.isNull(tags)) null else stmt.getText(tags))))
            }
            list
        }
}
