/*
 * Suspend function that, run in a coroutine scope, asks the view model to reload its state.
 */
package ui.payment.fragment

import kotlinx.coroutines.CoroutineScope

internal class ReloadFlowCollector(
    private val viewModel: PaymentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadState()
    }
}
