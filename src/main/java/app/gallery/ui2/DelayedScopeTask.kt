/*
 * Suspends the calling coroutine for 500 ms before returning.
 */
package app.gallery.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DelayedScopeTask {
    suspend fun run(scope: CoroutineScope) {
        delay(500)
        scope.isActive
    }
}
