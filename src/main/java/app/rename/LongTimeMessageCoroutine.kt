/*
 * Reveals the long-time message after 5000 ms, unless the passed scope was cancelled in the
 * meantime.
 */
package app.rename

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class LongTimeMessageCoroutine(private val dialog: RenameFolderDialog) {
    suspend fun invoke(scope: CoroutineScope) {
        delay(5000)
        if (scope.isActive)
            dialog.binding.longTimeMessage.visibility = View.VISIBLE
    }
}
