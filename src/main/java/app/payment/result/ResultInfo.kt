/*
 * Holds only an optional trace id, which may be null.
 */
package app.payment.result

public data class ResultInfo(
    val traceId: String?
)
