/*
 * Carries the ids of a created invoice and its purchase, together with the flow arguments.
 */
package app.invoice.flow

data class InvoiceCreated(
    val invoiceId: String,
    val purchaseId: String,
    override val flowArgs: ProductFlowArgs,
) : MediaIndexer()
