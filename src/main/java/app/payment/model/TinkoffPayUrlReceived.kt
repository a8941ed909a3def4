/*
 * Payment link state carrying the form URL received for this route.
 */
package app.payment.model

import app.payment.state.PaymentLinkState

data class TinkoffPayUrlReceived(
    val formUrl: String
) : PaymentLinkState()
