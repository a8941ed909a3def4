/*
 * Writes tags for a batch of media into the owner's cache, then runs TagsClearCoroutine kind 2 on
 * the main dispatcher. An empty tag list removes each item's tags; otherwise each path is cached
 * with the full tag list.
 */
package app.gallery.ui2

import renmero.items.Media
import renmero.items.TagMediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun tagMediaCoroutine(tags: List<String>, items: List<Media>, owner: BaseGalleryActivity) {
    if (tags.isEmpty()) {
        items.forEach {
            owner.tagsMediaCache.removeTags(it.path)
        }
    } else {
        items.forEach {
            val tagMediaData = TagMediaData(it.path, tags)
            owner.tagsMediaCache.cacheTags(tagMediaData)
        }
    }

    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, TagsClearCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
}
