/*
 * Suspends 500 ms and returns; cancellation during the delay ends it sooner.
 */
package app.gallery.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.delayedJobCancelTask() {
    delay(500L)
    if (!isActive) return
}
