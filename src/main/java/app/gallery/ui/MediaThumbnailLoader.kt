/*
 * Picks an open action by media type and calls B on it with the media. Each branch first suspends
 * on the fragment's list adapter. Images pass getFirstItemSuspend's result, videos
 * getCountSuspend's, and audio getSelectedItemSuspend's. Only audio omits the image view.
 */
package app.gallery.ui

import android.widget.ImageView
import app.gallery.ui2.BaseGalleryActivity
import app.media.open.AudioOpenAction
import app.media.open.MediaOpenAction
import renmero.items.Media

suspend fun MediaThumbnailLoader(
    media: Media,
    owner: BaseGalleryActivity,
    view: ImageView,
    repository: BasePageFragment
) {
    when (media.type) {
        Media.Type.IMAGE -> {
            MediaOpenAction(
                owner, view,
                repository.getListAdapter().getFirstItemSuspend()
            ).B(media)
        }

        Media.Type.VIDEO,
            -> {
            MediaOpenAction(
                owner,
                view,
                repository.getListAdapter().getCountSuspend()
            ).B(media)
        }

        Media.Type.AUDIO -> {
            AudioOpenAction(
                owner,
                repository.getListAdapter().getSelectedItemSuspend()
            ).B(media)
        }
    }
}
