/*
 * Maps a payment result onto screen state, always starting from one fixed initial snapshot built
 * from PaymentConfig, so each reduce call is independent of earlier ones and nothing accumulates
 * between calls.
 */
package app.invoice2

import app.config.PaymentConfig
import app.payment.result.Content
import app.payment.result.InvoicePaymentResult
import app.payment.result.PendingResult
import app.payment.result.TimeoutResult

internal class InvoiceStateReducer(config: PaymentConfig) {
    /**
     * Never reassigned: isSandbox and needToLoadBrandInfo come from config once, and paymentButton
     * stays null here.
     */
    private val state = InvoiceDetailsViewState(
        isSandbox = config.isSbp,
        needToLoadBrandInfo = !config.isSbolPay,
        invoiceDetailsVisible = false,
        loadingViewVisible = false,
        paymentWaysVisible = false,
        invoice = null,
        paymentButton = null,
        offerInfoVisible = false
    )

    fun reduce(
        invoice: InvoiceVO?,
        invoicePaymentResult: InvoicePaymentResult?,
        paymentButton: PaymentButton?,
        offerInfoVisible: Boolean,
    ): InvoiceDetailsViewState {
        // Pending or timeout shows the loader and keeps the null button, since paymentButton is
        // not passed; Content shows payment ways with the given button; null or any other result
        // returns the hidden initial state.
        return when (invoicePaymentResult) {
            is PendingResult, is TimeoutResult ->
                state.copyWith(
                    invoice = invoice,
                    loadingViewVisible = true,
                    paymentWaysVisible = false,
                    offerInfoVisible = offerInfoVisible
                )

            is Content ->
                state.copyWith(
                    invoice = invoice,
                    paymentButton = paymentButton,
                    loadingViewVisible = false,
                    paymentWaysVisible = true,
                    offerInfoVisible = offerInfoVisible
                )

            else -> state
        }
    }
}
