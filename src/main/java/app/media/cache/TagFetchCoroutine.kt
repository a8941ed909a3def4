package app.media.cache

import renmero.items.TagMediaData
import kotlinx.coroutines.CoroutineScope

class TagFetchCoroutine(
    private val tagDb: TagMediaCache
) {
    /**
     * Reads every tag row of the database.
     */
    suspend fun fetch(scope: CoroutineScope): List<TagMediaData> = tagDb.dao.getAllDB()
}
