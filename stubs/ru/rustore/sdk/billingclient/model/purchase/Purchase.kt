// Stand-in for the RuStore billing client purchase models (ru.rustore.sdk:billingclient), not served
// by the registries.
package ru.rustore.sdk.billingclient.model.purchase

enum class PurchaseState {
    CREATED, INVOICE_CREATED, CONFIRMED, PAID, CANCELLED, CONSUMED, CLOSED, PAUSED, TERMINATED
}

data class Purchase(
    val purchaseId: String?,
    val productId: String,
    val invoiceId: String?,
    val orderId: String?,
    val purchaseTime: java.util.Date?,
    val amount: Int?,
    val currency: String?,
    val quantity: Int?,
    val purchaseState: PurchaseState?,
    val developerPayload: String?,
)

/** Outcome of a purchase attempt. */
sealed class PaymentResult {
    data class Success(
        val orderId: String?,
        val purchaseId: String,
        val productId: String,
        val invoiceId: String,
        val sandbox: Boolean,
    ) : PaymentResult()

    data class Cancelled(val purchaseId: String?, val sandbox: Boolean) : PaymentResult()

    data class Failure(
        val purchaseId: String?,
        val invoiceId: String?,
        val orderId: String?,
        val quantity: Int?,
        val productId: String?,
        val errorCode: Int?,
        val sandbox: Boolean,
    ) : PaymentResult()

    object InvalidPaymentState : PaymentResult()
}
