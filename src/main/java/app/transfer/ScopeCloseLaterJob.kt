/*
 * Suspends for one second, then reads whether the given scope is still active.
 */
package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ScopeCloseLaterJob {
    suspend fun run(scope: CoroutineScope) {
        delay(1000L)
        scope.isActive
    }
}
