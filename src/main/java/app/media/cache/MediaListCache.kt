package app.media.cache

import renmero.items.Folder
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
    abstract fun getDao(): MediaDao
    val mutex = Mutex()

    suspend fun getMediaList(
        filter: Collection<Media.Type?> = emptyList(),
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

    fun saveMediaList(mediaList: Collection<Media>) = setMediaList(mediaList)

    suspend fun delete(mediaList: List<Media>) {
        mutex.withLock { getDao().deleteMedias(mediaList) }
    }

    /** Media of the given types (all when empty) whose name contains [query], ignoring case. */
    suspend fun filterMedia(query: String, types: Collection<Media.Type?>): List<Media> =
        getMediaList(types).filter { it.name.contains(query, true) }

    /** Stores the items (already carrying their paths inside [folder]). */
    suspend fun copyMedia(folder: Folder, mediaList: Collection<Media>) {
        mutex.withLock { getDao().insertMedia(mediaList) }
    }

    /** Moves every cached row under [folderPath] to the same place under [newFolderPath]. */
    suspend fun renameFolder(newFolderPath: String, folderPath: String) {
        mutex.withLock {
            val prefix = folderPath.trimEnd('/') + "/"
            getDao().queryMedia(prefix + "%").filter { it.path.startsWith(prefix) }.forEach {
                getDao().moveMedia(it.path, newFolderPath.trimEnd('/') + "/" + it.path.substring(prefix.length))
            }
        }
    }

    /** Drops the item, or (null) every item whose file no longer exists. */
    suspend fun remove(media: Media?) {
        mutex.withLock {
            val gone = if (media != null) listOf(media)
            else getDao().queryMedia().filter { !java.io.File(it.path).exists() }
            getDao().deleteMedias(gone)
        }
    }
}
