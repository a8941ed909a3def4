/*
 * A single call to paymentInteractor.load() yields a Result, and exactly one of the onSuccess and
 * onFailure handlers below runs for it.
 */
package app.welritec.ui

import app.payment.model.WebPaymentLinkCreated
import app.payment.result.WebPaymentData
import app.paymenterror.WithThrowable

// Loads the payment data and opens the web payment link, or shows an error.
class LoadDataCoroutine(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() {
        val result: Result<WebPaymentData> = viewModel.paymentInteractor.load()

        result.onSuccess { data: WebPaymentData ->
            val paymentAction: PaymentAction = data.paymentAction
            if (paymentAction is WebPaymentLinkCreated) {
                viewModel.openWebPayment(paymentAction.webPaymentLink)
            } else {
                // A successful load whose action is not a link still counts as an error; nothing
                // was thrown, so null is passed.
                viewModel.showError(WithThrowable(false, null))
            }
        }
        result.onFailure { error ->
            viewModel.showError(WithThrowable(false, error))
        }
    }
}
