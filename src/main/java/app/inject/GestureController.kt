package app.inject

import android.view.View
import android.view.ViewPropertyAnimator
import app.playback.VideoPlayer
import com.easy.apps.garbebex.activity.video.VideoActivity
import com.easy.apps.garbebex.databinding.ControllerCenterVideoBinding
import com.lukelorusso.verticalseekbar.VerticalSeekBar
import kotlinx.coroutines.CoroutineScope

/**
 * State of the video screen's center controls during double-tap seeking: the running icon
 * animators, the accumulated seconds and whether the rewind / forward boxes are shown.
 */
class CenterControlsState(val binding: ControllerCenterVideoBinding, val scope: CoroutineScope) {
    val forwardAnimators = mutableListOf<ViewPropertyAnimator>()
    val backAnimators = mutableListOf<ViewPropertyAnimator>()
    var forwardSeconds = 0
    var backSeconds = 0
    var isForwardBoxShown = false
    var isBackBoxShown = false
}

/**
 * Gesture callback of the video screen (GestureState.callback): the screen, the center controls
 * and the values a drag started from (position, brightness, volume).
 */
class GestureController(val activity: VideoActivity, val seekController: CenterControlsState) {
    var volumeActive = false
    var brightnessActive = false
    var startPosition = 0L
    var startBrightness = 0
    var startVolume = 0
    val brightnessBar: VerticalSeekBar get() = seekController.binding.brightProgressBar
    val volumeBar: VerticalSeekBar get() = seekController.binding.volumeProgressBar
}

/**
 * End of one double-tap icon fade-in (kinds 0-2 rewind icons, 3-5 forward icons): the icon fades
 * out again; after the last icon of a direction the seconds counter and the box are reset.
 */
class ControlIconFader(
    private val state: CenterControlsState,
    private val icon: View,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val animator = icon.animate().setDuration(150L).alpha(0f)
        if (kind == 2 || kind == 5) {
            animator.withEndAction {
                if (kind == 2) {
                    state.backSeconds = 0
                    state.binding.leftDoubleTapBox.animate().alpha(0f).setDuration(300L).start()
                    state.isBackBoxShown = false
                } else {
                    state.forwardSeconds = 0
                    state.binding.rightDoubleTapBox.animate().alpha(0f).setDuration(300L).start()
                    state.isForwardBoxShown = false
                }
            }
        }
        animator.start()
        (if (kind < 3) state.backAnimators else state.forwardAnimators).add(animator)
    }
}

/** End of the reveal of the rewind (0) or forward (1) double-tap box: the box stays visible. */
class DoubleTapBoxAnimationEnd(
    private val kind: Int,
    private val state: CenterControlsState,
    private val box: View,
) : () -> Unit {
    override fun invoke() {
        box.alpha = 1f
        if (kind == 0) state.isBackBoxShown = true else state.isForwardBoxShown = true
    }
}

/** Seeks the player to position (run through the screen's throttled runner while dragging). */
class PlaybackSeekAction(private val controller: VideoPlayer, private val position: Long) : () -> Unit {
    override fun invoke() {
        controller.seek(position)
    }
}
