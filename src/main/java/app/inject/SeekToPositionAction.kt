package app.inject

import com.easy.apps.garbebex.activity.video.VideoActivity
import kotlin.jvm.internal.Ref

class SeekToPositionAction(private val activity: VideoActivity, private val pausedFlag: Ref.BooleanRef, private val position: Float):
    () -> Unit {
    override fun invoke() {
        val isSeeking = activity.isSeeking
        // Only the first call of a seek records whether playback was running and pauses it. Later
        // calls only seek.
        if (!isSeeking) {
            activity.isSeeking = true
            val playerVM = activity.mediaViewModel
            pausedFlag.element = playerVM?.playState?.value == true
            activity.playerController?.pause()
        }
        activity.playerController?.seek(this.position.toLong())
    }

}
