/*
 * Wraps an arbitrary untyped value as one InvoicePaymentResult case.
 */
package app.payment.result

public data class Content(
    val content: Any
) : InvoicePaymentResult()
