/*
 * Keeps only media items that carry at least one selected tag, looking each item's path up in a
 * path-to-tags map built from every tagged media in the cache. An empty selection, an empty list
 * or a list that does not start with Media is returned unchanged.
 */
package app.filter

import app.media.cache.TagMediaCache
import app.util3.AndroidUtils
import renmero.items.Item
import renmero.items.Media
import com.easy.apps.garbebex.R
import kotlinx.coroutines.coroutineScope

class TagFilter(
    val tagSource: TagMediaCache,
    val selectedTags: HashSet<String>
) : LabelHolder {

    override val isActive: Boolean = selectedTags.isNotEmpty()

    override suspend fun filter(items: List<Item>): List<Item> {
        // Only the first item is checked, so a list that starts with Media is treated as media,
        // and any non-Media item in it is then dropped by the filter below.
        val isFile = items.isNotEmpty() && items.first() is Media
        return if (isActive && isFile) {
            val setsMap = coroutineScope { tagSource.getAllTagMedia() }
                .associate { it.path to it.tags.toHashSet() }
            val noTags = HashSet<String>()
            items.filter {
                it is Media && selectedTags.any { tag ->
                    val tags = setsMap[it.path] ?: noTags
                    // A selected tag equal to the localized "without tags" string also matches
                    // media that has no cache entry or an empty tag set.
                    tag in tags || (tag == AndroidUtils.getAppContext().resources.getString(R.string.without_tags)
                            && tags.isEmpty())
                }
            }
        } else items
    }
}
