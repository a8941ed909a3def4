/*
 * Deletes each given tag row, then drops its path from the in-memory tag map.
 */
package app.media.cache

import renmero.items.TagMediaData

class TagRemovalCoroutine(
    private val paths: List<TagMediaData>,
    private val db: TagMediaCache
) {
    suspend fun remove() {
        paths.forEach {
            db.dao.delete(it)
            db.tagsByPath.remove(it.path)
        }
    }
}
