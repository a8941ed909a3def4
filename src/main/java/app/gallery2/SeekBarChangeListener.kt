/*
 * Pauses audio while the user drags the slider and seeks when the drag ends, resuming only if it
 * was playing. autoPlayPending is set during the drag, so AudioDurationUpdater stops moving the
 * slider.
 */
package app.gallery2

import com.google.android.material.slider.Slider

class SeekBarChangeListener(
    private val dialog: AudioDialogFragment,
) : Slider.OnSliderTouchListener {

    private var wasPlaying: Boolean = false

    override fun onStartTrackingTouch(slider: Slider) {
        val b = dialog
        // A repeated start while already dragging keeps the first wasPlaying.
        if (!b.autoPlayPending) {
            b.autoPlayPending = true
            val playBoolean = b.playbackViewModel?.status?.value == true
            wasPlaying = playBoolean
            b.playbackController?.pause()
        }
    }

    override fun onStopTrackingTouch(slider: Slider) {
        val b = dialog
        b.autoPlayPending = false
        val value = slider.value
        b.playbackController?.seek(value.toLong())
        if (wasPlaying) {
            b.playbackController?.play()
        }
    }
}
