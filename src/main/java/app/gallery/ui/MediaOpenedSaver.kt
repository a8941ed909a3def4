/*
 * Saves a newly opened media item. It updates the item's path with the key and stores it in the
 * fragment arguments and as the last opened image preference. When the fragment has a host, it
 * also puts the item into the activity's pager list at the current page and rebinds it.
 */
package app.gallery.ui

import androidx.core.os.bundleOf
import com.easy.apps.garbebex.activity.ImageActivity
import kotlinx.coroutines.CoroutineScope
import app.gallery.updatePath

class MediaOpenedSaver(private val viewer: ImageViewerFragment, private val key: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val media = viewer.media
        media.updatePath(key)
        // Fragment arguments survive recreation, so the media's string form is kept there.
        viewer.arguments = bundleOf("media" to viewer.media.toString())
        val activeMedia = viewer.media
        viewer.prefOpenMediasImage.last = activeMedia
        val host = viewer.host
        if (host != null) {
            val currentMedia = viewer.media
            // The host must be an ImageActivity, because any other host throws ClassCastException.
            val activity = host as ImageActivity
            with(activity) {
                // Replace the media shown on the current page of the pager.
                val position = viewPager.currentItem
                mediaViewModel.items[position] = currentMedia
                bindMedia(currentMedia)
            }
        }
    }
}
