/*
 * Waits 250 ms, then opens the media detail dialog on the main thread, but only if the passed
 * scope is still active by then.
 */
package app.gallery2

import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class DelayedOpenDetailCoroutine(private val media: Media, private val fragment: MediaBottomSheet) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(250)
        if (scope.isActive) withContext(Dispatchers.Main) { OpenDetailCoroutine(media, fragment).invoke() }
    }
}
