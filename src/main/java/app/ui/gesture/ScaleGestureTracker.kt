/*
 * Turns pinch gestures into a stream of per-move scale ratios. Each event recomputes the span of
 * the active pointers from their spread around the centroid. On move events while scaling, the
 * current span divided by the previous span goes to listener. State persists between calls, so
 * events must arrive in stream order, starting with a down event.
 */
package app.ui.gesture

import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Tracks multi-finger span changes from a [MotionEvent] stream and reports
 * the incremental scale factor to [listener] on each move while scaling.
 */
class ScaleGestureTracker(private val listener: (Float) -> Unit) {

    private var scaling = false
    private var referenceSpan = 0f
    private var previousSpan = 0f
    private var lastSpan = 0f

    /**
     * Process a [MotionEvent]: updates the span between the pointers and the scaling
     * state, and reports the scale change since the previous move.
     */
    fun handleMotionEvent(event: MotionEvent) {
        val action = event.actionMasked
        val pointerCount = event.pointerCount
        val isDown = (action == MotionEvent.ACTION_DOWN)

        if (isDown) {
            scaling = false
            referenceSpan = 0f
        }

        val isUp = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
        if (isUp) {
            return
        }

        val pointersChanged = (action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_POINTER_UP ||
                action == MotionEvent.ACTION_POINTER_DOWN)
        val pointerUp = (action == MotionEvent.ACTION_POINTER_UP)

        val unusedActionIndex = if (pointerUp) event.actionIndex else -1
        // Pointer up events still list the lifting finger, so it is skipped and the count reduced;
        // such events carry at least two pointers, so the divisor stays above zero.
        val remainingPointers = if (pointerUp) pointerCount - 1 else pointerCount

        // Compute the centroid, excluding the pointer that is going up
        var x = 0f
        var y = 0f

        for (index in 0 until pointerCount) {
            if (unusedActionIndex != index) {
                x += event.getX(index)
                y += event.getY(index)
            }
        }

        val centroidX = x / remainingPointers.toFloat()
        val centroidY = y / remainingPointers.toFloat()
        var devX = 0f
        var devY = 0f

        for (index in 0 until pointerCount) {
            if (unusedActionIndex != index) {
                devX += abs(event.getX(index) - centroidX)
                devY += abs(event.getY(index) - centroidY)
            }
        }

        // Twice the mean deviation per axis, combined by hypot: fingers at x 0 and 100 on one row
        // give centroid 50, mean deviation 50 and span 100.
        val currentSpan = hypot(
            (devX / remainingPointers.toFloat()) * 2.0f,
            (devY / remainingPointers.toFloat()) * 2.0f
        )

        val wasScaling = scaling

        if (wasScaling && (currentSpan < 0f || pointersChanged)) {
            scaling = false
            referenceSpan = currentSpan
        }

        // Rebasing every span here keeps an added or removed finger from showing up as a jump in
        // scale.
        if (pointersChanged) {
            lastSpan = currentSpan
            previousSpan = currentSpan
            referenceSpan = currentSpan
        }

        if (!scaling) {
            // Scaling resumes at once after a pointer change during a scale, or starts on any
            // change from the reference; previousSpan is reset here, so the first reported ratio
            // is 1.
            if (currentSpan >= 0f && (wasScaling || abs(currentSpan - referenceSpan) > 0f)) {
                lastSpan = currentSpan
                previousSpan = currentSpan
                scaling = true
            }
        }

        if (action == MotionEvent.ACTION_MOVE) {
            lastSpan = currentSpan
            if (scaling) {
                // A span going from 100 to 110 reports 1.1; a zero previous span, as with one
                // pointer, reports 1.
                val dScale = if (previousSpan > 0f) currentSpan / previousSpan else 1.0f

                listener.invoke(dScale)
            }
            previousSpan = lastSpan
        }
    }
}
