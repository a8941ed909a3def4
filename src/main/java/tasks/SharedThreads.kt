/*
 * Two no-argument factories picked by kind: EXECUTOR builds a new single-thread scheduled executor
 * and MAIN_HANDLER a new main-looper handler, on every invoke.
 */
package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlin.jvm.internal.Lambda

internal class SharedThreads(arity: Int, private val kind: Int) : Lambda<Any>(arity), () -> Any {
    companion object {
        val EXECUTOR = SharedThreads(0, 0)
        val MAIN_HANDLER = SharedThreads(0, 1)
    }

    /**
     * Any kind other than 0 gives a handler.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ScheduledThreadPoolExecutor(1)
        else -> Handler(Looper.getMainLooper())
    }
}
