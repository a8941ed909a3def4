package app.payment.model3

import events.ToastHelper

/**
 * Событие ошибки оплаты. Источник ошибки всегда "welritec".
 */
internal data class PaymentsError private constructor(
    val source: String,
    val state: String?,
) : ToastHelper() {

    /**
     * The secondary constructor fixes the source to "welritec", so callers pass only the state.
     */
    constructor(state: String?) : this("welritec", state)
}
