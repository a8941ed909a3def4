package app.clusters

import android.net.Uri
import app.fileops.MediaPathResolver
import app.gallery.MediaUris
import app.utils.getDateTakenFromUri
import renmero.items.DateTakenData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.File

class CacheDateLoader(
    private val owner: MediaCacheManager,
) {
    suspend fun load() {
        owner.run {
            val ctx = app
            val paths = mediaRepo.images.paths
            for (path in paths) {
                // Prefer the cached modify date; File.lastModified() returns 0 when the file does
                // not exist.
                val date = dataState.mediaByPath[path]?.dateModify ?: File(path).lastModified()
                // Stop without refreshing once the scope has been cancelled
                if (!currentCoroutineContext().isActive)
                    return

                try {
                    // Use the resolved content URI when there is one, otherwise parse the path
                    // itself as a URI.
                    val uri = MediaPathResolver.resolveUri(ctx, path) ?: MediaUris.toShareableUri(Uri.parse(path))
                    val timestamp = getDateTakenFromUri(ctx, uri, date)
                    cacheDao.insert(DateTakenData(path, timestamp))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Refresh and the main-thread wait run only if at least one path was processed.
            if (paths.isNotEmpty()) {
                FileUtils.refresh(this)
                withContext(Dispatchers.Main) {
                    awaitMainUpdate()
                }
            }
        }
    }
}
