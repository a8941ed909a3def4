/*
 * Payment option that carries only the identifier of the card to charge.
 */
package app.payment.model

data class ByCard(val cardId: String) : PaymentOption()
