/*
 * OperationType holding only InvoiceFlowArgs, printed as Started(...), the same label FlowStarted
 * uses.
 */
package app.invoice.flow

data class InvoiceStarted(override val flowArgs: InvoiceFlowArgs) : OperationType() {
    override fun toString(): String = "Started(flowArgs=$flowArgs)"
}
