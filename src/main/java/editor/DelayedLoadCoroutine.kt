package editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Waits 200 ms, then resets the editor on the main thread only if scope is still active.
 */
suspend fun delayedLoadCoroutine(scope: CoroutineScope, imageEditFragment: ImageEditFragment) {
    delay(200L)
    if (scope.isActive) {
        withContext(Dispatchers.Main, ResetEditorCoroutine(imageEditFragment))
    }
}
