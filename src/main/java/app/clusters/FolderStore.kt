/*
 * Base for a store that keeps a media cache in data and publishes it through dataState. Update
 * paths either build a new cache and assign it to both data and dataState, or edit the current
 * cache in place. awaitReady suspends on loadJob, the job subclasses replace in applyUpdate.
 */
package app.clusters

import app.gallery.LifecycleScopes
import app.gallery.updatePath
import renmero.items.Media
import renmero.repo.pref_media_cache.PrefActualFolders
import renmero.repo.pref_media_cache.PrefCreatedFoldersCache
import com.easy.apps.garbebex.App
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

abstract class FolderStore(
    val context: App,
    val prefActualFolders: PrefActualFolders,
    val prefCreatedFoldersCache: PrefCreatedFoldersCache,
) {

    val scope = LifecycleScopes.lifecycleScope

    /**
     * Starts as an empty job, so awaitReady has a job to wait on before the first load is
     * assigned.
     */
    var loadJob: Job = scope.launch { }

    var data = MediaCache(this)

    val dataState = MutableStateFlow(data)

    val dataFlow = dataState.asStateFlow()

    init {
        val buffer = MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
        scope.launch { buffer.collect { applyUpdate { } } }
    }

    val visibleState = MutableStateFlow(false)

    val visibleFlow = visibleState.asStateFlow()

    fun isFoldersVisible(): Boolean {
        return visibleFlow.value
    }

    /**
     * Updates the cached media entry after its path changed
     */
    fun renameMedia(path: String, newPath: String) {
        // The media object is changed in place and the map is replaced by a copy with the key
        // moved, so dataState keeps the same cache object.
        val item = data.mediaByPath[path]
        if (item != null) {
            item.updatePath(newPath)
            data.mediaByPath =
                (data.mediaByPath.toMutableMap().apply {
                    remove(path)
                    put(newPath, item)
                })
        }
    }

    suspend fun updateFolders(
        sources: List<Media>,
        targets: List<Media>,
        extras: List<Media>,
    ) {
        withContext(Dispatchers.IO) {
            FolderRefresher(this@FolderStore, sources, targets, extras).run()
        }
    }

    suspend fun refreshFolder(path: String) {
        // The local keeps one cache for both the lookup and the removal. A new cache without the
        // folder's media replaces data, so dataState emits it.
        val data = data
        val bucket = data.mediaByFolder[path]
        if (bucket != null) {
            this.data = data.without(bucket)
        }
        // When the folder is not in the cache, data is unchanged and the state flow gets the same
        // value again, which emits nothing.
        dataState.value = this.data
    }

    abstract fun applyUpdate(collectEnd: (Boolean) -> Unit)

    // Suspends until the current load job has completed
    suspend fun awaitReady() {
        // invokeOnCompletion also fires when the job is cancelled or has already finished, so this
        // resumes in each of those cases.
        suspendCancellableCoroutine<Unit> { continuation ->
            loadJob.invokeOnCompletion { continuation.resume(Unit) }
        }
    }

    companion object {

        fun requestRefresh(store: FolderStore) {
            // Passes a callback that does nothing, so the caller does not learn when the update
            // ends.
            store.applyUpdate { }
        }

        suspend fun applyChanges(store: FolderStore, toRemove: List<Media>) {
            // A new cache, so dataState emits the removal.
            store.data = store.data.without(toRemove)
            store.dataState.value = store.data
        }
    }
}
