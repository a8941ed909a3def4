/*
 * MediaIndexer subtype with non-null invoice and purchase ids and a FinishReason, carrying
 * ProductFlowArgs and printed as Finishing(...).
 */
package app.invoice.flow

import payment.FinishReason

data class SecondaryFlowFinished(
    val invoiceId: String,
    val purchaseId: String,
    val finishReason: FinishReason,
    override val flowArgs: ProductFlowArgs
) : MediaIndexer() {
    override fun toString(): String =
        "Finishing(invoiceId=$invoiceId, purchaseId=$purchaseId, finishReason=$finishReason, flowArgs=$flowArgs)"
}
