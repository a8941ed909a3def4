/*
 * Joins trace and span ids into one header, e.g. "t-s-1".
 */
package app.tracing.b3

data class B3Propagation(
    val traceId: String,
    val spanId: String,
) {
    fun b3Header(): String {
        return "$traceId-$spanId-1"
    }
}
