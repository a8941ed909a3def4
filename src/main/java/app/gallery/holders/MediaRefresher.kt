package app.gallery.holders

import app.update.MediaUpdater
import renmero.items.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaRefresher(private val media: Media, private val holder: MediaItemViewHolder) {
    internal suspend fun refresh() {
        // The stored media is updated even when no visible holder shows this path.
        MediaUpdater.update(media)

        // First check this holder's own item
        val holderMediaPath = holder.media?.path
        // The holder's own item takes priority, and the adapter scan is then skipped. Paths match
        // case-insensitively.
        if (holderMediaPath.equals(media.path, ignoreCase = true)) {
            withContext(Dispatchers.Main) { refreshSelected(media, holder) }
            return
        }

        // Then check the adapter's other holders
        try {
            // Every matching holder is refreshed, not just the first. Errors while scanning are
            // only logged.
            for (adapterHolder in holder.adapter.items) {
                if (adapterHolder is MediaItemViewHolder && adapterHolder.media?.path.equals(media.path, ignoreCase = true)) {
                    withContext(Dispatchers.Main) { refreshHolder(media, adapterHolder) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
