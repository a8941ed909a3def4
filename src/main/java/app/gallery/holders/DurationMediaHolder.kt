package app.gallery.holders

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.gallery.formatDuration
import app.media.list.MediaItemListener
import app.media.list.MediaListAdapter
import renmero.items.Item
import renmero.items.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class DurationMediaHolder(
    binding: ViewBinding,
    mediaItemListener: MediaItemListener,
    adapter: MediaListAdapter,
) : MediaViewHolder(binding, mediaItemListener, adapter) {

    var durationJob: Job? = null

    /** Coroutine scope provided by the adapter. */
    val lifecycleScope = adapter.owner

    final override fun bindItem(item: Item) {
        val media = item as Media
        super.updateInfo(media)
        // A negative duration means it is not known yet.
        if (media.duration < 0) {
            // Duration not known yet: load it in the background and show it if the holder still shows this media.
            durationJob?.cancel()
            durationJob = lifecycleScope.launch {
                val dur = withContext(Dispatchers.IO) { getVideoDuration(media) }
                // Cached on the media, so a later bind of the same item takes the else branch and
                // skips the background load.
                media.duration = dur
                if (media == this@DurationMediaHolder.media) {
                    durationView().text = formatDuration(dur)
                }
            }
        } else {
            durationView().text = formatDuration(media.duration)
        }
    }

    /** Must be implemented by subclasses to return the duration TextView. */
    abstract fun durationView(): TextView
}
