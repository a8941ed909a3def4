package app.gallery.ui2

import renmero.items.Media
import app.gallery.sendBroadcast
import app.media2.PlatformHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class DelayedCopyCoroutine(
    private val scope: CoroutineScope,
    private val overwrite: Boolean,
    private val fragment: BaseGalleryActivity,
    private val items: List<Media>
) {
    /**
     * Waits 500 ms, then runs postFinish on the main thread, unless the given scope was cancelled
     * during the wait.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        delay(500)
        if (coroutineScope.isActive) {
            withContext(Dispatchers.Main) {
                // PostFinishCoroutine's steps: the transfer scope ends, a move drops the moved
                // media from the open audio dialog, the progress closes and the lists refresh.
                scope.cancel()
                if (overwrite) fragment.sendMediaToAudioDialog(items)
                PlatformHelper.finishTask(fragment)
                sendBroadcast("update_all")
            }
        }
    }
}
