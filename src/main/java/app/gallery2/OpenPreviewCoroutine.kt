/*
 * After a 250 ms delay, and only if the passed scope is still active, runs FileUtils with the
 * media and sheet on the main thread.
 */
package app.gallery2

import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class OpenPreviewCoroutine(private val media: Media, private val fragment: MediaBottomSheet) {
    suspend operator fun invoke(scope: CoroutineScope) { delay(250); if (scope.isActive) { withContext(Dispatchers.Main) { FileUtils(media, fragment).run() } } }
}
