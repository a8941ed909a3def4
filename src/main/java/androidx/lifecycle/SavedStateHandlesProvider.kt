/*
 * Acts as a saved-state provider: saveState returns restoredState's entries plus, for each
 * key/handle pair in the value of d, the non-empty bundle obtained from that handle under its key,
 * and clears restored. performRestore runs at most once until the next saveState, merging the
 * registry's bundle under a fixed key into restoredState and then forcing d's value.
 */
package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class SavedStateHandlesProvider(
    val savedStateRegistry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner
) : SavedStateRegistry.SavedStateProvider {
    var restoredState: Bundle? = null
    var restored = false

    val d: Lazy<Any?> = be.a_2.J(e1_2(0, viewModelStoreOwner))

    override fun saveState(): Bundle {
        val result = dp.f_2.d()
        val stateSnapshot: Bundle? = restoredState
        if (stateSnapshot != null) {
            result.putAll(stateSnapshot)
        }
        for ((key, handle) in (d.value as g1_2).b) {
            val savedState = ((handle as a1_2).a.g as androidx.fragment.app.i0_2).a()
            if (!savedState.isEmpty) {
                result.putBundle(key as String, savedState)
            }
        }
        restored = false
        return result
    }

    fun performRestore() {
        if (restored) {
            return
        }

        val restoredState = this.savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")
        val currentState: Bundle = dp.f_2.d()
        val stateSnapshot: Bundle? = this.restoredState
        if (stateSnapshot != null) {
            currentState.putAll(stateSnapshot)
        }

        if (restoredState != null) {
            // Registry entries are added last, so on a duplicate key they replace the value from
            // the earlier snapshot.
            currentState.putAll(restoredState)
        }

        this.restoredState = currentState
        restored = true
        d.value
    }
}
