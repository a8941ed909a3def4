package app.gallery.holders

import renmero.items.Media
import renmero.items.Resolution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the media resolution, then hands it to the holder on the main thread.
 */
class ResolutionLoader(private val media: Media, private val holder: MediaViewHolder) {
    internal suspend fun load() {
        // This runs on the caller's dispatcher, which is IO from updateInfo. Only the UI hand-off
        // moves to Main.
        media.resolution = Resolution.fromPath(media.path)
        withContext(Dispatchers.Main) { persistResolution(media, holder) }
    }
}
