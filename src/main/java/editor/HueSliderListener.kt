package editor

import android.graphics.ColorMatrix
import color.IntColor
import colorpicker.ColorPickerListener
import colorpicker.ColorPickerView
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding

class HueSliderListener(
    val binding: FragmentEditImgAdjustmentBinding,
    val owner: AdjustmentFragment
) : ColorPickerListener<IntColor> {
    override fun onStartTracking(picker: ColorPickerView, color: IntColor, hue: Int, defaultColor: Boolean) {
    }

    override fun onStopTracking(picker: ColorPickerView, color: IntColor, hue: Int, defaultColor: Boolean) {
    }

    override fun onHueChanged(picker: ColorPickerView, color: IntColor, hue: Int) {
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
