/*
 * Error kind wrapping a purchase-state payload; isLongPulling is a body property fixed at true, so
 * equality and hashCode use only payload.
 */
package app.paymenterror

import com.obvator.welritec.paylibnative.ui.common.error.ErrorType
import billing.payload.PurchaseStatePayload

internal data class WithPurchaseStatePayload(val payload: PurchaseStatePayload) : ErrorType() {
    override val isLongPulling: Boolean = true

    override fun hashCode(): Int = payload.hashCode() * 31 + 1

    override fun toString(): String = "WithPurchaseStatePayload(payload=$payload, isLongPulling=true)"
}
