package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Suspends for 500 ms; cancelling the scope ends the wait early with a CancellationException.
 */
internal suspend fun CoroutineScope.halfSecondDelay() {
    delay(500)
    // Only reads the scope's state; the result is not used.
    isActive
}
