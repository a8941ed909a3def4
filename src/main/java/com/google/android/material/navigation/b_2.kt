/*
 * Turns each animation frame into an update of one target, chosen by the fixed code b: c is cast
 * to the type that code expects and written with the animator's current value or fraction. Codes
 * 1, 2, 3, 5, 7 and any unmatched code read getAnimatedValue as a Float, so their animators must
 * produce Float values or the cast throws.
 */
package com.google.android.material.navigation

import android.animation.ValueAnimator
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.slider.g_2
import com.google.android.material.textfield.j
import com.obvator.welritec.paylibnative.ui.common.view.WelritecToggleButton
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout
import dd.IndicatorView
import app.gallery.ui.ImageViewerFragment
import md.ExpandCollapseAnimator
import ui.playercontrols.ProgressRingView
import u0.ColorMath
import vd.SliderIndicatorDrawable
import xc.a_2

/** Animator update listener shared by several targets; [b] selects what [c] is and how it is updated. */
class b_2(
	@JvmField val b: Int,
	@JvmField val c: Any?,
) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animator: ValueAnimator) {
		// A c that doesn't match the type its code expects fails with ClassCastException on the
		// first frame.
		when (b) {
			0 -> {
				(c as DrawerLayout).setScrimColor(
					ColorMath.withAlpha(
						-1728053248, // 0x99000000
						a_2.c(
							d_2.a,
							0,
							animator.getAnimatedFraction(),
						),
					),
				)
			}

			4 -> {
				BaseIndicatorTabLayout.a(c as BaseIndicatorTabLayout, animator)
			}

			// An animated value of 0.5 gives paint alpha 127, since 127.5 is truncated by toInt.
			3 -> {
				(c as IndicatorView).paint.alpha = ((animator.getAnimatedValue() as Float) * 255.0f).toInt()
				(c as IndicatorView).alphaFraction = animator.getAnimatedValue() as Float
			}

			1 -> {
				val floatValue = animator.getAnimatedValue() as Float
				// Every drawable in the list gets the same scale on both axes and invalidates
				// itself, and then the owning view schedules one redraw for the next frame.
				val iterator = ((c as g_2).m as ArrayList<SliderIndicatorDrawable>).iterator()
				while (iterator.hasNext()) {
					val drawable = iterator.next()
					drawable.scaleX = floatValue
					drawable.scaleY = floatValue
					drawable.labelAlpha = a_2.b(0.0f, 1.0f, 0.19f, 1.0f, floatValue)
					drawable.invalidateSelf()
				}
				(c as g_2).postInvalidateOnAnimation()
			}

			2 -> {
				(c as j).d.alpha = (animator.getAnimatedValue() as Float)
			}

			5 -> {
				((c as ImageViewerFragment).backgroundAlpha) = (animator.getAnimatedValue() as Float)
				ImageViewerFragment.updateBackgroundAlpha((c as ImageViewerFragment))
			}

			// The fraction comes from the target's own valueAnimator rather than the animator
			// argument, and it passes through the target's interpolator before it is stored.
			6 -> {
				(c as ExpandCollapseAnimator).state.fraction = (c as ExpandCollapseAnimator).interpolator.getInterpolation((c as ExpandCollapseAnimator).valueAnimator.animatedFraction)
			}

			// Only the drawBounds area is invalidated after the new progress is set.
			7 -> {
				(c as ProgressRingView).progress = (animator.getAnimatedValue() as Float)
				(c as ProgressRingView).invalidate((c as ProgressRingView).drawBounds)
			}

			else -> {
				(c as WelritecToggleButton).b.scaleX = animator.getAnimatedValue() as Float
			}
		}
	}
}
