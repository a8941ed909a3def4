/*
 * Keeps the list of media last opened, backed by a MediaListCache store, with an in-memory copy in
 * cached that getMedias prefers whenever it is non-empty. The last opened media is kept as JSON in
 * shared preferences under a key built from the store's class name. Assigning it also records
 * history and schedules a debounced broadcast. filterExisted and renamedMedia do their work on IO
 * in the lifecycle scope and store their job in loadJob, while setMedias updates last, cached and
 * the store together.
 */
package renmero.repo.pref_media_cache.open_media

import android.content.Context
import androidx.core.content.edit
import renmero.items.Media
import renmero.repo.pref_media_cache.PrefHistoryMediaCache
import renmero.repo.pref_media_cache.matchFile
import renmero.repo.pref_media_cache.matchId
import renmero.repo.pref_media_cache.defaultPreferences
import app.clusters.HiddenFolderRepo
import app.gallery.GsonProvider
import app.gallery.LifecycleScopes.lifecycleScope
import app.gallery.sendBroadcast
import app.media.cache.MediaListCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PrefOpenMedias(
    context: Context,
    val roomOpenMediaCache: MediaListCache,
    historyMediaCache: PrefHistoryMediaCache,
) {
    /**
     * The delegate reads pref only when the property is used, so pref being declared below this
     * line does not matter.
     */
    var last by lastDelegate(historyMediaCache)

    private val pref = context.defaultPreferences()
    private val scope = lifecycleScope
    private val mutex = Mutex()
    /**
     * In-memory copy of the list; null or empty makes getMedias read the store instead.
     */
    var cached: List<Media>? = null
    private var loadJob: Job? = scope.launch {  }
    var updateJob: Job? = null

    private fun lastDelegate(historyMediaCache: PrefHistoryMediaCache): ReadWriteProperty<Any, Media?> {
        // Each store subclass gets its own key, built from the runtime class's simple name.
        val name = "last_media_" + roomOpenMediaCache::class.simpleName
        val defaultValue = ""
        return object : ReadWriteProperty<Any, Media?> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Media? {
                val result = pref.getString(name, defaultValue)
                // Any parse failure is printed and reported as no last media.
                return try { GsonProvider.gson.fromJson(result, Media::class.java) } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            override fun setValue(thisRef: Any, property: KProperty<*>, value: Media?) {
                pref.edit { putString(name, GsonProvider.gson.toJson(value)) }
                // A null value is still written to preferences, but it adds no history entry and
                // sends no broadcast.
                value ?: return
                // record the history, then broadcast the update once no newer one arrives within 500 ms
                scope.launch(Dispatchers.IO) {
                    historyMediaCache.addHistory(value)
                    // The lock makes cancel-and-replace of updateJob atomic across concurrent
                    // setters, so only the newest job outlives the 500 ms delay.
                    mutex.withLock {
                        updateJob?.cancel()
                        updateJob = launch {
                            delay(500)
                            if(isActive) withContext(Dispatchers.Main) {
                                sendBroadcast("update_history")
                            }
                        }
                    }
                }
            }
        }
    }

    fun filterExisted() {
        loadJob = scope.launch(Dispatchers.IO) job@{
            val list = getMedias().toMutableList()
            // removeIf reports whether anything was dropped, so the store is rewritten only then,
            // while cached is refreshed either way.
            val removed = list.removeIf { !File(it.path).exists() }
            cached = list
            if (!removed) return@job
            roomOpenMediaCache.setMediaList(list)
        }
    }

    suspend fun getMedias(): List<Media> {
        // An empty cached list is treated like a missing one.
        cached?.ifEmpty { null }?.let { return it }
        return roomOpenMediaCache.getMediaList()
    }

    suspend fun remove(media: Media?) {
        cached = cached?.toMutableList()?.apply {
            if (media != null) removeIf(media::matchId)
            else removeIf(media::matchFile)
        }
        roomOpenMediaCache.remove(media)
    }

    suspend fun renamedMedia(path: String, newPath: String) {
        loadJob = scope.launch(Dispatchers.IO) {
            roomOpenMediaCache.getDao().updateMedia(path, newPath)
            // Reloading from the store after the DAO update keeps cached in step with the renamed
            // path.
            cached = roomOpenMediaCache.getMediaList()
            HiddenFolderRepo.instance?.applyUpdate { }
        }
    }

    fun setMedias(mediaList: List<Media>, openMedia: Media) {
        // Assigning last persists it and starts the history update and broadcast.
        last = openMedia
        cached = mediaList
        roomOpenMediaCache.setMediaList(mediaList)
    }
}
