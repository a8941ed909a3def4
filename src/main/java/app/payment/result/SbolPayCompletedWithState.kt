/*
 * A PaymentCompletion case that carries both the payment state and the source state.
 */
package app.payment.result

import completion.PaymentCompletion
import source.SourceState
import state.PaymentState

public data class SbolPayCompletedWithState(
    val state: PaymentState,
    val sourceState: SourceState
) : PaymentCompletion()
