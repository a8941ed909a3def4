/*
 * Fills the in-memory tagsByPath map from every stored tag row; when a path appears twice, the
 * tags of its last row win.
 */
package app.media.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class TagMapLoader(private val tagMediaCache: TagMediaCache) {
    suspend fun load(scope: CoroutineScope) {
        val loaded = coroutineScope { TagFetchCoroutine(tagMediaCache).fetch(this) }
        for (mediaData in loaded) {
            tagMediaCache.tagsByPath[mediaData.path] = mediaData.tags
        }
    }
}
