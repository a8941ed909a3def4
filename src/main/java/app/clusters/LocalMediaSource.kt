/*
 * A FolderStore that also holds a trash media source and a recycle bin. refreshFolders gathers
 * three trash-source queries in parallel and hands them to updateFolders. applyUpdate starts the
 * recycle-bin load and reports through its callback.
 */
package app.clusters

import app.gallery.MediaUtils
import app.notify.RecycleBin
import media.TrashMediaSource
import renmero.repo.pref_media_cache.PrefActualFolders
import renmero.repo.pref_media_cache.PrefCreatedFoldersCache
import com.easy.apps.garbebex.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LocalMediaSource(
    context: App,
    prefActualFolders: PrefActualFolders,
    prefCreatedFoldersCache: PrefCreatedFoldersCache,
    val trashSource: TrashMediaSource,
    val recycleBin: RecycleBin) :
    FolderStore(context, prefActualFolders, prefCreatedFoldersCache) {

    suspend fun refreshFolders() {
        // All three queries are started in the store's scope before any await, so they run
        // concurrently; the awaits only fix the order of the results.
        val imagesDeferred = scope.async { CacheWarmup() }
        val videosDeferred = scope.async { trashSource.queryVideos("") }
        val audiosDeferred = scope.async { trashSource.queryAll("") }
        val images = imagesDeferred.await()
        val videos = videosDeferred.await()
        val audios = audiosDeferred.await()
        // The results go in the order queryMedia, queryVideos, queryAll.
        updateFolders(images, videos, audios)
    }

    /**
     * The lock stops two concurrent calls from both seeing loadJob inactive and launching two
     * loads.
     */
    @Synchronized
    override fun applyUpdate(collectEnd: (Boolean) -> Unit) {
        if (MediaUtils.hasStorageAccess(context) && !loadJob.isActive) {
            loadJob = scope.launch(Dispatchers.IO) {
                // Reported only after the bin has loaded normally.
                RecyclerBinLoader(this@LocalMediaSource) { collectEnd.invoke(true) }.load()
            }
        } else {
            // Without storage access, or while a load is still running, the callback gets false at
            // once and nothing is launched.
            collectEnd.invoke(false)
        }
    }
}
