/*
 * Waits 500 ms, and then throws CancellationException if the scope was cancelled during the wait.
 */
package app.pages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class LoadDelayCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(500L)
        coroutineScope.ensureActive()
    }
}
