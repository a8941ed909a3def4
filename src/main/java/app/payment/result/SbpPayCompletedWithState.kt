/*
 * A PaymentCompletion case that carries only the source state.
 */
package app.payment.result

import completion.PaymentCompletion
import source.SourceState

public data class SbpPayCompletedWithState(
    val sourceState: SourceState
) : PaymentCompletion()
