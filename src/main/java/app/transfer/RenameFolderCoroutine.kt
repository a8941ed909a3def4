/*
 * Carries a completed folder rename from oldName to the new name through the activity's caches,
 * one media source and the tag table. When didRename is false, none of this runs, but the callback
 * still gets false. The holder of result must be a BaseGalleryActivity and its context a String,
 * or the casts throw. Observing on MediaStoreLive is switched on at the end in both cases.
 */
package app.transfer

import androidx.appcompat.app.a_2
import app.gallery.ui2.BaseGalleryActivity
import app.util2.DataHolder
import renmero.repo.room.MediaCacheDB
import renmero.repo.room.MediaCacheDB_Impl
import media.MediaStoreLive
import app.rename.CallbackDispatcher

suspend fun renameFolderCoroutine(didRename: Boolean, result: DataHolder, oldName: String, callback: (Boolean) -> Unit) {
    if (didRename) {
        val activity = result.holder as BaseGalleryActivity
        val name = result.context as String
        val actualFolders = activity.prefActualFolders
        // Each cache below moves its entries from oldName to the new name, so settings such as
        // pinning, sorting and covers stay with the folder.
        actualFolders.rename(oldName, name)
        activity.editExtrasMediaCache.renamePathPrefix(oldName, name)
        activity.prefHiddenCache.renamedFolder(oldName, name)
        activity.groupCoverCache.renamedFolder(oldName, name)
        val pinnedFolders = activity.prefPinnedFolders
        pinnedFolders.renamedFolder(oldName, name)
        val sortSavingFolders = activity.prefSortSavingFolders
        sortSavingFolders.renamedFolder(oldName, name)
        val createdFoldersCache = activity.prefCreatedFoldersCache
        createdFoldersCache.renamedFolder(oldName, name)
        val manualSortingFoldersCache = activity.prefManualSortingFoldersCache
        manualSortingFoldersCache.renamedFolder(oldName, name)
        val mediaAppearanceCache = activity.appearanceCache
        mediaAppearanceCache.renamedNode(oldName, name)
        // The result of a_2.x on the new name picks whether hiddenMediaSource or storeMediaSource
        // gets the same aq.v_2(5) dispatch.
        val isVideo = a_2.x(name)
        if (isVideo) {
            val mediaSource = activity.hiddenMediaSource
            val update = aq.v_2(5)
            mediaSource.dispatch(update)
        } else {
            val mediaSource = activity.storeMediaSource
            val update = aq.v_2(5)
            mediaSource.dispatch(update)
        }
        val db = MediaCacheDB.getInstance(activity.applicationContext)
        val tagMediaDao = db.getTagMediaDao()
        // Renames by path prefix, so tags on media beneath the old folder follow it.
        tagMediaDao.renamePathPrefix(oldName, name)
    }
    callback(didRename)
    // The safe call skips this when there is no instance.
    MediaStoreLive.instance?.observing = true
}
