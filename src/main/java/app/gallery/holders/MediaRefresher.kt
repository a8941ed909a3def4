package app.gallery.holders

import renmero.items.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaRefresher(private val media: Media, private val holder: MediaItemViewHolder) {
    internal suspend fun refresh() {
        // The cover file is written even when no visible holder shows this path.
        media.createCoverFile()

        // First check this holder's own item
        val holderMediaPath = holder.media?.path
        // The holder's own item takes priority, and the adapter scan is then skipped. Paths match
        // case-insensitively.
        if (holderMediaPath.equals(media.path, ignoreCase = true)) {
            withContext(Dispatchers.Main) { holder.loadCover(media) }
            return
        }

        // Then check the adapter's other holders
        try {
            // Every matching holder is refreshed, not just the first. Errors while scanning are
            // only logged.
            for (adapterHolder in holder.adapter.items) {
                if (adapterHolder is MediaItemViewHolder && adapterHolder.media?.path.equals(media.path, ignoreCase = true)) {
                    withContext(Dispatchers.Main) { adapterHolder.loadCover(media) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
