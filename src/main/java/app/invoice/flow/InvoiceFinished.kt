/*
 * OperationType pairing a FinishReason with InvoiceFlowArgs, whose toString labels it Finishing
 * rather than Finished.
 */
package app.invoice.flow

import payment.FinishReason

data class InvoiceFinished(val finishReason: FinishReason, override val flowArgs: InvoiceFlowArgs) : OperationType() {
    override fun toString(): String = "Finishing(finishReason=$finishReason, flowArgs=$flowArgs)"
}
