/*
 * FlowArgs keyed by purchaseId rather than invoiceId, unlike InvoiceFlowArgs.
 */
package app.invoice.flow


data class PaymentMethodChangeFlowArgs(val purchaseId: String) : FlowArgs()
