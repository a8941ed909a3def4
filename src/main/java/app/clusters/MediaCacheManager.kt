package app.clusters

import media.MediaQuerySource
import app.gallery.MediaUtils
import renmero.items.Media
import renmero.repo.pref_media_cache.PrefActualFolders
import renmero.repo.pref_media_cache.PrefCreatedFoldersCache
import renmero.repo.pref_media_cache.start_cache.PrefAllMediaCache
import renmero.repo.room.MediaCacheDB
import com.easy.apps.garbebex.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MediaCacheManager(
    context: App,
    val mediaRepo: MediaQuerySource,
    val allMediaCache: PrefAllMediaCache,
    prefActualFolders: PrefActualFolders,
    prefCreatedFoldersCache: PrefCreatedFoldersCache,
) : FolderStore(context, prefActualFolders, prefCreatedFoldersCache) {
    var dateJob: Job? = null
    val cacheDao = MediaCacheDB.getInstance(context).getTagMediaDao()

    init {
        // Date loading starts on IO as soon as the manager is constructed.
        dateJob = scope.launch(Dispatchers.IO) {
            CacheDateLoader(this@MediaCacheManager).load()
        }
    }

    /**
     * Synchronized so concurrent calls cannot interleave the check and the job assignment; each
     * launch replaces loadJob.
     */
    @Synchronized
    override fun applyUpdate(collectEnd: (Boolean) -> Unit) {
        // The reset runs only with media access and folders hidden; otherwise collectEnd gets
        // false at once.
        if (MediaUtils.hasStorageAccess(context) && !isFoldersVisible()) {
            loadJob = scope.launch(Dispatchers.IO) {
                ResetMediaCoroutine(this@MediaCacheManager, collectEnd).run()
            }
        } else {
            collectEnd(false)
        }
    }

    /**
     * Queries MediaStore for images, videos and audios, rebuilds the cache from them and keeps
     * the list in allMediaCache for the next start.
     */
    suspend fun scanMedia(collectEnd: (Boolean) -> Unit) {
        val images = mediaRepo.queryMedia("")
        val videos = mediaRepo.queryVideos("")
        val audios = mediaRepo.queryAll("")
        updateFolders(images, videos, audios)
        allMediaCache.setMediaList(data.allMedia)
        collectEnd(true)
    }

    suspend fun purgeMedia(media: ArrayList<Media>) {
        // The cache entries are removed before the files.
        allMediaCache.delete(media)
        FolderStore.applyChanges(this, media)
    }
}
