package app.gesture2

// Out of the build (build-excluded.txt): only the kind moved out of the original GestureTouchListener,
// kind 1, a press dispatcher over adapter.GestureController / adapter.GestureState, which exist
// nowhere and which nothing constructs. The built GestureTouchListener.kt keeps kind 0 and the
// fallback kind.

import android.view.MotionEvent
import android.view.View
import adapter.GestureController as HolderController
import adapter.GestureState as HolderState

/**
 * kind 0 handles video gestures on a GestureFrameLayout. kind 1 dispatches presses. Any other kind
 * forwards the event to the view and then to the detector.
 */
class GestureTouchListener(private val target: Any, private val kind: Int, private val argument: Any) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (kind) {
            1 -> {
                val gestureState = target as HolderState
                val gestureController = argument as HolderController
                val checkFunction = gestureState.enabledCheck
                // Only an ACTION_DOWN that passes a present enabled check reaches onPress.
                return if (checkFunction != null && checkFunction() && event != null && event.actionMasked == 0) {
                    gestureController.dispatcher.onPress(gestureState)
                    true
                } else {
                    false
                }
            }
        }
    }
}
