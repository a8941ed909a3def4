/*
 * Waits 350 ms and then, only if the given scope is still active, runs TagTextCoroutine for the
 * dialog and path on the main dispatcher.
 */
package app.rename

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class DelayedLoadJob(private val scope: CoroutineScope, private val handler: NewTagDialog, private val path: String) {

    suspend fun load() {
        delay(350L)
        // A scope cancelled during the delay skips the work, so a dialog closed meanwhile is not
        // touched.
        if (scope.isActive) {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, TagTextCoroutine(null, handler, path) as suspend CoroutineScope.() -> Unit)
        }
    }
}
