/*
 * Shows one adjustment control inside the adjustment fragment's binding, or wires its toolbar
 * buttons. Brightness, saturation and contrast each highlight their button, read the current value
 * from owner.adjustment() and pass an AdjustmentBinder carrying an AdjustmentSeekListener back
 * through owner.withBinding. Tint highlights its button and reruns this class at position 4, which
 * swaps the controller seek bar for the hue slider. The listener's position codes differ from this
 * class's: brightness stays 0, saturation 2 becomes 1, and contrast 3 becomes 2.
 */
package editor

import androidx.core.view.isVisible
import androidx.core.view.isGone
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import app.ui.listeners.ClickDispatcher

/**
 * [position] selects the panel: 0 brightness, 1 tint, 2 saturation, 3 contrast,
 * 4 hue slider; any other value wires the adjustment buttons.
 */
@Suppress("KotlinConstantConditions")
internal class AdjustmentControllerAction(
    private val owner: AdjustmentFragment,
    private val position: Int
) : Function1<FragmentEditImgAdjustmentBinding, Unit> {

    override fun invoke(binding: FragmentEditImgAdjustmentBinding) {
        when (position) {
            0 -> {
                val brightness = binding.brightness
                owner.highlight(brightness)
                val value = owner.adjustment().params.brightness
                val listener = AdjustmentSeekListener(owner, binding, 0)
                owner.withBinding(AdjustmentBinder(100, -100, value, 0, listener))
            }
            1 -> {
                val tint = binding.tint
                owner.highlight(tint)
                owner.withBinding(AdjustmentControllerAction(owner, 4))
            }
            2 -> {
                val saturate = binding.saturate
                owner.highlight(saturate)
                // The stored factor is scaled to whole percent and truncated, so 1.257 becomes
                // 125; AdjustmentSeekListener divides by 100 again when the bar moves.
                val value = (owner.adjustment().params.saturation * 100).toInt()
                val listener = AdjustmentSeekListener(owner, binding, 1)
                owner.withBinding(AdjustmentBinder(200, 0, value, 100, listener))
            }
            3 -> {
                val contrast = binding.contrast
                owner.highlight(contrast)
                val value = (owner.adjustment().params.contrast * 100).toInt()
                val listener = AdjustmentSeekListener(owner, binding, 2)
                owner.withBinding(AdjustmentBinder(200, 0, value, 100, listener))
            }
            4 -> {
                val root = binding.controllerSeek.root
                root.isGone = true
                val hueRoot = binding.hueSeek.root
                hueRoot.isVisible = true
                binding.hueSeek.reset.setOnClickListener(ClickDispatcher(21, binding))
                binding.hueSeek.seek.setOnSeekBarChangeListener(HueSliderListener(binding, owner))
                // The slider runs from 0 to 360 for a hue of -180..180.
                binding.hueSeek.seek.max = 360
                // The max is raised to 360 before progress is set because a SeekBar clamps
                // progress to its current max. A hue of 30 gives progress 210.
                binding.hueSeek.seek.progress = owner.adjustment().hue + 180
            }
            else -> {
                // Each button gets a ToolbarClickListener with its own index; those numbers are
                // that class's codes, not this class's positions.
                binding.brightness.setOnClickListener(ToolbarClickListener(owner, 4))
                binding.contrast.setOnClickListener(ToolbarClickListener(owner, 5))
                binding.saturate.setOnClickListener(ToolbarClickListener(owner, 0))
                binding.temperature.setOnClickListener(ToolbarClickListener(owner, 1))
                binding.tint.setOnClickListener(ToolbarClickListener(owner, 2))
            }
        }
    }
}
