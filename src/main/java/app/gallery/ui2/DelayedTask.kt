/*
 * Waits 500 ms, then cancels the given scope and the jobs in it.
 */
package app.gallery.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class DelayedTask(private val scope: CoroutineScope) {
    suspend fun run() {
        delay(500)
        scope.cancel()
    }
}
