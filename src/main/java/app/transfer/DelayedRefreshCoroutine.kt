package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 500 ms and then calls aq.f0_2.s with this scope. Cancellation during the delay skips the
 * call.
 */
suspend fun CoroutineScope.delayedRefreshCoroutine() {
    delay(500L)
    aq.f0_2.s(this)
}
