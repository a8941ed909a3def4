/*
 * Rescans media into the thumbnail store and signals progress on its scanning flow. It clears the
 * file cache and the loader's media list, runs three loads concurrently and passes their results
 * to updateMedia. It then reports success, saves the folders to the media cache and replaces any
 * pending reload.
 */
package app.clusters

import app.files.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ScanMediaCoroutine(
    private val store: ThumbnailStore,
    private val onFinished: (Boolean) -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        val flow = store.scanning
        flow.emit(true)
        FileUtils.cache = null
        store.folderLoader.allMedia.clear()
        // All three loads are started before any of them is awaited
        val images = scope.async { LoadFoldersCoroutine(store).run() }
        val videos = scope.async { store.scanVideos() }
        val audios = scope.async { store.scanAudios() }
        val imageList = images.await()
        val videoList = videos.await()
        val audioList = audios.await()
        store.updateMedia(imageList, videoList, audioList)
        flow.emit(false)
        // Launched rather than called, so the callback does not hold up the cache update below.
        store.scope.launch { onFinished(true) }
        store.allMediaCache.setMediaList(store.folders.value)
        store.pendingResult?.cancel()
        store.pendingResult =
            store.scope.launch(Dispatchers.IO) {
                ReloadCoroutine(store).run()
            }
    }
}
