package renmero.items

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** Room row of the "TagMediaData" table: the tags of one media path (stored as a JSON list). */
data class TagMediaData(val path: String, val tags: List<String>)

/** Room type converter for the tags column. */
object TagConverters {
    private val serializer = ListSerializer(String.serializer())

    @JvmStatic
    fun fromString(value: String?): List<String> =
        if (value.isNullOrEmpty()) emptyList()
        else try {
            Json.decodeFromString(serializer, value)
        } catch (e: Exception) {
            emptyList()
        }

    @JvmStatic
    fun fromList(list: List<String>?): String = Json.encodeToString(serializer, list ?: emptyList())
}
