package app.gallery.ui

import android.widget.ImageView
import renmero.items.Media
import kotlin.NoWhenBranchMatchedException
import app.media.open.AudioOpenAction
import app.media.open.MediaOpenAction

/** Opens [media] in its viewer; the trash page (the first commit's ThumbnailLoadCoroutine) hands on [isTrash]. */
suspend fun BasePageFragment.loadThumbnailInto(media: Media, view: ImageView?, isTrash: Boolean = false) {
    val activity = hostActivity()
    // branches follow the declaration order of Media.Type
    when (media.type.ordinal) {
        0 -> {
            val list = mediaOfType(Media.Type.IMAGE)
            MediaOpenAction(activity, view, list, isTrash, mode = 0).B(media)
        }
        1 -> {
            val list = mediaOfType(Media.Type.VIDEO)
            MediaOpenAction(activity, view, list, isTrash).B(media)
        }
        // This type goes through AudioOpenAction, which is not given the view.
        2 -> {
            val list = mediaOfType(Media.Type.AUDIO)
            AudioOpenAction(activity, list).B(media)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/** The media of one type among the page's list items, in list order. */
private fun BasePageFragment.mediaOfType(type: Media.Type): List<Media> =
    listAdapter.items.filterIsInstance<Media>().filter { it.type == type }
