/*
 * Keeps a fast-scroll handle in step with a RecyclerView and fades it out when idle. Both the
 * list's scroll listener and FastScrollTouchListener place the handle through scrollToFraction.
 * That call also shows the handle and restarts a two-second hide timer. Hiding runs a 300 ms fade,
 * then sets alpha to 0, which the touch listener reads as "ignore touches". listView and
 * layoutManager are lateinit and must be assigned before scroll or touch events reach this class.
 */
package app.gallery

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.cache.MultiDispatchHolder

class FastScroller(
    val handle: LinearLayoutCompat,
    val bubble: MultiDispatchHolder?
) {

    /**
     * The touch listener casts this to MediaListAdapter whenever a bubble is present.
     */
    var adapter: RecyclerView.Adapter<*>? = null
    lateinit var listView: RecyclerView
    /**
     * Set and cleared by FastScrollTouchListener. While true, list scrolls do not move the handle
     * and the handle cannot fade out.
     */
    var dragging = false
    lateinit var layoutManager: LinearLayoutManager

    val fadeDurationMs = 300L
    val hideDelayMs = 2000L
    /**
     * Kept so the pending hide can be removed before a new one is posted; otherwise earlier timers
     * would still fire.
     */
    var hideRunnable: Runnable = Runnable {}
    val throttle = ThrottleState(40)

    // Moves the handle with the list while the user scrolls the list itself.
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dragging || dy == 0) return
            // Example: a scroll range of 5000 with an extent of 1000 gives range 4000, and an
            // offset of 2000 gives fraction 0.5. Content that fits on screen gives range 0 and is
            // skipped.
            val range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
            if (range > 0) {
                scrollToFraction(this@FastScroller, recyclerView.computeVerticalScrollOffset().toFloat() / range)
            }
        }
    }

    fun setVisible(visible: Boolean) {
        val handleView = handle

        // During a drag even the hide timer's setVisible(false) lands here, so the handle stays
        // visible and the timer is simply rescheduled.
        if (visible || dragging) {
            // This cancels a running fade; alpha is restored because a finished fade leaves it at
            // 0.
            handleView.clearAnimation()
            handleView.visibility = View.VISIBLE
            if (handleView.alpha != 1f) {
                handleView.alpha = 1f
            }
            handleView.removeCallbacks(hideRunnable)
            hideRunnable = Runnable { setVisible(false) }
            handleView.postDelayed(hideRunnable, hideDelayMs)
        } else {
            val fadeAnimation = AlphaAnimation(1.0f, 0.0f)
            fadeAnimation.duration = fadeDurationMs
            // Keeps the faded state after the animation ends until alpha is set to 0 in
            // onAnimationEnd.
            fadeAnimation.fillAfter = true
            fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}

                // A fully faded handle has alpha 0, so FastScrollTouchListener lets touches pass.
                override fun onAnimationEnd(animation: Animation) {
                    handleView.alpha = 0f
                }
            })
            handleView.startAnimation(fadeAnimation)
        }
    }

    companion object {
        @JvmStatic
        fun scrollToFraction(scroller: FastScroller, fraction: Float) {
            scroller.setVisible(true)
            val handleView = scroller.handle
            // Example: a 1000 px parent and a 100 px handle give 900, so fraction 0.5 puts the
            // handle's top at 450; values outside 0..1 are clamped to the track.
            val scrollableHeight = (handleView.parent as View).height - handleView.height
            handleView.y = (fraction * scrollableHeight).coerceAtLeast(0f).coerceAtMost(scrollableHeight.toFloat())
        }
    }
}
