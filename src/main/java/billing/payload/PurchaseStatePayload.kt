/*
 * Value type for a payment status with an optional trace id; two instances are equal only when
 * both match, and a null trace id hashes as 0.
 */
package billing.payload

import app.payment.status.PaymentStatus

class PurchaseStatePayload(
    val state: PaymentStatus,
    val traceId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseStatePayload) return false

        if (state != other.state) return false
        if (traceId != other.traceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + (traceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PurchaseStatePayload(state=$state, traceId=$traceId)"
    }
}
