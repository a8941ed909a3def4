/*
 * Pairs a payment link state, imported under the alias PaymentAction, with an optional trace id.
 */
package app.payment.result

import app.payment.state.PaymentLinkState as PaymentAction

public data class ConfirmPaymentResult(
    val paymentAction: PaymentAction,
    val traceId: String?
)
