package app.gallery.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun refreshDelay(scope: CoroutineScope, fragment: MediaActivity) {
    // Waits 3000 ms before hiding; delay itself throws if the calling coroutine is cancelled.
    delay(3000L)
    // only act if the scope was not cancelled during the wait
    if (scope.isActive) {
        fragment.hideControls()
    }
}
