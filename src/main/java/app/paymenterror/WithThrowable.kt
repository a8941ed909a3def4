/*
 * Error kind for a throwable; equality uses both fields, and hashCode folds them, e.g. a null
 * throwable with isLongPulling true gives 0*31+1 = 1.
 */
package app.paymenterror

import com.obvator.welritec.paylibnative.ui.common.error.ErrorType

internal data class WithThrowable(override val isLongPulling: Boolean, val throwable: Throwable?) : ErrorType() {
    override fun hashCode(): Int = (throwable?.hashCode() ?: 0) * 31 + (if (isLongPulling) 1 else 0)

    override fun toString(): String = "WithThrowable(throwable=$throwable, isLongPulling=$isLongPulling)"
}
