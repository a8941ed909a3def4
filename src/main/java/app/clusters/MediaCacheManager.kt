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
) : FileUtils(context, prefActualFolders, prefCreatedFoldersCache) {
    var loadJob: Job? = null
    val cacheDao = MediaCacheDB.getInstance(context).getTagMediaDao()

    init {
        // Date loading starts on IO as soon as the manager is constructed.
        job = scope.launch(Dispatchers.IO) {
            CacheDateLoaderStart(this@MediaCacheManager).load()
        }
    }

    /**
     * Synchronized so concurrent calls cannot interleave the check and the job assignment; each
     * launch replaces job.
     */
    @Synchronized
    override fun applyUpdate(collectEnd: (Boolean) -> Unit) {
        // The reset runs only in portrait with folders hidden; otherwise collectEnd gets false at
        // once.
        if (MediaUtils.isPortrait(app) && !isFoldersVisible()) {
            job = scope.launch(Dispatchers.IO) {
                ResetMediaCoroutine(this@MediaCacheManager, collectEnd).reset()
            }
        } else {
            collectEnd(false)
        }
    }

    suspend fun purgeMedia(media: ArrayList<Media>) {
        // The cache entries are removed before the files.
        allMediaCache.delete(media)
        FileUtils.delete(this, media)
    }
}
