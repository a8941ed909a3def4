/*
 * Tracks one touch for video gestures: its start point, which single adjustment (seek, brightness
 * or volume) runs, and whether later moves are ignored. The touch handler writes these fields per
 * event and calls resetGesture() when a touch ends or is handed off; handleCallback is lateinit
 * and must be set before either reads it.
 */
package app.gesture2

import android.view.GestureDetector
import android.view.View
import app.inject.GestureController
import app.video.gesture.VideoGestureListener
import com.easy.apps.garbebex.activity.video.VideoActivity

class GestureState(
    context: VideoActivity,
    closingWhenMoveUp: () -> Boolean
) {
    /** Gestures run only while this holds (VideoActivity passes isFitToBounds). */
    val isGestureEnabled: () -> Boolean = closingWhenMoveUp
    var isSeeking = false
    var isAdjustingBrightness = false
    var isAdjustingVolume = false
    var startX = 0f
    var startY = 0f
    var gestureFinished = false

    val gestureDetector = GestureDetector(context, VideoGestureListener(1, this))
    lateinit var handleCallback: GestureController
    var callback: GestureController
        get() = handleCallback
        set(value) {
            handleCallback = value
        }
    /**
     * Does nothing unless an adjustment flag is set. A seek start sets volumeActive and stores in
     * brightnessActive whether the player was playing, so playback resumes through the throttled
     * debouncer only in that case; volumeActive is then cleared and the position box hidden.
     */
    fun resetGesture() {
        if (isSeeking || isAdjustingBrightness || isAdjustingVolume) {
            isSeeking = false
            isAdjustingBrightness = false
            isAdjustingVolume = false
            handleCallback.let { callback ->
                val isPlaying = callback.brightnessActive
                val volumeActive = callback.volumeActive
                callback.activity.let { activity ->
                    if (volumeActive) {
                        // End of a seek drag: playback resumes if it was playing when the drag began.
                        activity.debouncer.launchThrottled { if (isPlaying) activity.playerController?.play() }
                    }
                    callback.volumeActive = false
                    activity.centerControllerBinding.value.positionBox.visibility = View.GONE
                }
            }
        }
    }
}
