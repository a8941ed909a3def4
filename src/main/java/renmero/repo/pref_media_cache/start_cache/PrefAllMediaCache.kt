/*
 * Keeps a Room-backed cache of all media items: it writes a sorted snapshot and serves full reads,
 * folder queries, renames, deletes and moves. Every DAO call runs while holding one shared Mutex,
 * so the background write from setMediaList and the suspend reads and updates never overlap.
 * setMediaList returns at once and writes on the IO dispatcher in the lifecycle scope.
 */
package renmero.repo.pref_media_cache.start_cache

import android.content.Context
import renmero.items.Media
import renmero.repo.room.MediaCacheDB
import app.gallery.AppUtilsKt
import app.gallery.LifecycleScopes
import app.gallery.MediaSorter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class PrefAllMediaCache(context: Context, sortingHelper: MediaSorter) {
    private val dao = MediaCacheDB.getInstance(context).getMd5Dao()
    private val sortingHelper: MediaSorter
    private val scope: CoroutineScope = LifecycleScopes.lifecycleScope
    private val mutex: Mutex
    // Empty job so that setMediaList always has a job to cancel
    private var loadJob: Job? = scope.launch { }!!
    fun setMediaList(mediaList: List<Media?>) {
        AppUtilsKt.logMessage("room_all_media_cache_setMediaList")
        // Cancelling the earlier launch drops a write that is still waiting on the mutex, so a
        // quick second call replaces the first list.
        loadJob!!.cancel()
        loadJob = scope.launch(Dispatchers.IO) {
            mutex.lock()
            try {
                // Null entries are removed before sorting, and the order the sorter returns is
                // what gets inserted.
                val items: Collection<Media?>? = sortingHelper.sortMedia(null, mediaList.filterNotNull())
                dao!!.insertMedias(items)
            } finally {
                mutex.unlock()
            }
        }
    }

    suspend fun cachedItems(): List<Media?>? {
        mutex.lock()
        try {
            return dao!!.getAllMedia()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun folderMedias(folder: String, extensions: HashSet<Media.Type?>): List<Media?> {
        mutex.lock()
        try {
            val lowerCaseFolder = folder.lowercase(Locale.ROOT)
            val tempList: MutableList<Media?> = dao!!.queryMedia(lowerCaseFolder, extensions)
            val itemsList = ArrayList<Media?>()
            for (media in tempList) {
                // Only items whose stored folderPath equals the lowercased folder are kept. For
                // example, "DCIM/Camera" matches a stored "dcim/camera".
                if (media!!.folderPath == lowerCaseFolder.lowercase(Locale.ROOT)) {
                    itemsList.add(media)
                }
            }
            return itemsList.toList()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun renameMedia(oldPath: String, newPath: String) {
        mutex.lock()
        try {
            dao!!.moveMedia(oldPath, newPath)
        } finally {
            mutex.unlock()
        }
    }

    suspend fun delete(mediaList: List<Media?>): Int {
        mutex.lock()
        try {
            // Returns the count reported by the DAO.
            return dao!!.deleteMedias(mediaList)
        } finally {
            mutex.unlock()
        }
    }

    suspend fun moveMedias(items: List<Media?>, extension: String) {
        mutex.lock()
        try {
            items.forEach { media: Media? ->
                val path = "$extension/${media!!.name}"
                dao!!.moveMedia(media.path, path)
            }
        } finally {
            mutex.unlock()
        }
    }

    init {
        mutex = Mutex()
        this.sortingHelper = sortingHelper
    }
}
