/*
 * Writes a toggled check box straight into a preference as soon as it changes, so the dialog needs
 * no save step. Index 0 targets the player preference, 1 to 5 fixed video gestures, and any other
 * index, including 6, the fast-backward gesture.
 */
package app.rename

import android.widget.CompoundButton

/**
 * Stores the state of one video preference check box; [index] selects the preference.
 */
class ToggleListener(private val dialog: VideoPrefDialog, private val index: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (index) {
            0 -> dialog.prefPlayer.autoPlayVideo = isChecked
            1 -> dialog.prefVideo.gestureCenterDoubleClick = isChecked
            2 -> dialog.prefVideo.gestureSeeking = isChecked
            3 -> dialog.prefVideo.gestureVolume = isChecked
            4 -> dialog.prefVideo.gestureBrightness = isChecked
            5 -> dialog.prefVideo.gestureFastForward = isChecked
            else -> dialog.prefVideo.gestureFastBackward = isChecked
        }
    }
}
