package app.gallery2

import renmero.items.Media
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import app.gallery.formatDuration
import com.google.android.material.slider.Slider

class AudioDurationUpdater(
    private val position: Long,
    private val owner: AudioDialogFragment,
    private val media: Media,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val binding = o as DialogAudioBinding
        val c = owner; val d = media; val b = position
        binding.currentDuration.text = formatDuration(b)
        // While a slider drag is in progress autoPlayPending is set, so the seek bar call is
        // skipped. The time text still updates.
        if (!c.autoPlayPending) {
            binding.seekBar.setProgress(d.duration, b)
        }
        return Unit
    }
}

/**
 * Shows progress out of total on the slider: the range becomes 0..total (at least 1) and the value
 * is clamped into it.
 */
fun Slider.setProgress(total: Long, progress: Long) {
    valueFrom = 0f
    valueTo = maxOf(total, 1L).toFloat()
    value = progress.coerceIn(0L, maxOf(total, 1L)).toFloat()
}
