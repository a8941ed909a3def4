/*
 * Binds a TagMediaData row into Room's update statement, writing the path and the JSON-encoded tag
 * list to the row matched by that same path.
 */
package app.media.cache

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import renmero.items.TagMediaData
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class TagUpdateAdapter(val root: TagMediaDao) : EntityDeleteOrUpdateAdapter<TagMediaData>() {
    override fun bind(statement: SQLiteStatement, tagEntity: TagMediaData) {
        val path = tagEntity.path
        if (path == null) statement.bindNull(1) else statement.bindText(1, path)
        val convertedList =
            Json.encodeToString(ListSerializer(String.serializer()), tagEntity.tags as List<String>)
        statement.bindText(2, convertedList)
        // The WHERE path is the entity's own path, so the row keeps its key and only its tags
        // change; a null path binds NULL, which no row matches under SQL equality.
        if (path == null) statement.bindNull(3) else statement.bindText(3, path)
    }

    override fun createQuery(): String =
        "UPDATE OR REPLACE `TagMediaData` SET `path` = ?,`tags` = ? WHERE `path` = ?"
}
