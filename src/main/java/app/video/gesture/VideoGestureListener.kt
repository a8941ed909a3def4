/*
 * Turns taps on a video screen into playback actions, and only in mode 1, where state is a
 * GestureState. A double tap is first sorted into left or right by screen half, then a tap lying
 * between the two double-tap boxes counts as center and toggles play. Other taps seek back 5 s or
 * forward 10 s, each if its preference allows. A seek restarts a staggered three-icon fade, adds
 * to a running seconds counter and reveals the matching box once. A confirmed single tap goes to
 * the activity's handleSingleTap. Every other gesture, and every gesture in any other mode, defers
 * to SimpleOnGestureListener.
 */
package app.video.gesture

import app.inject.ControlIconFader
import app.inject.DoubleTapBoxAnimationEnd
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import com.easy.apps.garbebex.R
import app.gallery.getScreenWidth
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot
import app.gesture2.GestureState

/**
 * mode decides how state is cast. Mode 1 expects a GestureState (mode 0, a ViewGestureHandler, is
 * in VideoGestureListenerUnusedKinds.kt, out of the build); any other mode falls back to
 * SimpleOnGestureListener defaults. A state of the wrong type for its
 * mode throws ClassCastException.
 */
class VideoGestureListener(private val mode: Int, private val state: Any) :
    GestureDetector.SimpleOnGestureListener() {


    // left double tap -> rewind 5 seconds
    // right double tap -> forward 10 seconds
    // center double tap triggers playpause
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (mode) {

            1 -> with(state as GestureState) {
                // When gestures are disabled the double tap is reported as not consumed. Otherwise
                // the method returns true whichever branch ran, even if no preference allowed an
                // action.
                if (!isGestureEnabled()) {
                    false
                } else {
                    val w = getScreenWidth()
                    val x = e.rawX
                    // Splits at the screen's midpoint using rawX, so the test is in screen
                    // coordinates. For example, on a 1080-wide screen a tap at x = 900 takes this
                    // right-half branch.
                    if (x > w / 2.0f) {
                        val callback = handleCallback
                        val activity = callback.activity
                        run {
                            val leftBoxWidth = callback.seekController.binding.leftDoubleTapBox.width
                            val rightDoubleTapBox = callback.seekController.binding.rightDoubleTapBox
                            val location = intArrayOf(0, 0)
                            rightDoubleTapBox.getLocationOnScreen(location)
                            // The center band runs from the left box's width, taken as its right
                            // edge on screen, to the right box's left edge. With a 300-wide left
                            // box and the right box starting at 780, a tap at 600 toggles play,
                            // while a tap at 900 seeks forward.
                            val rightBoxStart = location[0].toFloat().toInt()
                            val tapX = x.toInt()
                            // a tap between the two double-tap boxes counts as a center tap
                            if (leftBoxWidth <= tapX && tapX <= rightBoxStart) {
                                if (activity.prefVideo.gestureCenterDoubleClick) {
                                    activity.bottomControllerBinding.value.play.performClick()
                                }
                            } else if (activity.prefVideo.gestureFastForward) {
                                // The seek is skipped when there is no playerController, but the
                                // icons and counter below still update.
                                activity.playerController?.let { it.seek(it.currentPosition + 10000) }
                                val seekController = callback.seekController
                                val animators = seekController.forwardAnimators
                                // Cancels the icons' previous fades before restarting them, so a
                                // quick second double tap restarts the sequence instead of leaving
                                // it half done.
                                for (animator in animators) {
                                    animator.cancel()
                                }
                                animators.clear()
                                val binding = seekController.binding
                                val forwardSecTextView = binding.forwardSecTextView
                                val forwardPlayIc1 = binding.forwardPlayIc1
                                val forwardPlayIc2 = binding.forwardPlayIc2
                                val forwardPlayIc3 = binding.forwardPlayIc3
                                // All three icons start hidden. They then fade in over 150 ms
                                // each, starting at 0, 100 and 200 ms, so they light up in
                                // sequence.
                                forwardPlayIc1.alpha = 0.0f
                                forwardPlayIc2.alpha = 0.0f
                                forwardPlayIc3.alpha = 0.0f
                                val animator = forwardPlayIc1.animate().setDuration(150L)
                                    .alpha(1.0f).setInterpolator(LinearInterpolator())
                                    .withEndAction(ControlIconFader(seekController, forwardPlayIc1, 3))
                                animator.start()
                                animators.add(animator)
                                val animator1 = forwardPlayIc2.animate().setStartDelay(100L)
                                    .setDuration(150L).setInterpolator(LinearInterpolator()).alpha(1.0f)
                                    .withEndAction(ControlIconFader(seekController, forwardPlayIc2, 4))
                                animator1.start()
                                animators.add(animator1)
                                val animator2 = forwardPlayIc3.animate().setStartDelay(200L)
                                    .setInterpolator(LinearInterpolator()).setDuration(150L).alpha(1.0f)
                                    .withEndAction(ControlIconFader(seekController, forwardPlayIc3, 5))
                                animator2.start()
                                animators.add(animator2)
                                // The counter adds up across consecutive double taps. Two quick
                                // taps show 20 followed by the seconds string.
                                seekController.forwardSeconds += 10
                                val seconds = seekController.forwardSeconds
                                val context = forwardSecTextView.context
                                val string = context.resources.getString(R.string.seconds)
                                forwardSecTextView.text = "$seconds $string"
                                val rightBox = binding.rightDoubleTapBox
                                rightBox.alpha = 1.0f
                                // The reveal grows from the box's right edge and runs only the
                                // first time. Later taps just update the text, and the flag is set
                                // in either case.
                                if (!seekController.isForwardBoxShown) {
                                    rightBox.circularReveal(
                                        rightBox.width,
                                        DoubleTapBoxAnimationEnd(1, seekController, rightBox)
                                    )
                                }
                                seekController.isForwardBoxShown = true
                            }
                        }
                    } else {
                        val callback = handleCallback
                        val activity = callback.activity
                        run {
                            val leftBoxWidth = callback.seekController.binding.leftDoubleTapBox.width
                            val rightDoubleTapBox = callback.seekController.binding.rightDoubleTapBox
                            val location = intArrayOf(0, 0)
                            rightDoubleTapBox.getLocationOnScreen(location)
                            val rightBoxStart = location[0].toFloat().toInt()
                            val tapX = x.toInt()
                            // a tap between the two double-tap boxes counts as a center tap
                            if (leftBoxWidth <= tapX && tapX <= rightBoxStart) {
                                if (activity.prefVideo.gestureCenterDoubleClick) {
                                    activity.bottomControllerBinding.value.play.performClick()
                                }
                            } else if (activity.prefVideo.gestureFastBackward) {
                                // Seeks 5 seconds back from the current position, only when a
                                // playerController exists.
                                activity.playerController?.let { it.seek(it.currentPosition - 5000) }
                                val seekController = callback.seekController
                                val animators = seekController.backAnimators
                                // Cancels any back-icon fades still running so the sequence
                                // restarts cleanly on a repeated tap.
                                for (animator in animators) {
                                    animator.cancel()
                                }
                                animators.clear()
                                val binding = seekController.binding
                                val backSecTextView = binding.backSecTextView
                                val backPlayIc1 = binding.backPlayIc1
                                val backPlayIc2 = binding.backPlayIc2
                                val backPlayIc3 = binding.backPlayIc3
                                // Same staggered fade as the forward side: 150 ms each, starting
                                // at 0, 100 and 200 ms. The end actions use indices 0 to 2, where
                                // the forward side uses 3 to 5.
                                backPlayIc1.alpha = 0.0f
                                backPlayIc2.alpha = 0.0f
                                backPlayIc3.alpha = 0.0f
                                val animator = backPlayIc1.animate().setDuration(150L).alpha(1.0f)
                                    .setInterpolator(LinearInterpolator())
                                    .withEndAction(ControlIconFader(seekController, backPlayIc1, 0))
                                animator.start()
                                animators.add(animator)
                                val animator1 = backPlayIc2.animate().setStartDelay(100L)
                                    .setDuration(150L).setInterpolator(LinearInterpolator()).alpha(1.0f)
                                    .withEndAction(ControlIconFader(seekController, backPlayIc2, 1))
                                animator1.start()
                                animators.add(animator1)
                                val animator2 = backPlayIc3.animate().setStartDelay(200L)
                                    .setInterpolator(LinearInterpolator()).setDuration(150L).alpha(1.0f)
                                    .withEndAction(ControlIconFader(seekController, backPlayIc3, 2))
                                animator2.start()
                                animators.add(animator2)
                                // The counter subtracts, so the text is negative and grows with
                                // each tap: -5, then -10 and so on.
                                seekController.backSeconds -= 5
                                val seconds = seekController.backSeconds
                                val context = backSecTextView.context
                                val string = context.resources.getString(R.string.seconds)
                                backSecTextView.text = "$seconds $string"
                                val leftDoubleTapBox = binding.leftDoubleTapBox
                                leftDoubleTapBox.alpha = 1.0f
                                // The left box reveals from its left edge (x = 0), mirroring the
                                // right box. It is revealed only once while the flag stays true.
                                if (!seekController.isBackBoxShown) {
                                    leftDoubleTapBox.circularReveal(
                                        0,
                                        DoubleTapBoxAnimationEnd(0, seekController, leftDoubleTapBox)
                                    )
                                }
                                seekController.isBackBoxShown = true
                            }
                        }
                    }
                    true
                }
            }

            else -> {
                super.onDoubleTap(e)
            }
        }
    }


    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return when (mode) {
            else -> {
                // Every mode takes the default here.
                super.onFling(e1, e2, velocityX, velocityY)
            }
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (mode) {
            else -> {
                // Every mode takes the default here.
                super.onLongPress(e)
            }
        }
    }


    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        when (mode) {
            // In mode 1 a confirmed single tap is always consumed, without checking
            // isGestureEnabled.
            1 -> {
                with(state as GestureState) {
                    handleCallback.activity.handleSingleTap()
                }
                return true
            }

            else -> {
                return super.onSingleTapConfirmed(e)
            }
        }
    }
}

/** Reveals this view in a circle growing from (centerX, middle), then runs end. */
private fun View.circularReveal(centerX: Int, end: () -> Unit) {
    // The distance from any point on the left or right edge's midline to the farthest corner is at
    // most this diagonal, so the circle ends up covering the whole view. For example, a 300 × 600
    // box gives a radius of about 670.8.
    val radius = hypot(width.toFloat(), height.toFloat())
    ViewAnimationUtils.createCircularReveal(this, centerX, height / 2, 0f, radius).apply {
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = end()
        })
        start()
    }
}
