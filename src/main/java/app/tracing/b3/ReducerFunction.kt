package app.tracing.b3

import java.net.URLEncoder
import kotlin.jvm.internal.Lambda

/** Shared body of several one-argument lambdas; [id] selects which one runs. */
class ReducerFunction(
    arity: Int,
    private val id: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * p1 is cast without checks, so the wrong type for this id throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val value = p1 as String
                // Form encoding in UTF-8 turns a space into "+", so "a b" gives "a+b".
                URLEncoder.encode(value, "UTF-8")
            }
            1 -> {
                // Only the value is encoded: ("q", "a b") gives "q=a+b", and the key passes
                // through unchanged.
                val (key, value) = p1 as Pair<*, *>
                (key as String) + "=" + URLEncoder.encode(value as String, "UTF-8")
            }
            // Ids 2-16 (payment SDK reducers) are kept out of the build in
            // ReducerFunctionLibraryKinds.kt.
            else -> throw IllegalArgumentException("ReducerFunction id " + id)
        }
    }

    /**
     * Shared stateless instances, each with arity 1 and a distinct id.
     */
    companion object {
        @JvmField val urlEncode = ReducerFunction(1, 0)
        @JvmField val encodeQueryParameter = ReducerFunction(1, 1)

        /** Query items are already "key=value" strings and are joined as they are. */
        @JvmField val ITEM_FORMATTER: (String) -> CharSequence = { it }
    }
}
