/*
 * Inserts each listed media item through the cache's DAO, one call per item.
 */
package app.media.cache

import renmero.items.Media

class MediaForEachJob(private val mediaList: List<Media>, private val repo: MediaListCache) {
    suspend fun run() {
        mediaList.forEach { repo.getDao().insertMedia(it) }
    }
}
