/*
 * Data record pairing a result with four optional fields that default to null: two handlers, a
 * marker and a Throwable.
 */
package app.coroutine

import kotlinx.coroutines.CompletionHandler

public data class CompletedContinuation(
    val result: Any?,
    val cancelHandler: CompletionHandler? = null,
    val onCancellation: Function3<*, *, *, *>? = null,
    val idempotentResume: Any? = null,
    val cancelCause: Throwable? = null,
)
