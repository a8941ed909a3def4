package editor

import android.graphics.ColorMatrix
import android.widget.SeekBar
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding

/** Hue slider (0..360) of the adjustment tool. */
internal class HueSliderListener(
    val binding: FragmentEditImgAdjustmentBinding,
    val owner: AdjustmentFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(picker: SeekBar) {
    }

    override fun onStopTrackingTouch(picker: SeekBar) {
    }

    override fun onProgressChanged(picker: SeekBar, hue: Int, fromUser: Boolean) {
        // Shift the slider position so the hue offset is centered on zero
        val adjustedHue = hue - 180
        val adjuster = owner.adjustment()
        adjuster.hue = adjustedHue
        // The matrix is rebuilt from every adjuster setting. Changing the filter does not redraw
        // the view, so it is invalidated.
        val matrix: ColorMatrix = adjuster.buildMatrix()
        adjuster.colorFilter.setMatrix(matrix)
        adjuster.view.invalidate()
        binding.hueSeek.value.text = adjustedHue.toString()
    }
}
