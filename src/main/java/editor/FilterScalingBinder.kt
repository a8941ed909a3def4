/*
 * Shows the filter seek bar and scales its float range to integer progress in hundredths.
 */
package editor

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding

/**
 * Binder for user scaling input
 */
internal class FilterScalingBinder(
    private val max: Float, private val value: Float,
    private val callback: (Float) -> Unit
) : (FragmentEditImgFilterBinding) -> Unit {

    override fun invoke(binding: FragmentEditImgFilterBinding) {
        with(binding) {
            val callback = callback
            controllerSeek.root.isVisible = true
            controllerSeek.reset.isGone = true
            // Max 1.5 becomes 150 steps; toInt truncates, so 0.999 gives 99.
            controllerSeek.seek.max = (max * 100).toInt()
            // The listener is attached before progress is set, so a changed initial progress
            // already reaches the callback and the label.
            controllerSeek.seek.setOnSeekBarChangeListener(
                EditSeekBarListener(callback, EditSeekBarListener.MODE_FILTER_INTENSITY, binding)
            )
            // Value 0.8 becomes progress 80, which the listener turns back into 0.8.
            controllerSeek.seek.progress = (value * 100).toInt()
        }
    }
}
