package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Suspends for one second; cancelling the scope ends the wait early with a CancellationException.
 */
internal suspend fun CoroutineScope.oneSecondDelay() {
    delay(1_000)
    // Only reads the scope's state; the result is not used.
    isActive
}
