/*
 * Payment option holding the URLs to use after success and after failure.
 */
package app.payment.model

data class TinkoffPay(
    val successUrl: String,
    val failUrl: String,
) : PaymentOption()
