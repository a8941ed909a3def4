package app.fileops

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ForkJoinPool

class CallbackRunnable(
    val mode: Int,
    val callback: () -> Unit,
) : Runnable {
    override fun run() {
        // Modes 0 and 1 run the callback on the calling thread; 2 runs it on a background pool
        // and others post it to the main thread.
        when (mode) {
            0 -> {
                callback.invoke()
            }

            1 -> {
                callback.invoke()
            }

            2 -> {
                ForkJoinPool.commonPool().execute(callback)
            }

            else -> {
                Handler(Looper.getMainLooper()).post(callback)
            }
        }
    }
}
