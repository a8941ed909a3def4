/*
 * Payment option carrying a deeplink string for this payment route.
 */
package app.payment.model

data class Sbp(val deeplink: String) : PaymentOption()
