/*
 * Renames one media item and then updates every cache that keys entries by its name. Observing on
 * MediaStoreLive is switched off first. The callback-based rename in a_2.D is bridged with
 * suspendCoroutine, so the function waits for the result. Either way, reloadCoroutine then runs on
 * the main dispatcher with the callback and that result.
 */
package app.transfer

import androidx.appcompat.app.a_2
import app.gallery.ui2.BaseGalleryActivity
import app.fileops.ResumeCallback
import app.media.cache.ImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaStoreLive
import kotlin.coroutines.suspendCoroutine

suspend fun ImageData.renameMediaCoroutine(callback: (Any?) -> Any?) {
    MediaStoreLive.instance?.observing = false
    val activity = this.context as BaseGalleryActivity
    // The Boolean that resumes cont through c becomes didSuccess; the caches below change only
    // when it is true.
    val didSuccess = suspendCoroutine<Boolean> { cont ->
        val c = ResumeCallback(cont, 5)
        a_2.D(activity, this.oldName as String, this.newName as String, c)
    }
    if (didSuccess) {
        val oldName = this.oldName as String
        val newName = this.newName as String
        // The result of a_2.x on the new name picks which media source renames the entry.
        val isVideo = a_2.x(newName)
        if (isVideo) {
            val mediaSource = activity.hiddenMediaSource
            mediaSource.renameEntry(oldName, newName)
        } else {
            val mediaSource = activity.storeMediaSource
            mediaSource.renameEntry(oldName, newName)
        }
        val editExtrasCache = activity.editExtrasMediaCache
        editExtrasCache.renameMedia(oldName, newName)
        val groupCoverCache = activity.groupCoverCache
        groupCoverCache.move(oldName, newName)
        val hiddenFolders = activity.prefHiddenCache
        hiddenFolders.renamedMedia(oldName, newName)
        val recentOpenedImagesCache = activity.staleOpenedImages
        recentOpenedImagesCache.renamedMedia(this.oldName as String, this.newName as String)
        val recentOpenedVideosCache = activity.staleOpenedVideos
        recentOpenedVideosCache.renamedMedia(this.oldName as String, this.newName as String)
        val recentOpenedAudioCache = activity.prefOpenMediasAudio
        recentOpenedAudioCache.renamedMedia(this.oldName as String, this.newName as String)
        // storeMediaSource's allMediaCache is renamed whichever source received renameEntry above.
        val storeMediaSource = activity.storeMediaSource
        val allMediaCache = storeMediaSource.allMediaCache
        allMediaCache.renameMedia(this.oldName as String, this.newName as String)
    }
    // The block from reloadCoroutine is handed to withContext, so it runs on Main whether or not
    // the rename succeeded.
    val reload = reloadCoroutine(callback, didSuccess)
    val disp = Dispatchers.Main
    withContext(disp, reload)
}
