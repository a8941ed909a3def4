/*
 * Waits for the page's list to load, then scrolls to the media item whose path matches and opens
 * it.
 */
package app.gallery.ui

import renmero.items.Media
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollToMediaPathTask(private val owner: PageFragment, private val mediaPath: String) {
    suspend fun run(scope: CoroutineScope) {
        // Polls every 50 ms until the adapter holds items.
        while (owner.listAdapter.items.isEmpty()) {
            delay(50)
        }
        val selectedItem = owner.listAdapter.items
            .filterIsInstance<Media>()
            .find { it.path.equals(mediaPath, ignoreCase = true) }
        if (selectedItem != null) {
            (owner.binding as PageFragmentBinding?)?.recycler?.scrollToPosition(owner.listAdapter.items.indexOf(selectedItem))
            owner.openMedia(selectedItem, null)
        }
    }
}
