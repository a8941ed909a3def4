package app.gallery.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Only waits 500 ms. Cancellation during the wait ends it early.
 */
class DelayedCall : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        // The active state is read but not acted upon.
        scope.isActive
    }
}
