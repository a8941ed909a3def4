/*
 * Provides a log message as a function, so the text is built on each invoke call.
 */
package app.invoice

import app.payment.model.Invoice

internal class InvoiceDetailsMessage(
    val invoiceId: String,
    val currentInvoice: Invoice?,
    val kind: Int = 0
) : () -> String {
    override fun invoke(): String {
        // Both branches yield the same text, so kind never changes the output, and a null
        // currentInvoice prints as null.
        return when (kind) {
            0 -> "fetchAllInvoiceDetails() invoiceId($invoiceId) currentInvoiceId(${currentInvoice?.invoiceId})"
            else -> "fetchAllInvoiceDetails() invoiceId($invoiceId) currentInvoiceId(${currentInvoice?.invoiceId})"
        }
    }
}
