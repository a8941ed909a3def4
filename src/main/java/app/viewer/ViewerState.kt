package app.viewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State shared by the full-screen viewer activity and its pages. [stateFlow] turns true once the
 * pages may load their images: at once for a normal start, or after the shared-element enter
 * transition (or the delayed fallback refresh) for a transient one.
 */
class ViewerState : ViewModel() {
    /** Raised when the user presses back, before the activity finishes. */
    val backPressed = MutableLiveData(false)

    /** Any value posted here finishes the viewer activity. */
    val finishEvent = MutableLiveData<Boolean>()

    val stateFlow = MutableLiveData(false)

    fun load() {
        stateFlow.value = true
    }

    /** Loads if nothing has loaded yet; observers see the state again either way. */
    fun refresh() {
        stateFlow.value = true
    }
}
