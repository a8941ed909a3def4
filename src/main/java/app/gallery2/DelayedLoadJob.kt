/*
 * Waits 250 ms, then runs MediaPathSuspend on the main thread with the activity, media and sheet,
 * but only if the scope is still active. Cancelling the scope during the wait skips the work.
 */
package app.gallery2

import renmero.items.Media
import app.gallery.ui2.BaseGalleryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class DelayedLoadJob(
    private val repo: BaseGalleryActivity,
    private val media: Media,
    private val callback: MediaBottomSheet,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(250L)
        if (scope.isActive) {
            withContext(Dispatchers.Main, MediaPathSuspend(repo, media, callback))
        }
    }
}
