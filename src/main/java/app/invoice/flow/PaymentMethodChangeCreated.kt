/*
 * FolderLoader subtype holding invoice and purchase ids with PaymentMethodChangeFlowArgs, printed
 * as InvoiceCreated, the same label as FlowInvoiceCreated.
 */
package app.invoice.flow

data class PaymentMethodChangeCreated(val invoiceId: String, val purchaseId: String, override val flowArgs: PaymentMethodChangeFlowArgs) : FolderLoader() {
    override fun toString(): String =
        "InvoiceCreated(invoiceId=$invoiceId, purchaseId=$purchaseId, flowArgs=$flowArgs)"
}
