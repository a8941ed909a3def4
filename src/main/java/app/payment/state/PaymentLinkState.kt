package app.payment.state

/**
 * A payment link or deeplink received for a payment: base of WebPaymentLinkCreated, SbolpayDeeplinkCreated, SbpUrlReceived and TinkoffPayUrlReceived.
 */
abstract class PaymentLinkState
