/*
 * Holds what a deeplink result screen shows: the invoice, the payment result, a sandbox flag and a
 * message.
 */
package app.deeplink.ui

import app.invoice2.InvoiceVO

internal data class DeeplinkResultViewState(
    val invoice: InvoiceVO?,
    val needToLoadBrandInfo: Boolean,
    val isSandbox: Boolean,
    val paymentState: PaymentResultState?,
    val userMessage: String?
)
