package app.fileops

import com.yandex.div.histogram.DefaultTaskExecutor
import com.yandex.div.internal.util.UiThreadHandler

class CallbackRunnable(
    val mode: Int,
    val callback: () -> Unit,
) : Runnable {
    override fun run() {
        // Modes 0 and 1 run the callback on the calling thread; 2 and others pass it to
        // DefaultTaskExecutor or UiThreadHandler.
        when (mode) {
            0 -> {
                callback.invoke()
            }

            1 -> {
                callback.invoke()
            }

            2 -> {
                DefaultTaskExecutor.a(callback)
            }

            else -> {
                UiThreadHandler.a(callback)
            }
        }
    }
}
