package app.invoice.flow

/**
 * A step of a product purchase flow (InvoiceCreated, SecondaryFlowFailed, SecondaryFlowFinished).
 */
sealed class MediaIndexer : FlowEvent() {
    abstract override val flowArgs: ProductFlowArgs
}
