package editor

import app.picker.a_2
import com.bumptech.glide.d_2
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import listener.BindingClickListener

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
                owner.applyAccentStyle(brightness)
                val value = owner.getAdjustment().params.brightness
                val listener = AdjustmentSeekListener(owner, binding, 0)
                // Brightness is passed as the stored integer, with no scaling.
                owner.withBinding(AdjustmentBinder(100, -100, value, 0, listener))
            }
            1 -> {
                val tint = binding.tint
                owner.applyAccentStyle(tint)
                // Tint has no slider of its own; it opens the hue slider at position 4.
                owner.withBinding(AdjustmentControllerAction(owner, 4))
            }
            2 -> {
                val saturate = binding.saturate
                owner.applyAccentStyle(saturate)
                // Saturation is stored as a factor and the slider works in percent: 1.25 becomes
                // 125. toInt truncates, so 0.999 shows as 99.
                val value = (owner.getAdjustment().params.saturation * 100).toInt()
                val listener = AdjustmentSeekListener(owner, binding, 1)
                owner.withBinding(AdjustmentBinder(200, 0, value, 100, listener))
            }
            3 -> {
                val contrast = binding.contrast
                owner.applyAccentStyle(contrast)
                val value = (owner.getAdjustment().params.contrast * 100).toInt()
                val listener = AdjustmentSeekListener(owner, binding, 2)
                owner.withBinding(AdjustmentBinder(200, 0, value, 100, listener))
            }
            4 -> {
                val root = binding.controllerSeek.root
                d_2.l(root)
                val hueRoot = binding.hueSeek.root
                d_2.n(hueRoot)
                binding.hueSeek.reset.setOnClickListener(BindingClickListener(21, binding))
                val group = a_2()
                // The picker and group are linked both ways, then the group is seeded with the
                // picker's current color.
                for (picker in listOf(binding.hueSeek.seek)) {
                    picker.g.add(group)
                    group.b.add(picker)
                    group.f(picker, picker.pickedColor)
                }
                group.c.add(HueSliderListener(binding, owner))
                // The slider runs from 0 to 360 for a hue of -180..180.
                binding.hueSeek.seek.progress = owner.getAdjustment().hue + 180
            }
            else -> {
                // Click listener indices do not match panel positions: brightness 4, contrast 5,
                // saturation 0, temperature 1, tint 2.
                binding.brightness.setOnClickListener(AdjustmentClickListener(owner, 4))
                binding.contrast.setOnClickListener(AdjustmentClickListener(owner, 5))
                binding.saturate.setOnClickListener(AdjustmentClickListener(owner, 0))
                binding.temperature.setOnClickListener(AdjustmentClickListener(owner, 1))
                binding.tint.setOnClickListener(AdjustmentClickListener(owner, 2))
            }
        }
    }
}
