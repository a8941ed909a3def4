/*
 * Animator listener that sets the toggle thumb's scaleX back to 1. The mode decides whether this
 * happens on cancel or on end.
 */
package welritec.ui

import android.animation.Animator
import com.obvator.welritec.paylibnative.ui.common.view.WelritecToggleButton

// Resets the thumb's horizontal scale on cancel (mode 0) or on end (other modes).
class ToggleThumbAnimatorListener(
    private val toggle: WelritecToggleButton,
    private val mode: Int
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
        // no-op
    }

    override fun onAnimationStart(animator: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            0 -> {}
            else -> {
                // A null toggle.b throws UninitializedPropertyAccessException with the same text
                // that Kotlin uses for an unset lateinit property.
                val thumb = toggle.b
                    ?: throw UninitializedPropertyAccessException("lateinit property thumb has not been initialized")
                thumb.scaleX = 1.0f
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (mode) {
            // Android calls end after cancel too. So mode 0 resets only when cancelled, while
            // other modes reset after both a normal finish and a cancel.
            0 -> {
                val thumb = toggle.b
                    ?: throw UninitializedPropertyAccessException("lateinit property thumb has not been initialized")
                thumb.scaleX = 1.0f
            }
            else -> {}
        }
    }
}
