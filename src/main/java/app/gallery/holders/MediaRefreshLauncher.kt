/*
 * Runs a MediaRefresher on the IO dispatcher and suspends until it finishes.
 */
package app.gallery.holders

import renmero.items.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a refresh on the IO dispatcher.
 */
class MediaRefreshLauncher(private val media: Media, private val holder: MediaItemViewHolder) {
    internal suspend fun launch() {
        withContext(Dispatchers.IO) { MediaRefresher(media, holder).refresh() }
    }
}
