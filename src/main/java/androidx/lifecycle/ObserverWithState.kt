package androidx.lifecycle

class ObserverWithState {
    lateinit var state: Lifecycle.State

    lateinit var observer: LifecycleEventObserver

    fun dispatchEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        val newState = event.targetState
        // While dispatching, hold the lower of the current and the target state.
        state = if (newState < state) newState else state
        observer.onStateChanged(source, event)
        // The target is recorded after the callback returns, so an exception leaves the interim
        // state.
        state = newState
    }
}
