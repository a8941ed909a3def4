/*
 * Update listener that copies a ValueAnimator's current value onto a view on each frame, as alpha
 * or as horizontal translation.
 */
package welritec.ui

import android.animation.ValueAnimator
import android.view.View
import com.obvator.welritec.paylibnative.ui.common.view.WelritecToggleButton

// Mode 0 animates the view's alpha, any other mode its horizontal translation.
class ToggleAnimationUpdateListener(
    private val animatedView: View,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                WelritecToggleButton.j
                // animatedValue must be a Float, as from ValueAnimator.ofFloat. An Int-valued
                // animator would throw ClassCastException here.
                val f = valueAnimator.animatedValue as Float
                animatedView.alpha = f
            }
            else -> {
                WelritecToggleButton.j
                val f = valueAnimator.animatedValue as Float
                animatedView.translationX = f
            }
        }
    }
}
