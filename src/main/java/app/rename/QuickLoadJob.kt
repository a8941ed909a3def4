/*
 * Waits 150 ms and then, if the given scope is still active, sets the save dialog's window alpha
 * to zero on the main dispatcher. A dialog without a window is left alone.
 */
package app.rename

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class QuickLoadJob(private val scope: CoroutineScope, private val handler: SaveMediaDialog) {

    suspend fun load() {
        delay(150L)
        if (scope.isActive) {
            // Hides the dialog window (alpha 0), as DialogFadeCoroutine does.
            withContext(Dispatchers.Main) { handler.dialog?.window?.decorView?.alpha = 0f }
        }
    }
}
