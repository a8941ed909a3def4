package app.gallery

import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ironsource.ov
import app.media.cache.MultiDispatchHolder

class FastScroller(
    val handle: LinearLayoutCompat,
    val bubble: MultiDispatchHolder?
) {

    var adapter: Callback? = null
    lateinit var listView: RecyclerView
    var dragging = false
    lateinit var layoutManager: LinearLayoutManager

    val fadeDurationMs = 300L
    val hideDelayMs = 2000L
    var hideRunnable: Runnable = ov(2)
    val throttle = ThrottleState(40)

    val scrollListener = androidx.recyclerview.widget.f0_2(1, this)

    fun setVisible(visible: Boolean) {
        val handleView = handle

        // While dragging, the handle stays shown even when hiding is requested.
        if (visible || dragging) {
            handleView.clearAnimation()
            handleView.visibility = View.VISIBLE
            if (handleView.alpha != 1f) {
                handleView.alpha = 1f
            }
            // Each show removes the pending hide and posts a new one. The handle hides 2000 ms
            // after the last show.
            handleView.removeCallbacks(hideRunnable)
            hideRunnable = androidx.fragment.app.k_2(21, this)
            handleView.postDelayed(hideRunnable, hideDelayMs)
        } else {
            val fadeAnimation = AlphaAnimation(1.0f, 0.0f)
            fadeAnimation.duration = fadeDurationMs
            // fillAfter holds the faded look after the animation ends. clearAnimation on the next
            // show removes it.
            fadeAnimation.fillAfter = true
            fadeAnimation.setAnimationListener(androidx.swiperefreshlayout.widget.f_2(2, this))
            handleView.startAnimation(fadeAnimation)
        }
    }

    companion object {
        @JvmStatic
        fun scrollToFraction(scroller: FastScroller, fraction: Float) {
            scroller.setVisible(true)
            val handleView = scroller.handle
            // For example, a 1000 px parent and a 100 px handle leave 900 px, so fraction 0.5
            // places the handle at y 450.
            val scrollableHeight = (handleView.parent as View).height - handleView.height
            handleView.y = com.bumptech.glide.e_2.h(
                com.bumptech.glide.e_2.g(0f, fraction * scrollableHeight),
                scrollableHeight.toFloat()
            )
        }
    }
}
