package app.animation

import android.animation.Animator

/**
 * Calls [callback] when the animation ends. With [mode] 0 the callback receives the animator,
 * with any other mode it is called without arguments.
 */
class AnimatorCallbackListener(callback: Function<*>, val mode: Int) : Animator.AnimatorListener {

    /**
     * mode must match the callback's arity. A mismatched function type makes the cast in
     * onAnimationEnd throw ClassCastException.
     */
    val callback: Any = callback

    override fun onAnimationStart(animator: Animator) {
        // no-op
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationEnd(animator: Animator) {
        // Android also calls onAnimationEnd after a cancel, so the callback runs then too.
        when (mode) {
            0 -> (callback as (Animator) -> Unit).invoke(animator)
            else -> (callback as () -> Unit).invoke()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animator: Animator) {
        // no-op
    }
}
