/*
 * Base for view models that keep one state value S in a StateFlow; subclasses supply the starting
 * state and replace it through reduce.
 */
package app.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class StateViewModel<S : Any> : ViewModel() {

    val stateFlow: MutableStateFlow<S> =
        MutableStateFlow(initialState())

    abstract fun initialState(): S

    fun <T> Flow<T>.collectIn(action: suspend (T) -> Unit) {
        onEach { action(it) }.launchIn(viewModelScope)
    }

    /**
     * Emits the reducer's result, but MutableStateFlow skips the emission when it equals the
     * current state.
     */
    fun reduce(reducer: S.() -> S) {
        stateFlow.value = stateFlow.value.reducer()
    }
}
