/*
 * Error kind for a deeplink payment result; it is never long-pulling, and equality and hashCode
 * depend only on state.
 */
package app.paymenterror

import app.deeplink.ui.PaymentResultState
import com.obvator.welritec.paylibnative.ui.common.error.ErrorType

internal data class WithDeeplinkResultState(val state: PaymentResultState) : ErrorType() {
    override val isLongPulling: Boolean
        get() = false

    override fun hashCode(): Int = state.hashCode() * 31

    override fun toString(): String = "WithDeeplinkResultState(state=$state, isLongPulling=false)"
}
