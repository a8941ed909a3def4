package state

/**
 * Payment state carried by a SberPay completion.
 */
sealed class PaymentState
