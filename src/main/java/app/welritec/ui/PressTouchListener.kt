/*
 * Touch listener that records a press state on the fragment at ACTION_DOWN: kind 0 marks it
 * pressed, and any other kind clears it.
 */
package app.welritec.ui

import android.view.MotionEvent
import android.view.View

class PressTouchListener(private val fragment: PaymentFragment, private val kind: Int) :
    View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    fragment.getPressState().setPressed(true)
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false
            }
            else -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    fragment.getPressState().setPressed(false)
                }
                return false
            }
        }
    }
}
