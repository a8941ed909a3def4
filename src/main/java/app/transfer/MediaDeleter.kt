/*
 * Deletes a list of media for a gallery activity and keeps the app's media sources and caches in
 * step. delete() turns off media store observing, shows a progress line and picks a worker by the
 * first item and the API level. deleteMedia() then pushes deletedMedia into the store, hidden,
 * history, favorite, tag and trash data. Observing has to come back on at every exit: delete()
 * does this for the empty and denied cases, and cancelProcess() and finish() also restore it.
 */
package app.transfer

import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.gallery.logEvent
import app.media2.PlatformHelper
import kotlinx.coroutines.CoroutineScope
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

class MediaDeleter(@JvmField val activity: BaseGalleryActivity, @JvmField val mediaList: List<Media>, val isSingleDelete: Boolean) {
    @JvmField val mediaQueryLauncher: ImageData = activity.mediaQueryLauncher
    @JvmField val trashSource: RecycleBin = activity.trashSource
    /**
     * deleteMedia() reads only this list, not mediaList, so only items added here are cleared from
     * caches.
     */
    @JvmField val deletedMedia: ArrayList<Media> = ArrayList<Media>()
    @JvmField val mediaCount: Int = mediaList.size
    @JvmField var started = false

    /** Set by the "cancel_process" result (MultiCallback kind 9); the same flag as [started]. */
    var cancelled: Boolean
        get() = started
        set(value) {
            started = value
        }

    val scope: Mutex = Mutex()

    @JvmField val progressTracker = OwnerHolder(this)

    suspend fun deleteMedia() {
        FolderStore.applyChanges(activity.storeMediaSource, deletedMedia)
        FolderStore.applyChanges(activity.hiddenMediaSource, deletedMedia)
        activity.historyMediaSource.reload()
        val dao = MediaCacheDB.getInstance(activity.applicationContext).getTagMediaDao()
        // Each deleted item leaves favorites, history, the in-memory tags and its Room tag rows,
        // all keyed by path.
        for (media in deletedMedia) {
            activity.favoriteMediaCache.remove(media)
            activity.historyMediaCache.remove(media)
            val path = media.path
            activity.tagsMediaCache.removeTags(path)
            dao.deleteByPath(path)
        }
        // A single delete asks for a full trash refresh; otherwise the deleted list is applied to
        // the trash source directly.
        if (isSingleDelete) {
            FolderStore.requestRefresh(activity.trashMediaSource)
        } else {
            FolderStore.applyChanges(activity.trashMediaSource, deletedMedia)
        }
    }

    /**
     * Logs the event, hides the progress line once resumed and restores observing; it does not
     * change the cancelled flag.
     */
    fun cancelProcess() {
        logEvent("cancel_process")
        AppUtils.dismissProgressLineWhenResumed(activity)
        MediaStoreLive.Companion.instance?.observing = true
    }

    companion object {
        /** Java form of [cancelProcess]. */
        @JvmStatic
        fun cancelProcess(deleter: MediaDeleter) = deleter.cancelProcess()

        /** Ends a finished run: hides the progress line and turns media store observing back on. */
        @JvmStatic
        fun finish(deleter: MediaDeleter) {
            AppUtils.dismissProgressLineWhenResumed(deleter.activity)
            MediaStoreLive.Companion.instance?.observing = true
        }
    }

    fun delete(done: (Boolean) -> Unit) {
        // Observing stays off from here until one of the exits turns it back on.
        MediaStoreLive.Companion.instance?.observing = false
        // An empty list finishes at once with success and shows no progress UI.
        if (mediaList.isEmpty()) {
            MediaStoreLive.Companion.instance?.observing = true
            done(true)
        } else {
            AppUtils.showProgressLine(activity, ProgressType.Delete)
            PlatformHelper.runInBackground(activity)
            // Only the first item is checked, so the whole list follows its hidden status and goes
            // to scanMedia.
            if (mediaList.first().isHidden()) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    scanMedia(this@MediaDeleter, done)
                }
            } else if (Build.VERSION.SDK_INT >= 30) {
                // Work starts only after all-files access is granted; a denial restores observing
                // and reports false.
                activity.allFilesPermissionLauncher.launch(true) { granted ->
                    if (granted) {
                        activity.lifecycleScope.launch(Dispatchers.IO) { deleteMediaCoroutine(this@MediaDeleter, done) }
                    } else {
                        MediaStoreLive.Companion.instance?.observing = true
                        done(false)
                    }
                }
            } else {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    deleteMediaCoroutine(this@MediaDeleter, done)
                }
            }
        }
    }
}
