/*
 * Payment link state reporting that a form URL has been received.
 */
package app.payment.model

import app.payment.state.PaymentLinkState

data class SbpUrlReceived(
    val formUrl: String
) : PaymentLinkState()
