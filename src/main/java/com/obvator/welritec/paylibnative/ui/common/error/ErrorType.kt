package com.obvator.welritec.paylibnative.ui.common.error

/**
 * An error the pay-sheet shows (WithThrowable, WithPurchaseStatePayload, WithDeeplinkResultState,
 * PaymentStatusPayload); isLongPulling is false unless the kind overrides it.
 */
abstract class ErrorType {
    open val isLongPulling: Boolean
        get() = false
}
