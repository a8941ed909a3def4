/*
 * Listener that writes a fixed final value onto a view. Modes 0 and 2 write only on cancel; mode 1
 * and modes above 2 write on end. Modes 0 and 1 set alpha, and all others set translationX.
 */
package welritec.ui

import android.animation.Animator
import android.view.View

// Applies the final alpha (modes 0 and 1) or translation (modes 2 and above) on cancel or on end.
class ViewAnimatorListener(
    private val animatedView: View,
    private val mode: Int,
    private val value: Float
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
        // no-op
    }

    override fun onAnimationStart(animator: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            // Modes 0 and 2 do nothing on a normal finish; their value is applied only in
            // onAnimationCancel.
            0, 2 -> {}
            1 -> {
                animatedView.alpha = value
            }
            else -> {
                animatedView.translationX = value
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // Mode 1 and modes above 2 rely on onAnimationEnd, which Android also calls after a
        // cancel, so they get the value either way.
        when (mode) {
            0 -> {
                animatedView.alpha = value
            }
            2 -> {
                animatedView.translationX = value
            }
            else -> {}
        }
    }
}
