/*
 * Reads the duration on IO and saves it on the media. It writes the formatted text into both the
 * audio and video duration views.
 */
package app.gallery.holders

import renmero.items.Media

import com.easy.apps.garbebex.databinding.MediaItemListBinding

import app.gallery.formatDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DurationUpdater(
    private val media: Media,
    private val holder: MediaItemViewHolder
) {
    suspend fun update() {
        media.duration = withContext(Dispatchers.IO) { DurationReader(media).read() }

        // The media keeps its new duration even when the holder has been rebound, but the views
        // are left alone then.
        if (media == holder.media) {
            val s = formatDuration(media.duration)
            (holder.binding as MediaItemListBinding).apply {
                durationAudio.text = s
                durationVideo.text = s
            }
        }
    }
}
