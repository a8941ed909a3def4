/*
 * Shows a playback speed on an audio dialog binding: the label gets the number with a × sign, the
 * speed button's tint is picked for a matching preset, then AudioDialogAction is bound.
 */
package app.gallery2

import androidx.core.content.ContextCompat
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogAudioBinding

class PlaybackSpeedUpdater(
    private val speed: Float,
    private val dialog: AudioDialogFragment,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val binding = o as DialogAudioBinding
        val c = dialog; val b = speed
        binding.speedTxt.text = "${b}×"
        // Matching is exact on floats, so a speed other than 0.5, 1, 1.5 or 2 leaves the tint as
        // it was; for example 1.25 only changes the label to 1.25×.
        if (b == 0.5f) {
            binding.speed.backgroundTintList = ContextCompat.getColorStateList(c.context!!, R.color.color_speed_0_5)
        } else if (b == 1.0f) {
            binding.speed.backgroundTintList = ContextCompat.getColorStateList(c.context!!, R.color.bg_dialog)
        } else if (b == 1.5f) {
            binding.speed.backgroundTintList = ContextCompat.getColorStateList(c.context!!, R.color.color_speed_1_5)
        } else if (b == 2.0f) {
            binding.speed.backgroundTintList = ContextCompat.getColorStateList(c.context!!, R.color.color_speed_2)
        }
        c.useVB(AudioDialogAction(c, 1))
        return Unit
    }
}
