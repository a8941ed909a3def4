package payment

/**
 * Why a payment flow finished (InvoiceFinished, PaymentMethodChangeFinished, SecondaryFlowFinished).
 */
sealed class FinishReason
