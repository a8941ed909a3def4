/*
 * OperationType holding a nullable error code and InvoiceFlowArgs, printed as Failed(...).
 */
package app.invoice.flow

data class InvoiceFailed(val errorCode: Int?, override val flowArgs: InvoiceFlowArgs) : OperationType() {
    override fun toString(): String = "Failed(errorCode=$errorCode, flowArgs=$flowArgs)"
}
