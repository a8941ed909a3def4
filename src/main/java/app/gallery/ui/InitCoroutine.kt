/*
 * Waits half a second, then throws CancellationException if the given scope was cancelled in the
 * meantime.
 */
package app.gallery.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

internal suspend fun InitCoroutine(coroutineScope: CoroutineScope) {
    delay(500L)

    coroutineScope.ensureActive()
}
