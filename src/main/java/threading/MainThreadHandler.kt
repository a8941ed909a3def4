package threading

import android.os.Handler

/**
 * Posts work to the main thread from any thread.
 */
object MainThreadHandler {
    @JvmStatic
    val handler: Handler by lazy { Handler(MainLooperHolder.mainLooper) }

    @JvmStatic
    fun post(action: Runnable): Boolean = handler.post(action)
}
