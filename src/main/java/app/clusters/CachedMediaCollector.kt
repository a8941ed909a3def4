/*
 * Reads the non-null cached items, sorts them into image, video and audio lists by type, hands
 * those lists to updateFolders, then starts scanMedia with a callback that does nothing.
 */
package app.clusters

import renmero.items.Media

class CachedMediaCollector(private val source: MediaCacheManager) {

    suspend fun collect() {
        val images = ArrayList<Media>()
        val videos = ArrayList<Media>()
        val audios = ArrayList<Media>()
        source.allMediaCache.cachedItems().orEmpty().filterNotNull().forEach { media ->
            when (media.type) {
                Media.Type.IMAGE -> images.add(media)
                Media.Type.VIDEO -> videos.add(media)
                Media.Type.AUDIO -> audios.add(media)
            }
        }
        // Cached lists are passed to updateFolders before scanMedia runs.
        source.updateFolders(images, videos, audios)
        source.scanMedia { }
    }
}
