/*
 * Moves the cover scan onto the IO dispatcher. launch suspends until the scan finishes.
 */
package app.gallery.holders

import renmero.items.Media

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaCoverRefreshLauncher(
    private val media: Media,
    private val holder: AudioMediaViewHolder
) {
    suspend fun launch() {
        withContext(Dispatchers.IO) { MediaCoverScanner(media, holder).scan() }
    }
}
