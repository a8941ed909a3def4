/*
 * Ties a saved-state handle to a lifecycle. Attaching observes the lifecycle and registers the
 * handle's state provider under key, and ON_DESTROY removes the observer again.
 */
package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

class SavedStateHandleController(
    val key: String,
    val handle: SavedStateHandle
) : LifecycleEventObserver, AutoCloseable {
    var isAttached = false

    fun attachToLifecycle(
        registry: SavedStateRegistry,
        lifecycle: Lifecycle
    ) {
        // A second attach throws IllegalStateException until ON_DESTROY resets the flag.
        check(!isAttached) { "Already attached to lifecycleOwner" }
        isAttached = true
        lifecycle.addObserver(this)
        registry.registerSavedStateProvider(key, handle.impl.savedStateProvider)
    }

    override fun close() = Unit

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            isAttached = false
            source.lifecycle.removeObserver(this)
        }
    }
}
