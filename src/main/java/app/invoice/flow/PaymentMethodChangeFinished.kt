/*
 * FolderLoader subtype that requires both ids and a FinishReason alongside
 * PaymentMethodChangeFlowArgs.
 */
package app.invoice.flow

import payment.FinishReason

data class PaymentMethodChangeFinished(
    val invoiceId: String,
    val purchaseId: String,
    val finishReason: FinishReason,
    override val flowArgs: PaymentMethodChangeFlowArgs
) : FolderLoader() {
    /**
     * Labelled Finishing, matching the InvoiceFinished and SecondaryFlowFinished strings.
     */
    override fun toString(): String =
        "Finishing(invoiceId=$invoiceId, purchaseId=$purchaseId, finishReason=$finishReason, flowArgs=$flowArgs)"
}
