package app.deeplink.ui

/**
 * How a payment came back from a bank app's deeplink (DeeplinkResultViewState.paymentState).
 */
enum class PaymentResultState { SUCCESS, CLOSED, ERROR, TIMEOUT, UNKNOWN }
