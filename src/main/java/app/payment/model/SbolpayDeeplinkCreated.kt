/*
 * Payment link state reporting that a deeplink string has been created.
 */
package app.payment.model

import app.payment.state.PaymentLinkState

data class SbolpayDeeplinkCreated(val deeplink: String) : PaymentLinkState()
