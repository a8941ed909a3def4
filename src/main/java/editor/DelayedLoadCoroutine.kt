/*
 * Waits 200 ms, then runs ResetEditorCoroutine for the fragment on the main dispatcher, but only
 * if the given scope is still active.
 */
package editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun delayedLoadCoroutine(scope: CoroutineScope, imageEditFragment: ImageEditFragment) {
    delay(200L)
    // The check comes after the delay, so a scope cancelled during the wait skips the reset.
    if (scope.isActive) {
        // ResetEditorCoroutine is a hand-written suspend lambda (SuspendLambda of arity 2).
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ResetEditorCoroutine(null, imageEditFragment) as suspend CoroutineScope.() -> Unit)
    }
}
