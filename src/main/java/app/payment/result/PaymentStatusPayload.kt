/*
 * Bundles a payment outcome and a long-polling timeout flag with an optional message, trace id,
 * subscription flag and card number.
 */
package app.payment.result

public data class PaymentStatusPayload(
    val paymentStatus: PaymentOutcome,
    val isRequestWithLongPoolingTimedOut: Boolean,
    val userMessage: String?,
    val traceId: String?,
    val isSubscription: Boolean?,
    val cardNumber: String?
)
