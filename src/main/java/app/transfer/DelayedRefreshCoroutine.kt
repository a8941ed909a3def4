package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * Waits 500 ms and then calls ensureActive on this scope. Cancellation during the delay skips the
 * call.
 */
suspend fun CoroutineScope.delayedRefreshCoroutine() {
    delay(500L)
    ensureActive()
}
