package app.gallery.ui

import android.widget.ImageView
import renmero.items.Media
import kotlin.NoWhenBranchMatchedException
import app.media.codec.hostActivity
import app.media.open.MediaListAction
import app.media.open.MediaOpenAction

suspend fun HiltHistoryFragment.loadThumbnailInto(media: Media, view: ImageView) {
    val activity = hostActivity()
    // branches follow the declaration order of Media.Type
    when (media.type.ordinal) {
        0 -> {
            val list = listAdapter.loadImages()
            MediaOpenAction(activity, view, list).B(media)
        }
        1 -> {
            val list = listAdapter.loadVideos()
            MediaOpenAction(activity, view, list).B(media)
        }
        // This type goes through MediaListAction, which is not given the view.
        2 -> {
            val list = listAdapter.loadOthers()
            MediaListAction(activity, list).B(media)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
