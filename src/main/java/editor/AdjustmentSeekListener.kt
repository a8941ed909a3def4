/*
 * Writes a seek bar value into the owner's adjustment and redraws the image, or delays the
 * fragment's postponed enter transition until the image is ready to draw. Each value branch sets
 * one setting, builds a fresh matrix with createMatrix, applies params to it and invalidates the
 * adjustment's view, then writes the label of the controller seek bar. The secondary constructor
 * always picks position 4, the layout branch.
 */
package editor

import androidx.core.view.OneShotPreDrawListener
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding

/**
 * [position] selects the value that changes: 0 brightness, 1 saturation, 2 contrast,
 * 3 temperature; any other value waits for the next layout of the image.
 */
@Suppress("KotlinConstantConditions", "INVISIBLE_REFERENCE", "IllegalIdentifier", "GrazieInspection", "KotlinDeprecation")
internal class AdjustmentSeekListener(
    private val owner: AdjustmentFragment,
    private val binding: FragmentEditImgAdjustmentBinding,
    private val position: Int
) : Function1<Any?, Unit> {

    constructor(binding: FragmentEditImgAdjustmentBinding, owner: AdjustmentFragment) : this(owner, binding, 4)

    /**
     * Branches 0 to 3 need an Int and the last branch a Boolean; any other value type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (position) {
            0 -> {
                val progress = value as Int
                val adjustment = owner.adjustment()
                val params = adjustment.params
                params.brightness = progress
                params.applyTo(adjustment.createMatrix())
                adjustment.view.invalidate()
                binding.controllerSeek.value.text = progress.toString()
            }
            1 -> {
                val progress = value as Int
                val adjustment = owner.adjustment()
                val params = adjustment.params
                // A progress of 150 becomes a factor of 1.5f and the label reads 150%. Only this
                // branch also resets saturationPreset to 0.
                params.saturation = progress / 100.0f
                params.saturationPreset = 0
                params.applyTo(adjustment.createMatrix())
                adjustment.view.invalidate()
                binding.controllerSeek.value.text = "$progress%"
            }
            2 -> {
                val progress = value as Int
                val adjustment = owner.adjustment()
                val params = adjustment.params
                params.contrast = progress / 100.0f
                params.applyTo(adjustment.createMatrix())
                adjustment.view.invalidate()
                binding.controllerSeek.value.text = "$progress%"
            }
            3 -> {
                val progress = value as Int
                val adjustment = owner.adjustment()
                // Temperature is stored on the adjustment itself, not on params, and its label
                // shows the raw value, such as -40.
                adjustment.temperature = progress
                val matrix = adjustment.createMatrix()
                adjustment.params.applyTo(matrix)
                adjustment.view.invalidate()
                binding.controllerSeek.value.text = progress.toString()
            }
            else -> {
                value as Boolean
                val imageView = binding.imageView
                // The listener fires once, just before imageView next draws, then removes itself.
                OneShotPreDrawListener.add(imageView) { owner.startPostponedEnterTransition() }
            }
        }
    }
}
