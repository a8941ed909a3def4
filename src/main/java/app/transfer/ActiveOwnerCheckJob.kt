/*
 * Waits half a second, then, if the given scope is still active, runs a ResetFlagJob built from
 * the owner and callback on the main dispatcher.
 */
package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class ActiveOwnerCheckJob(
    private val owner: MediaDeleter,
    private val onComplete: (Boolean) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        delay(500L)
        if (scope.isActive) {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, ResetFlagJob(null, onComplete, owner) as suspend CoroutineScope.() -> Unit)
        }
    }
}
