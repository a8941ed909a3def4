/*
 * Binds a TagMediaData row into Room's insert statement and stores the tag list as a JSON array of
 * strings; on a key conflict the existing row is replaced.
 */
package app.media.cache

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import renmero.items.TagMediaData
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class TagInsertAdapter(val root: TagMediaDao) : EntityInsertAdapter<TagMediaData>() {
    override fun bind(statement: SQLiteStatement, tagEntity: TagMediaData) {
        val path = tagEntity.path
        if (path == null) statement.bindNull(1) else statement.bindText(1, path)
        val convertedList =
            Json.encodeToString(ListSerializer(String.serializer()), tagEntity.tags as List<String>)
        statement.bindText(2, convertedList)
    }

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `TagMediaData` (`path`,`tags`) VALUES (?,?)"
}
