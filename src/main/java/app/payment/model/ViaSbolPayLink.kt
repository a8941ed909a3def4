/*
 * Payment option holding the deep link to return to after paying.
 */
package app.payment.model

data class ViaSbolPayLink(
    val returnDeepLink: String,
) : PaymentOption()
