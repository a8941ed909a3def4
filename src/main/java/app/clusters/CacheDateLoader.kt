package app.clusters

import app.gallery.getDateTaken
import renmero.items.DateTakenData
import renmero.items.Media
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

class CacheDateLoader(
    private val owner: MediaCacheManager,
) {
    suspend fun load() {
        owner.run {
            // The images of the list kept from the last scan.
            val paths = allMediaCache.cachedItems().orEmpty()
                .filter { it != null && it.type == Media.Type.IMAGE }
                .map { it!!.path }
            for (path in paths) {
                // Stop without refreshing once the scope has been cancelled
                if (!currentCoroutineContext().isActive)
                    return

                try {
                    // EXIF date taken, or the file's modify date when EXIF has none.
                    val timestamp = getDateTaken(path)
                    cacheDao.insert(DateTakenData(path, timestamp))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Refresh runs only if at least one path was processed.
            if (paths.isNotEmpty()) {
                FolderStore.requestRefresh(this)
            }
        }
    }
}
