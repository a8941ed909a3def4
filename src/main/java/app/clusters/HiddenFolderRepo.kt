/*
 * Keeps a cache of media found in hidden folders and rebuilds it on an IO coroutine, at
 * construction when the hidden-folders preference is on and again on each applyUpdate. loadMedias
 * starts from cached entries whose files still exist and pass MediaFileFilter. It then runs
 * FolderScanner over the external storage root and over the MediaPathResolver path, passing the
 * same image, video and audio sets to each scan. Finally it hands those sets to updateFolders and
 * writes data.allMedia back to the cache. deleteMedias removes entries from the cache before
 * applyChanges runs.
 */
package app.clusters

import android.os.Build
import android.os.Environment
import app.fileops.DeviceUtils
import app.fileops.MediaPathResolver
import app.gallery.MediaUtils
import renmero.items.Media
import renmero.prefs.PrefApp
import renmero.repo.pref_media_cache.PrefActualFolders
import renmero.repo.pref_media_cache.PrefCreatedFoldersCache
import renmero.repo.pref_media_cache.PrefHiddenCache
import com.easy.apps.garbebex.App
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HiddenFolderRepo(
    context: App,
    prefHiddenCache: PrefHiddenCache,
    private val prefApp: PrefApp,
    val mediaSource: MediaCacheManager,
    prefActualFolders: PrefActualFolders,
    prefCreatedFoldersCache: PrefCreatedFoldersCache
) : FolderStore(
    context = context,
    prefActualFolders = prefActualFolders,
    prefCreatedFoldersCache = prefCreatedFoldersCache
) {
    companion object {
        /**
         * Overwritten by every construction, so it points at the latest repo; it stays null until
         * one is built.
         */
        var instance: HiddenFolderRepo? = null
    }

    internal val cache: PrefHiddenCache = prefHiddenCache

    init {
        instance = this
        if (prefApp.isVisibleHidedFolders) {
            loadJob = scope.launch(Dispatchers.IO) {
                loadMedias(this)
            }
        }
    }


    /**
     * The lock covers only the skip decision and the loadJob assignment; the launched coroutine
     * runs outside it.
     */
    @Synchronized
    override fun applyUpdate(collectEnd: (hasData: Boolean) -> Unit) {
        // Nothing is loaded while hidden folders are off or storage access is missing
        val skipLoad =
            !prefApp.isVisibleHidedFolders || isFoldersVisible() || (if (DeviceUtils.isAndroid11OrLater())
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !Environment.isExternalStorageManager())
            else !MediaUtils.hasStorageAccess(context))

        // When skipping, collectEnd(false) runs at once on the caller's thread; otherwise
        // collectEnd(true) runs on an IO thread after loadMedias returns.
        if (skipLoad) {
            collectEnd(false)
        } else {
            loadJob =
                scope.launch(Dispatchers.IO) {
                    loadMedias(this)
                    collectEnd(true)
                }
        }
    }

    /**
     * scope is the launching coroutine; isActive is checked between steps so a cancelled job
     * neither starts the second scan nor publishes results.
     */
    suspend fun loadMedias(scope: CoroutineScope) {
        // Linked sets keep insertion order and drop duplicates as judged by Media's equals, so
        // cached entries come first and equal scanned items are not added again.
        val audios = linkedSetOf<Media>()
        val videos = linkedSetOf<Media>()
        val images = linkedSetOf<Media>()
        cache.getMedias().forEach { media ->
            val f = File(media.path)
            // Cached entries whose file is gone or that MediaFileFilter rejects are dropped here.
            if (f.exists() && MediaFileFilter.instance(f)) {
                when (media.type) {
                    Media.Type.VIDEO -> {
                        videos.add(media)
                    }

                    Media.Type.IMAGE -> {
                        images.add(media)
                    }

                    Media.Type.AUDIO -> {
                        audios.add(media)
                    }

                }
            }
        }

        val dir = Environment.getExternalStorageDirectory()
        withContext(Dispatchers.IO) {
            FolderScanner(this@HiddenFolderRepo, dir, images, videos, audios).scan()
        }
        if (scope.isActive) {
            // The second root is scanned only when the resolved path exists.
            val d = File(MediaPathResolver.resolve())
            if (d.exists()) {
                withContext(Dispatchers.IO) {
                    FolderScanner(this@HiddenFolderRepo, d, images, videos, audios).scan()
                }
            }
        }

        if (scope.isActive) {
            // toList hands updateFolders snapshots rather than the mutable sets.
            updateFolders(
                images.toList(),
                videos.toList(),
                audios.toList()
            )
            // The cache is rewritten from data.allMedia after updateFolders, not from the
            // local sets.
            cache.setMedias(data.allMedia)
        }
    }
    
    /**
     * The cache is updated before applyChanges runs.
     */
    suspend fun deleteMedias(list: ArrayList<Media>) {
        cache.delete(list)
        applyChanges(this, list)
    }
}
