/*
 * A PaymentCompletion case that carries the source state and whether the payment succeeded.
 */
package app.payment.result

import completion.PaymentCompletion
import source.SourceState

public data class TinkoffPayCompletedWithState(
    val sourceState: SourceState,
    val isSuccessful: Boolean
) : PaymentCompletion()
