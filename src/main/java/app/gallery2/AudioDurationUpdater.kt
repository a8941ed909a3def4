package app.gallery2

import renmero.items.Media
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import com.google.android.gms.internal.measurement.a4_2

class AudioDurationUpdater(
    private val position: Long,
    private val owner: AudioDialogFragment,
    private val media: Media,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val binding = o as DialogAudioBinding
        val c = owner; val d = media; val b = position
        binding.currentDuration.text = b.formatDuration()
        // While a slider drag is in progress autoPlayPending is set, so the seek bar call is
        // skipped. The time text still updates.
        if (!c.autoPlayPending) {
            a4_2.w(binding.seekBar, d.duration, b)
        }
        return Unit
    }
}
