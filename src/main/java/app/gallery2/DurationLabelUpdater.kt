/*
 * Loads a media item's duration from its file on the IO dispatcher, waits for it, then writes the
 * formatted value into the audio sheet's duration label.
 */
package app.gallery2

import app.gallery.formatDuration
import renmero.items.Media
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DurationLabelUpdater(
  private val binding: DialogAudioBinding,
  private val media: Media
) {
  suspend fun update(scope: CoroutineScope) {
    withContext(Dispatchers.IO) {
      MediaDurationLoader(scope, media).load()
    }

    // Runs after withContext returns, on the caller's dispatcher.
    binding.duration.text = formatDuration(media.duration)
  }
}
