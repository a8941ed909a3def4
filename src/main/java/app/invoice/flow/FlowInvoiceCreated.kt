/*
 * FlowEvent holding invoice and purchase ids plus flow arguments, printed as InvoiceCreated(...).
 */
package app.invoice.flow

data class FlowInvoiceCreated(val invoiceId: String, val purchaseId: String, override val flowArgs: FlowArgs) : FlowEvent() {
    override fun toString(): String =
        "InvoiceCreated(invoiceId=$invoiceId, purchaseId=$purchaseId, flowArgs=$flowArgs)"
}
