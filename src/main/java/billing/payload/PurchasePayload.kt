/*
 * Value type tying a purchase type to purchase and invoice ids; two instances are equal only when
 * all three match.
 */
package billing.payload

class PurchasePayload(
    val purchaseType: PurchaseType,
    val purchaseId: String,
    val invoiceId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasePayload) return false

        if (purchaseType != other.purchaseType) return false
        if (purchaseId != other.purchaseId) return false
        if (invoiceId != other.invoiceId) return false

        return true
    }

    override fun hashCode(): Int {
        // All three fields are non-null, so each hash is combined directly with the 31 multiplier.
        var result = purchaseType.hashCode()
        result = 31 * result + purchaseId.hashCode()
        result = 31 * result + invoiceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "GmarktPurchasePayload(purchaseType=$purchaseType, purchaseId=$purchaseId, invoiceId=$invoiceId)"
    }
}
