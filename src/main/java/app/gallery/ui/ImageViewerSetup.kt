/*
 * Prepares the image viewer for a fresh load. It resets any zoom, makes the still and GIF views
 * visible, loads the current media into the still view, and listens for the "edit_image_opened"
 * broadcast for as long as the fragment's lifecycle allows.
 */
package app.gallery.ui

import android.view.View
import android.content.IntentFilter
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import imaging.ImageRequests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import loaders.MediaImageLoad
import receivers.BroadcastLifecycleReceiverHandler
import utils.ActionReceiver
import utils.ReceiverLifecycleObserver

class ImageViewerSetup(private val binding: FragmentImageViewerBinding, private val viewer: ImageViewerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Give the unscale animation time to finish before reloading.
        if (binding.scaleImageView.unscale()) {
            delay(200L)
        }
        binding.simpleImageView.visibility = View.VISIBLE
        binding.simpleImageViewGif.visibility = View.VISIBLE
        val requests = ImageRequests.of(viewer)
        val media = viewer.media
        MediaImageLoad(requests, media, false, binding.simpleImageView).load(bq.d_2(viewer, 23, binding))
        val lifecycle = viewer.lifecycle
        // Each entry here goes into both the intent filter and ActionReceiver, so the two stay
        // matched to the same actions.
        val actions = arrayOf("edit_image_opened")
        val onEditOpened = ap.a_2(19, binding)
        val handler = BroadcastLifecycleReceiverHandler()
        val filter = IntentFilter()
        for (action in actions) {
            filter.addAction(action)
        }
        // The filter and receiver are set before the observer is added, because a lifecycle can
        // send catch-up events to an observer as soon as it is added.
        handler.filter = filter
        handler.receiver = ActionReceiver(actions, handler, onEditOpened)
        // The receiver is registered and unregistered along with the fragment's lifecycle.
        lifecycle.addObserver(ReceiverLifecycleObserver(handler, lifecycle, 1))
    }
}
