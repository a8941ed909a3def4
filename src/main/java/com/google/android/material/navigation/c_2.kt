/*
 * Routes animator start, end and cancel events to one target picked by the code a, with b and c
 * holding the objects that code uses, cast on each event. Code 3 runs its nullable callbacks c at
 * start and b at end. Any code from 4 up runs the adapter default at start and invokes c as a
 * Supplier at end, and code 4 also runs b at start.
 */
package com.google.android.material.navigation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import d1.TransitionCallbacks
import d1.TransitionHolder
import d1.ViewTransitionUtils
import op.Callback
import op.Supplier

/** Animator listener shared by several targets; [a] selects what [b] and [c] are and how they are notified. */
class c_2 : AnimatorListenerAdapter {
	@JvmField val a: Int
	@JvmField val b: Any?
	@JvmField val c: Any?

	override fun onAnimationCancel(animation: Animator) {
		when (a) {
			1 -> {
				(b as TransitionCallbacks).onCancel()
			}

			else -> {
				super.onAnimationCancel(animation)
			}
		}
	}

	override fun onAnimationEnd(animation: Animator) {

		when (a) {
			0 -> {
				(b as DrawerLayout).c(
					c as NavigationView,
					false
				)
				(b as DrawerLayout).setScrimColor(-1728053248) // 0x99000000
				return
			}

			1 -> {
				(b as TransitionCallbacks).onEnd()
			}

			// The fraction is set to 1 before the end is dispatched, so c reaches its final state
			// first.
			2 -> {
				(b as TransitionHolder).impl.setFraction(1f)
				ViewTransitionUtils.dispatchEnd(c as View)
			}

			3 -> {
				(b as Callback<Animator>?)?.invoke(animation)
			}

			else -> {
				super.onAnimationEnd(animation)
				(c as Supplier<Unit>).invoke()
			}
		}

	}

	override fun onAnimationStart(animation: Animator) {
		when (a) {
			3 -> {
				(c as Callback<Animator>?)?.invoke(animation)
			}


			1 -> (b as TransitionCallbacks).onStart()
			4 -> {
				(b as Supplier<*>).invoke()
				super.onAnimationStart(animation)
			}

			else -> {
				super.onAnimationStart(animation)
			}
		}
	}


	/**
	 * Parameters arrive as first, type, second but are stored as b, a, c, so the code is the
	 * middle argument.
	 */
	constructor(first: Any?, type: Int, second: Any?) {
		a = type
		b = first
		c = second
	}

	constructor(
		onStart: Supplier<Unit>,
		onEnd: Supplier<Unit>
	) {
		a = 4
		b = onStart
		c = onEnd
	}
}
