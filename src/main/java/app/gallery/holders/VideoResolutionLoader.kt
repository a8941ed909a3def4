package app.gallery.holders

import renmero.items.Media
import renmero.items.Resolution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the media resolution, then hands it to the holder on the main thread
 * to show size and resolution.
 */
class VideoResolutionLoader(private val media: Media, private val holder: MediaViewHolder) {
    internal suspend fun load() {
        // The resolution is stored on the shared media object before the main-thread call reads
        // it.
        media.resolution = Resolution.fromPath(media.path)
        withContext(Dispatchers.Main) { persistVideoResolution(media, holder) }
    }
}
