/*
 * Waits 500 ms, then cancels the scope it was given, ending that scope's coroutines, itself
 * included.
 */
package app.gallery.delete

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class DelayedScopeCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)

        scope.cancel()
    }
}
