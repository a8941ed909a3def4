package app.media.cache

import renmero.items.Media
import app.gallery.LifecycleScopes
import app.gallery.logEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

abstract class MediaListCache {
    val scope = LifecycleScopes.lifecycleScope
    abstract fun getDao(): MediaCacheDao
    val mutex = Mutex()

    suspend fun getMediaList(
        filter: Collection<MediaTypes?> = emptyList(),
        path: String = ""
    ): List<Media> {
        val result : List<Media> = withContext(Dispatchers.IO) {
            // The lock makes a read wait for any insert from setMediaList that already holds it,
            // so a query never overlaps a write.
            mutex.withLock {
                // "/a/b/" and "/a/b" both become "/a/b/%"; a blank path queries every row.
                val result = if (path.isNotBlank()) {
                    // LIKE pattern that matches everything inside the folder
                    getDao().queryMedia(
                        path.trimEnd('/') + "/" + "%"
                    )
                } else {
                    getDao().queryMedia()
                }
                if (filter.isNotEmpty()) {
                    // Type filtering runs in memory after the query; an empty filter keeps
                    // everything.
                    result.filter { it.type in filter }
                } else {
                    result
                }
            }
        }

        return result
    }

    fun setMediaList(mediaList: Collection<Media>) {
        logEvent("room_media_cache_setMediaList_" + javaClass.simpleName)
        // This returns before the insert runs, so an immediate read may not see it.
        scope.launch(Dispatchers.IO) {
            mutex.withLock {
                getDao().insertMedia(mediaList)
            }
        }
    }

}
