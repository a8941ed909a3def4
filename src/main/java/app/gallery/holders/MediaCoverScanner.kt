/*
 * Creates the cover file, then shows it on the main thread. It first tries the given holder,
 * matching its path without regard to case, and otherwise looks through the adapter items.
 */
package app.gallery.holders

import renmero.items.Media


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaCoverScanner(
    private val media: Media,
    private val holder: AudioMediaViewHolder
) {
    suspend fun scan() {
        media.createCoverFile()
        // Check holder directly first
        if (holder.media?.path.equals(media.path, true)) {
            withContext(Dispatchers.Main) { holder.showCover(media) }
            return
        }
        // Check adapter items
        try {
            // Only items that are AudioMediaViewHolder are checked, and every match gets the
            // cover. An exception while iterating is printed and ends the search without failing
            // the scan.
            for (item in holder.adapter.items) {
                if (item is AudioMediaViewHolder) {
                    if (item.media?.path.equals(media.path, true)) {
                        withContext(Dispatchers.Main) { item.showCover(media) }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
