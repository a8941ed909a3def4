/*
 * Suspends while collecting the fragment's loading state, passing each value to a
 * StateMachineCollector built from the binding and this scope.
 */
package editor

import app.flow.StateMachineCollector
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectCoroutine(
    fragment: AdjustmentFragment,
    binding: FragmentEditImgAdjustmentBinding
) {
    fragment.loadingState

        .collect(StateMachineCollector(binding, 7, this))
}
