/*
 * After waiting 350 ms, and only if the given scope is still active, runs RefreshCoroutine with
 * the viewer state on the main dispatcher.
 */
package app.gallery.ui2

import app.viewer.ViewerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class DelayedCheckTask(private val listener: ViewerState) {
    suspend fun run(scope: CoroutineScope) {
        delay(350)
        
        if (scope.isActive) {
            withContext(Dispatchers.Main) {
                RefreshCoroutine(null, listener).invoke(this, null)
            }
        }
    }
}
