/*
 * Payment option identified only by a phone number string.
 */
package app.payment.model

data class Mobile(val phoneNumber: String) : PaymentOption()
