package app.gesture2

// Out of the build (build-excluded.txt): the original GestureTouchListener with kind 1, a press
// dispatcher over adapter.GestureController / adapter.GestureState, which exist nowhere and which
// nothing constructs. The built GestureTouchListener.kt keeps kind 0 and the fallback kind.

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.gallery.getScreenHeight
import app.gallery.getScreenWidth
import app.inject.PlaybackSeekAction
import com.alexvasilkov.gestures.views.GestureFrameLayout
import kotlin.math.abs
import adapter.GestureController as HolderController
import adapter.GestureState as HolderState

/**
 * kind 0 handles video gestures on a GestureFrameLayout. kind 1 dispatches presses. Any other kind
 * forwards the event to the view and then to the detector.
 */
class GestureTouchListener(private val target: Any, private val kind: Int, private val argument: Any) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (kind) {
            0 -> {
                val gestureState = target as GestureState
                val frameLayout = argument as GestureFrameLayout
                // When the detector consumes the event, any drag mode is ended.
                return if (gestureState.gestureDetector.onTouchEvent(event)) {
                    gestureState.resetGesture()
                    gestureState.gestureFinished = false
                    true
                } else {
                    // Multi-touch or disabled gestures abort the drag. gestureFinished then
                    // swallows later moves until the next ACTION_DOWN.
                    if (event!!.pointerCount >= 2 || !gestureState.isGestureEnabled.invoke()) {
                        gestureState.resetGesture()
                        gestureState.gestureFinished = true
                        false
                    } else {
                        // action and actionMasked equals actionMasked: 0 is DOWN, 1 is UP, 2 is
                        // MOVE and 3 is CANCEL.
                        when(event!!.action and event.actionMasked) {
                            0 -> {
                                gestureState.gestureFinished= false
                                gestureState.startX = event.rawX
                                gestureState.startY = event.rawY
                                // The parent may not intercept until a drag direction is chosen.
                                frameLayout.parent?.requestDisallowInterceptTouchEvent(true)
                                false
                            }

                            1, 3 -> {
                                gestureState.resetGesture()
                                true
                            }

                            2 -> {
                                if (gestureState.gestureFinished) return true

                                // A 10 px dead zone around the start point keeps small jitter from
                                // choosing a mode.
                                val s = 10f
                                val isYStable = event.rawY in gestureState.startY - s..gestureState.startY + s
                                val isXStable = event.rawX in gestureState.startX - s..gestureState.startX + s

                                val isVerticalMove = abs(event.rawY - gestureState.startY) > abs(event.rawX - gestureState.startX)
                                val isHorizontalMove = abs(event.rawX - gestureState.startX) > abs(event.rawY - gestureState.startY)

                                // The mode is chosen once per gesture and then kept until
                                // resetGesture().
                                if (!gestureState.isSeeking && !gestureState.isAdjustingBrightness && !gestureState.isAdjustingVolume) {
                                    if (!isYStable && isVerticalMove) {
                                        gestureState.isSeeking = false
                                        // The right third controls volume and the left third
                                        // controls brightness. With a width of 1080, x > 720 means
                                        // volume and x < 360 means brightness. The middle third
                                        // returns false, so later moves retry.
                                        if (event.rawX > getScreenWidth() / 1.5f) {
                                            gestureState.isAdjustingBrightness = false
                                            gestureState.isAdjustingVolume = true
                                            gestureState.handleCallback.let { callback ->
                                                callback.activity.let { activity ->
                                                    if (callback.activity.prefVideo.gestureVolume) {
                                                        callback.startVolume = callback.volumeBar.progress
                                                    }
                                                }
                                            }
                                        } else if (event.rawX < getScreenWidth() / 3.0f) {
                                            gestureState.isAdjustingBrightness = true
                                            gestureState.isAdjustingVolume = false
                                            gestureState.handleCallback.let { callback ->
                                                callback.activity.let { activity ->
                                                    if (activity.prefVideo.gestureBrightness) {
                                                        callback.startBrightness = callback.brightnessBar.progress
                                                    }
                                                }
                                            }
                                        } else return false

                                        // Once a mode is chosen, the parent is allowed to
                                        // intercept again.
                                        frameLayout.parent?.requestDisallowInterceptTouchEvent(false)
                                    } else if (!isXStable && isHorizontalMove) {
                                        // Horizontal seeking starts only in the lower half of the
                                        // screen.
                                        if (event.rawY > getScreenHeight() / 2.0f) {
                                            gestureState.isSeeking = true
                                            gestureState.isAdjustingBrightness = false
                                            gestureState.isAdjustingVolume = false
                                            gestureState.handleCallback.let { callback ->
                                                callback.activity.let { activity ->
                                                    if (activity.prefVideo.gestureSeeking) {
                                                        activity.playerController?.let { controller ->
                                                            callback.volumeActive = true
                                                            callback.brightnessActive = controller.isPlaying()
                                                            callback.startPosition = controller.currentPosition
                                                            controller.pause()
                                                        }
                                                    }
                                                }
                                            }
                                        } else return false

                                        frameLayout.parent?.requestDisallowInterceptTouchEvent(false)
                                    }
                                }

                                if (gestureState.isSeeking) {
                                    val deltaX = event.rawX - gestureState.startX
                                    gestureState.handleCallback.let { callback ->
                                        callback.activity.let { activity ->
                                            if (!activity.prefVideo.gestureSeeking) return true

                                            val controller = activity.playerController ?: return true
                                            val duration: Long = controller.duration
                                            val seekBarWidth = activity.bottomControllerBinding.seekBar.width
                                            // This gives milliseconds per pixel. Because duration
                                            // is clamped to 1–60 s, a full-width drag spans at
                                            // most 60 s. For a long video on a 1000 px bar, the
                                            // scale is 60 ms/px, so a 200 px drag adds 12000 ms.
                                            // The Long/Int division truncates.
                                            val seekScale = duration.coerceIn(1000L..60000L) / seekBarWidth

                                            val newPosition = callback.startPosition + (deltaX * seekScale).toLong()

                                            activity.showPosition(newPosition)

                                            val seekAction = PlaybackSeekAction(controller, newPosition)
                                            activity.debouncer.a(seekAction)
                                        }
                                    }
                                } else if (gestureState.isAdjustingBrightness) {
                                    val deltaY = event.rawY - gestureState.startY
                                    gestureState.handleCallback.let { callback ->
                                        val reversedDeltaY = -deltaY
                                        callback.activity.let { activity ->
                                            if (!activity.prefVideo.gestureBrightness) return true

                                            val brightnessBar = callback.brightnessBar
                                            // Dragging across the bar's full height changes
                                            // progress by 100. Upward drags are positive because
                                            // screen y grows downward. With a height of 400,
                                            // dragging up 100 px adds 25.
                                            val brightnessScale = 100.0f / brightnessBar.height * reversedDeltaY
                                            brightnessBar.progress = (callback.startBrightness + brightnessScale).toInt()
                                            activity.showVolumeBar(brightnessBar)
                                        }
                                    }
                                } else if (gestureState.isAdjustingVolume) {
                                    val deltaY = event.rawY - gestureState.startY
                                    gestureState.handleCallback.let { callback ->
                                        val reversedDeltaY = -deltaY
                                        callback.activity.let { activity ->
                                            if (!activity.prefVideo.gestureVolume) return true

                                            val volumeBar = callback.volumeBar
                                            val volumeScale = 100.0f / volumeBar.height * reversedDeltaY
                                            volumeBar.progress = (callback.startVolume + volumeScale).toInt()
                                            activity.showVolumeBar(volumeBar)
                                        }
                                    }
                                }
                                true
                            }

                            else -> true
                        }
                    }
                }
            }
            1 -> {
                val gestureState = target as HolderState
                val gestureController = argument as HolderController
                val checkFunction = gestureState.enabledCheck
                // Only an ACTION_DOWN that passes a present enabled check reaches onPress.
                return if (checkFunction != null && checkFunction() && event != null && event.actionMasked == 0) {
                    gestureController.dispatcher.onPress(gestureState)
                    true
                } else {
                    false
                }
            }
            else -> {
                // The view receives the event first, but only the detector's result decides
                // consumption.
                target as View
                argument as GestureDetector
                target.onTouchEvent(event)
                return argument.onTouchEvent(event)
            }
        }
    }
}
