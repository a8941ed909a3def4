/*
 * Suspends 500 ms; the backup and cache tasks join it as a minimum progress time.
 */
package app.gallery.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.delayedJobTask() {
    delay(500L)
    if (!isActive) return
}
