/*
 * FolderLoader subtype whose invoice id, purchase id and error code may each be null, and any null
 * prints literally in Failed(...).
 */
package app.invoice.flow

data class PaymentMethodChangeFailed(
    val invoiceId: String?,
    val purchaseId: String?,
    val errorCode: Int?,
    override val flowArgs: PaymentMethodChangeFlowArgs
) : FolderLoader() {
    override fun toString(): String =
        "Failed(invoiceId=$invoiceId, purchaseId=$purchaseId, errorCode=$errorCode, flowArgs=$flowArgs)"
}
