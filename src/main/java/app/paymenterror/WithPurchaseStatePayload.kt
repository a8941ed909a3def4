package app.paymenterror

import app.ui.CompatHelper
import billing.payload.PurchaseStatePayload

internal data class WithPurchaseStatePayload(val payload: PurchaseStatePayload) : CompatHelper() {
    override val isLongPulling: Boolean = true

    /**
     * The +1 reflects the constant isLongPulling = true. Equality still compares payload only.
     */
    override fun hashCode(): Int = payload.hashCode() * 31 + 1

    override fun toString(): String = "WithPurchaseStatePayload(payload=$payload, isLongPulling=true)"
}
