/*
 * Sets up the adjustment screen's slider when invoked with a binding. It hides the hue slider,
 * shows the controller slider and its reset button, then sets the range and starting position. The
 * change listener is removed while the range is set and attached again before the progress, so the
 * final progress assignment happens with the new listener in place.
 */
package editor

import androidx.core.view.isVisible
import androidx.core.view.isGone
import android.os.Build
import app.appearance2.IndexClickListener
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding

class AdjustmentBinder(
    val max: Int,
    val min: Int,
    val progress: Int,
    val resetValue: Int,
    val listener: (v: Int) -> Unit
) : (FragmentEditImgAdjustmentBinding) -> Unit {

    override fun invoke(binding: FragmentEditImgAdjustmentBinding) {

        val hueSeek = binding.hueSeek

        hueSeek.root.isGone = true

        val controllerSeek = binding.controllerSeek

        controllerSeek.root.isVisible = true
        controllerSeek.reset.isVisible = true

        controllerSeek.reset.setOnClickListener(
            IndexClickListener(resetValue, 2, controllerSeek)
        )
        controllerSeek.seek.setOnSeekBarChangeListener(null)
        controllerSeek.seek.max = max

        // SeekBar.min exists only from API 26, so older devices keep the slider's default minimum
        // and ignore min.
        if (Build.VERSION.SDK_INT >= 26) {
            controllerSeek.seek.min = min
        }

        controllerSeek.seek.setOnSeekBarChangeListener(SeekChangeListener(1, listener))

        controllerSeek.seek.progress = progress


    }
}
