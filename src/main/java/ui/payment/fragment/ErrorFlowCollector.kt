/*
 * Suspend function that, run in a coroutine scope, starts the view model's retrying payment-state
 * check, passing showError as both of its last two callbacks.
 */
package ui.payment.fragment

import androidx.fragment.app.r_2
import callbacks.IndexedLambda
import kotlinx.coroutines.CoroutineScope

internal class ErrorFlowCollector(
    private val viewModel: PaymentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.paymentStateChecker.checkPaymentStateWithRetries(
            IndexedLambda(11, viewModel),
            r_2(3, viewModel),
            viewModel::showError,
            viewModel::showError
        )
    }
}
