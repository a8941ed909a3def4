/*
 * Value type for a product purchase: a product id plus optional quantity, order id and developer
 * payload, with equality and hashing over all four.
 */
package billing.payload

class ProductPayload(
    val quantity: Int? = null,
    val productId: String,
    val orderId: String? = null,
    val developerPayload: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPayload) return false

        if (productId != other.productId) return false
        if (orderId != other.orderId) return false
        if (quantity != other.quantity) return false
        if (developerPayload != other.developerPayload) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined in the order equals checks them, not the constructor's; each step
        // multiplies by 31 and adds 0 for a null field.
        var result = productId.hashCode()
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (developerPayload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GmarktProductPayload(productId=$productId, orderId=$orderId, quantity=$quantity, developerPayload=$developerPayload)"
    }
}
