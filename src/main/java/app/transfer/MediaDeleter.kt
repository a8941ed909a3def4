package app.transfer

import android.os.Build
import androidx.lifecycle.lifecycleScope
import editor.CoverCallback
import app.clusters.FolderStore
import app.gallery.ui2.BaseGalleryActivity
import media.MediaStoreLive
import app.media.cache.ImageData
import app.notify.RecycleBin
import app.util.AppUtils
import dialogs.ProgressDialogFragment
import app.util.ProgressType
import renmero.items.Media
import renmero.repo.room.MediaCacheDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.ArrayList

/**
 * Deletes mediaList and then purges the deleted items from sources, caches and the tag store.
 */
class MediaDeleter(val activity: BaseGalleryActivity, @JvmField val mediaList: List<Media>, val isSingleDelete: Boolean) {
    @JvmField val mediaQueryLauncher: ImageData = activity.mediaQueryLauncher
    @JvmField val trashSource: RecycleBin = activity.trashSource
    /**
     * Starts empty; deleteMedia acts only on items added here.
     */
    @JvmField val deletedMedia: ArrayList<Media> = ArrayList<Media>()
    @JvmField val mediaCount: Int = mediaList.size
    @JvmField var started = false

    val scope: Mutex = Mutex()

    @JvmField val progressTracker = OwnerHolder(this)

    /**
     * Single deletes refresh the trash source; batch deletes apply only the deleted items to it.
     */
    suspend fun deleteMedia() {
        activity.getStoreMediaSource().removeFolders(this.deletedMedia)
        activity.getHiddenMediaSource().removeFolders(deletedMedia)
        activity.clustersMediaSource.reload()
        val dao = MediaCacheDB.getInstance(activity.applicationContext).getTagMediaDao()
        for (media in deletedMedia) {
            activity.favoriteMediaCache.remove(media)
            activity.historyMediaCache.remove(media)
            val path = media.path
            activity.tagsMediaCache.removeTags(path)
            dao.deleteByPath(path)
        }
        if (isSingleDelete) {
            activity.getTrashMediaSource().refresh(aq.v_2(5))
        } else {
            FolderStore.applyChanges(activity.getTrashMediaSource(), deletedMedia)
        }
    }

    /**
     * Re-enables the media store observing that delete turned off.
     */
    fun cancelProcess() {
        activity.getAnalytics().logEvent("cancel_process")
        AppUtils.dismissProgressLineWhenResumed(activity)
        MediaStoreLive.Companion.instance?.observing = true
    }

    fun delete(done: (Boolean) -> Unit) {
        // Observing stays off for the whole run until something sets it back.
        MediaStoreLive.Companion.instance?.observing = false
        // An empty list skips the progress line and any permission request.
        if (mediaList.isEmpty()) {
            activity.lifecycleScope.launch {
                finishWithoutMedia(done, this@MediaDeleter)
            }
        } else {
            AppUtils.showProgressLine(activity, ProgressType.Delete)
            ProgressDialogFragment.runInBackground(activity)
            // The first item's hidden flag picks the path for the whole list.
            if (mediaList.first().isHidden) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    MediaScanJob(done, this@MediaDeleter)
                }
            } else if (Build.VERSION.SDK_INT >= 30) {
                // On API 30+, non-hidden media wait for the all-files permission result first.
                activity.getAllFilesPermissionLauncher().request(true, CoverCallback(this, 16, done))
            } else {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    deleteMediaCoroutine(this@MediaDeleter, done)
                }
            }
        }
    }
}
