package app.gesture2

import android.view.GestureDetector
import android.view.View
import app.inject.DeferredVideoAction
import app.inject.GestureController
import app.inject.VideoActionReference
import app.video.gesture.VideoGestureListener
import com.easy.apps.garbebex.activity.video.VideoActivity

/**
 * The touch state is shared with GestureTouchListener. That listener sets at most one of the three
 * mode flags per gesture.
 */
class GestureState(
    activity: VideoActivity,
    val isGestureEnabled: VideoActionReference
) {
    var isSeeking = false
    var isAdjustingBrightness = false
    var isAdjustingVolume = false
    var startX = 0f
    var startY = 0f
    var gestureFinished = false

    val gestureDetector = GestureDetector(activity, VideoGestureListener(1, this))
    lateinit var handleCallback: GestureController
    /**
     * This does nothing unless a mode is active, so repeated calls are harmless.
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
                        activity.debouncer.a(DeferredVideoAction(0, activity, isPlaying))
                    }
                    callback.volumeActive = false
                    VideoActivity.MAX_SIZE_PLACEHOLDER
                    activity.centerControllerBinding.positionBox.visibility = View.GONE
                }
            }
        }
    }
}
