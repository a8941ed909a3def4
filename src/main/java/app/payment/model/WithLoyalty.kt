/*
 * Payment option carrying a list of untyped operation objects.
 */
package app.payment.model

data class WithLoyalty(val operations: List<Any>) : PaymentOption()
