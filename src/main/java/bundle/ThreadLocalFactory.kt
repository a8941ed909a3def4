/*
 * Acts as a no-argument function that returns a new ThreadLocal<Boolean> on every call, so callers
 * never share one instance; PRIMARY and SECONDARY differ only in kind.
 */
package bundle

import kotlin.jvm.internal.Lambda

internal class ThreadLocalFactory(arity: Int, private val kind: Int) : Lambda<Any>(arity), () -> Any {
    override operator fun invoke(): Any {
        // Every kind supplies a fresh ThreadLocal
        return when (kind) {
            0 -> ThreadLocal<Boolean>()
            else -> ThreadLocal<Boolean>()
        }
    }

    companion object {
        @JvmField
        val PRIMARY: ThreadLocalFactory = ThreadLocalFactory(0, 0)

        @JvmField
        val SECONDARY: ThreadLocalFactory = ThreadLocalFactory(0, 1)
    }
}
