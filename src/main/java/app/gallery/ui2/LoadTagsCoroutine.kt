/*
 * Looks up the cached tags for a media path and shows them one per line, each prefixed with "# "
 * (tags a and b give "# a\n# b"). When no cached data is found, the text is cleared.
 */
package app.gallery.ui2

import renmero.items.Media
import renmero.items.TagMediaData

import com.easy.apps.garbebex.databinding.ActivityMediaBinding

class LoadTagsCoroutine(val media: Media, val activity: MediaActivity) {

    suspend fun run() {
        val data: TagMediaData? = activity.tagsMediaCache.loadMediaByPath(media.path)
        if (data != null) {
            activity.viewBinding.tags.text =
                data.tags.joinToString("\n# ", "# ")
        } else {
            activity.viewBinding.tags.text = ""
        }
    }
}
