/*
 * Turns user drags on the video slider into throttled seek actions and shows the new position at
 * once; value changes made by code are ignored.
 */
package app.inject

import com.easy.apps.garbebex.activity.video.VideoActivity
import com.google.android.material.slider.Slider
import kotlin.jvm.internal.Ref

class VideoSliderListener(
    val activity: VideoActivity,
    val seeking: Ref.BooleanRef,
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!fromUser) return
        val action = SeekToPositionAction(activity, seeking, value)
        activity.debouncer.launchThrottled(action)
        activity.showPosition(value.toLong())
    }
}
