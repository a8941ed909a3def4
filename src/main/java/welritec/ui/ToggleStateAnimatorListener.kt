/*
 * Animator listener that passes a fixed boolean to WelritecToggleButton.b when the animation ends
 * or is cancelled, with a separate value for each outcome.
 */
package welritec.ui

import android.animation.Animator
import com.obvator.welritec.paylibnative.ui.common.view.WelritecToggleButton

class ToggleStateAnimatorListener(
    private val toggle: WelritecToggleButton,
    private val stateOnEnd: Boolean,
    private val stateOnCancel: Boolean
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
        // no-op
    }

    override fun onAnimationStart(animator: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animator: Animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so after a cancel stateOnEnd is
        // the value applied last.
        WelritecToggleButton.b(toggle, stateOnEnd)
    }

    override fun onAnimationCancel(animator: Animator) {
        WelritecToggleButton.b(toggle, stateOnCancel)
    }
}
