/*
 * Waits half a second and then, if the passed scope is still active, runs PostFinishCoroutine on
 * the main thread. It gives it a null first argument plus the stored scope, overwrite flag,
 * activity and items.
 */
package app.gallery.ui2

import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class DelayedCopyCoroutine(
    private val scope: CoroutineScope,
    private val overwrite: Boolean,
    private val fragment: BaseGalleryActivity,
    private val items: List<Media>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        delay(500)
        if (coroutineScope.isActive) {
            // The cast lets the PostFinishCoroutine instance be passed as the suspend block that
            // withContext expects.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, PostFinishCoroutine(null, scope, overwrite, fragment, items) as suspend CoroutineScope.() -> Unit)
        }
    }
}
