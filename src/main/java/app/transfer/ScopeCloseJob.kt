/*
 * Suspends for half a second, then reads whether the given scope is still active.
 */
package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ScopeCloseJob {
    suspend fun run(scope: CoroutineScope) {
        delay(500L)
        scope.isActive
    }
}
