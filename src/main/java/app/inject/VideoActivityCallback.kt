package app.inject

import com.easy.apps.garbebex.activity.video.VideoActivity
import com.google.android.material.slider.Slider
import kotlin.jvm.internal.Ref

/**
 * Callbacks of the video screen: kind 0 runs when the playback service has been bound (the
 * screen then takes the service's player), kind 1 on the "error_play_next" broadcast (skips to
 * the next video).
 */
class VideoActivityCallback(private val activity: VideoActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> activity.bindService()
            else -> activity.playerController?.next()
        }
        return null
    }
}

/**
 * End of a seek-bar drag: a throttled seek still waiting gives way to a seek to the bar's value,
 * the seek started by SeekToPositionAction is over, and playback resumes when it was running
 * before the drag (wasPlaying).
 */
class SeekSliderListener(
    private val activity: VideoActivity,
    private val wasPlaying: Ref.BooleanRef,
) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        activity.debouncer.currentJob.cancel(null)
        if (activity.isSeeking) {
            activity.isSeeking = false
            activity.playerController?.seek(slider.value.toLong())
            if (wasPlaying.element) {
                activity.playerController?.play()
            }
        }
    }
}

/**
 * "video_pref_changed" from the video preferences dialog: the player takes the stored autoplay
 * again (gesture switches are read live), as VideoResultListener kind 0 does.
 */
class VideoFragmentResultListener(private val activity: VideoActivity, private val kind: Int) :
    androidx.fragment.app.FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: android.os.Bundle) {
        activity.playerController?.setMuted(activity.prefPlayer.autoPlayVideo)
    }
}
