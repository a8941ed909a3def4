/*
 * Suspends the caller while an observer, built from the lifecycle, the minimum state and the
 * suspended continuation, is registered on the lifecycle; a lifecycle that is already destroyed
 * cancels the given scope instead of suspending.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import app.dispatch.StateReducer
import dialogs.LifecycleObserverAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LifecycleStateWaiter(
    private val lifecycleOwner: Lifecycle,
    private val minState: Lifecycle.State
) {
    suspend fun awaitState(scope: CoroutineScope) {
        if (lifecycleOwner.currentState == Lifecycle.State.DESTROYED) {
            scope.cancel(null)
        } else {
            suspendCancellableCoroutine<Unit> { continuation ->
                val observer = LifecycleObserverAdapter(lifecycleOwner, minState, continuation, 2)
                lifecycleOwner.addObserver(observer)
                // Runs only if the coroutine is cancelled, and is given the lifecycle and this
                // same observer.
                continuation.invokeOnCancellation(StateReducer(lifecycleOwner, 8, observer))
            }
        }
    }
}
