/*
 * Waits 100 ms, then hides the viewer's still-image views on the main thread, but only if the
 * given scope is still active.
 */
package app.gallery.ui

import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class DelayedImageClear(private val binding: FragmentImageViewerBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        if (scope.isActive) {
            // View changes must happen on the main thread, whatever dispatcher the caller uses.
            withContext(Dispatchers.Main) {
                ClearImageViews(binding).invoke(this)
            }
        }
    }
}
