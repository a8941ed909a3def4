/*
 * Submits the chosen payment option for an invoice by handing it to the client's
 * sendInvoicePayment and returning that Result unchanged.
 */
package app.invoice

import app.payment.model.PaymentOption
import app.payment.model.WaitingPaymentExecutionInvoice

internal suspend fun InvoiceRepository.loadInvoiceData(
    invoiceId: String,
    invoiceData: PaymentOption
): Result<WaitingPaymentExecutionInvoice> {
    return client.sendInvoicePayment(invoiceId, invoiceData)
}
