/*
 * Payment link state carrying the web payment link that was created.
 */
package app.payment.model

import app.payment.state.PaymentLinkState

data class WebPaymentLinkCreated(
    val webPaymentLink: String,
) : PaymentLinkState()
