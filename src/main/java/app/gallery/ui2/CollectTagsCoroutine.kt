/*
 * Collects the union of tags across the given media by looking up each one in the owner's tag
 * cache by path, then opens the tag picker on Main with those tags and the callback.
 */
package app.gallery.ui2

import renmero.items.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectTagsCoroutine(val mediaList : Collection<Media>, val owner : BaseGalleryActivity, val replace : Boolean, private val callback : (List<String>) -> Unit){

    suspend operator fun invoke(){

        val tags = HashSet<String>()

        // Media with no cache entry add nothing, and the HashSet drops duplicate tags, so two
        // media both tagged "trip" yield one "trip".
        mediaList.forEach { element ->
            with(owner.tagsMediaCache.loadMediaByPath(element.path)) {
                if(this != null){
                    tags.addAll(this.tags)
                }
            }
        }

        // The picker shows a dialog through the fragment manager, which must happen on the main
        // thread.
        withContext(Dispatchers.Main) {
            TagPickerCoroutine(owner, tags, replace, callback)()
        }

    }

}
