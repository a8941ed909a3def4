/*
 * Refreshes the viewer state on the main thread after a 700 ms pause. The refresh is skipped if
 * the passed scope was cancelled in the meantime.
 */
package app.gallery.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.viewer.ViewerState

class DelayedUpdateCoroutine(
    private val target: ViewerState
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        delay(700)
        if (coroutineScope.isActive) {
            withContext(Dispatchers.Main) {
                target.refresh()
            }
        }
    }
}
