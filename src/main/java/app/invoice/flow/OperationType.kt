package app.invoice.flow

/**
 * A step of an invoice flow (InvoiceStarted, InvoiceFailed, InvoiceFinished).
 */
sealed class OperationType : FlowEvent() {
    abstract override val flowArgs: InvoiceFlowArgs
}
