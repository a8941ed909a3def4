package app.payment.result

/**
 * Result of paying an invoice: Content, ErrorResult, PendingResult or TimeoutResult.
 */
abstract class InvoicePaymentResult
