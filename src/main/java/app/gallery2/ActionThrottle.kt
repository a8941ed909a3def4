package app.gallery2

import android.os.SystemClock

/**
 * Runs a submitted action at once unless another one ran less than intervalMillis ago; actions
 * inside the interval are dropped, so a double tap runs one action.
 */
class ActionThrottle(private val intervalMillis: Long) {
    private var lastRun = 0L

    fun submit(action: Runnable) {
        val now = SystemClock.elapsedRealtime()
        if (lastRun == 0L || now - lastRun > intervalMillis) {
            lastRun = now
            action.run()
        }
    }
}
