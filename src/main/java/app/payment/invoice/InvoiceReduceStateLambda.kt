/*
 * Rebuilds the invoice screen state through the view model's reducer. It keeps the given state's
 * invoice, payment button and offer visibility, and sets the result to PendingResult for kind 0 or
 * TimeoutResult for any other kind.
 */
package app.payment.invoice

import app.invoice2.InvoiceDetailsViewState
import app.payment.result.PendingResult
import app.payment.result.TimeoutResult
import kotlin.jvm.internal.Lambda

/** Преобразует состояние платежа в состояние экрана счета. */
class InvoiceReduceStateLambda(private val viewModel: InvoiceViewModel, private val kind: Int) :
    Lambda<InvoiceDetailsViewState>(1),
    (InvoiceDetailsViewState) -> InvoiceDetailsViewState {

    override fun invoke(p1: InvoiceDetailsViewState): InvoiceDetailsViewState = when (kind) {
        0 -> with(p1) { viewModel.reducer.reduce(invoice, PendingResult, paymentButton, offerInfoVisible) }
        else -> with(p1) { viewModel.reducer.reduce(invoice, TimeoutResult, paymentButton, offerInfoVisible) }
    }
}
