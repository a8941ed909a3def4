/*
 * Waits one second, then fades the vertical seek bar to transparent over 250 ms, handing it to
 * SeekBarRunnable with 0 when done.
 */
package app.inject

import android.view.animation.DecelerateInterpolator
import com.easy.apps.garbebex.activity.video.VideoActivity
import com.lukelorusso.verticalseekbar.VerticalSeekBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Fades the seek bar out after a second, unless the scope was cancelled meanwhile
class SeekBarFadeOut(
    private val activity: VideoActivity,
    private val seekBar: VerticalSeekBar
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000L)
        // Checked after the delay, so cancelling the passed scope during the wait skips the fade.
        if (scope.isActive) {
            seekBar.animate()
                .setInterpolator(DecelerateInterpolator())
                .setDuration(250L)
                .alpha(0.0f)
                .withEndAction(SeekBarRunnable(seekBar, 0))
                .start()
        }
    }
}
