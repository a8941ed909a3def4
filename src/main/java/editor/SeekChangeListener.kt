package editor

import android.widget.SeekBar

/** Seek bar listener passing every progress change (from the user or from code) to [listener]. */
internal class SeekChangeListener(
    private val kind: Int,
    private val listener: (Int) -> Unit,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        listener(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
