/*
 * Wraps a ClickDispatcher so that clicks arriving within 300 ms of the last accepted click are
 * dropped.
 */
package click

import android.os.SystemClock
import android.view.View
import app.ui.listeners.ClickDispatcher

class ClickDebouncer(
    private val listener: ClickDispatcher
) : View.OnClickListener {

    private val defaultInterval: Long = 300L

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime: Long = SystemClock.elapsedRealtime()
        val elapsedTime: Long = currentClickTime - lastClickTime

        if (elapsedTime < defaultInterval) {
            return
        }

        // Only accepted clicks move the timer: taps at 1000, 1200 and 1400 ms let the first and
        // third through.
        lastClickTime = currentClickTime
        listener.onClick(v)
    }
}
