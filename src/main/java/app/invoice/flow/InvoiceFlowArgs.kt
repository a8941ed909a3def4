/*
 * FlowArgs keyed by invoiceId, with equality and toString coming from the data class.
 */
package app.invoice.flow


data class InvoiceFlowArgs(val invoiceId: String) : FlowArgs()
