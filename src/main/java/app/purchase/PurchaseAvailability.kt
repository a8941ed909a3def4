/*
 * Purchase state that holds one availability value, with equality, hash and text based only on
 * that value.
 */
package app.purchase

import ru.rustore.sdk.billingclient.q.b_2

public data class PurchaseAvailability(
    val availability: b_2
) : PurchaseState() {

    /**
     * Equal only when other is also this type and holds an equal availability, which keeps equals
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PurchaseAvailability) {
            return false
        }
        if (this.availability != other.availability) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.availability.hashCode()
    }

    override fun toString(): String {
        return "PurchaseAvailability(availability=" + this.availability + ")"
    }
}
