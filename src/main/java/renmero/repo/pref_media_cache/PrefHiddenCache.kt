/*
 * Keeps the hidden-media store held by the hidden database provider in step with copy, move,
 * rename, delete and visibility changes. Entries written through the copy, set and visibility
 * paths are retagged with Media.HIDDEN_ID. Copy and move also rewrite each entry's path into the
 * target folder. The copy, folder-delete and visibility methods read the whole stored list, edit
 * it in memory and save it back. They then call HiddenFolderRepo.instance, when set, to apply an
 * update.
 */
package renmero.repo.pref_media_cache

import app.clusters.HiddenFolderRepo
import app.clusters.MediaCacheManager
import app.media.cache.HiddenDatabaseProvider
import renmero.items.Folder
import renmero.items.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrefHiddenCache(
    val storeMediaSource: MediaCacheManager,
    val roomHiddenMediaCache: HiddenDatabaseProvider,
) {

    init {
        // Each new construction replaces the shared companion instance, so the last one built is
        // the one other code reaches.
        instance = this
    }

    // Gives each media the hidden-media id and, when a folder is given, a path inside that folder
    private fun Collection<Media>.withHiddenIdNewPath(newNameFolder: String?): Collection<Media> {
        return map {
            // Example: folder "/a/b" and name "x.jpg" give "/a/b/x.jpg"; with null the original
            // path is kept unchanged.
            val newPath = if (newNameFolder == null) it.path else "$newNameFolder/${it.name}"
            it.copy(mediaId = Media.HIDDEN_ID, path = newPath)
        }
    }

    suspend fun copyMedias(medias: List<Media>, folder: Folder) {
        // The target must be hidden; for a visible folder the method returns before reading or
        // writing the store.
        medias.withHiddenIdNewPath(newNameFolder = folder.path).let { copyFile ->
            if (!folder.isHidden) return
            roomHiddenMediaCache.getMediaList().toMutableList().let { mediaList ->
                mediaList.removeAll(copyFile)
                mediaList.addAll(copyFile)
                roomHiddenMediaCache.saveMediaList(mediaList)
            }
            // The block is empty, so this call is made only for the repo's update step itself.
            HiddenFolderRepo.instance?.applyUpdate { }
        }

    }

    suspend fun delete(medias: List<Media>) {
        withContext(Dispatchers.IO){
            roomHiddenMediaCache.delete(medias)
        }
    }

    suspend fun deleteFolder(folderPath: String) {
        roomHiddenMediaCache.getMediaList().toMutableList().let {
            // Only entries whose folderPath equals the given path exactly are dropped; media in
            // its subfolders stay stored.
            it.removeAll { media ->
                media.folderPath == folderPath
            }
            // Saving through setMedias retags the remaining entries with the hidden id but leaves
            // their paths as they are.
            setMedias(it)
        }
        HiddenFolderRepo.instance?.applyUpdate { }
    }

    suspend fun getMedias(
        excludeTypes: Collection<Media.Type> = emptyList(), safeQuery: String = ""
    ): List<Media> {
        // A blank query (empty or whitespace) returns the unfiltered list on the caller's
        // dispatcher; only text filtering is moved to the IO dispatcher.
        if (safeQuery.isBlank()) {
            return roomHiddenMediaCache.getMediaList(excludeTypes)
        }

        return withContext(Dispatchers.IO) {
            roomHiddenMediaCache.filterMedia(safeQuery, excludeTypes)
        }
    }

    suspend fun moveMedias(medias: Collection<Media>, folder: Folder) {
        medias.withHiddenIdNewPath(newNameFolder = folder.path).let { copyFile ->
            withContext(Dispatchers.IO) {
                // Unlike copyMedias there is no isHidden check; the relocated copies go straight
                // to copyMedia together with the folder.
                roomHiddenMediaCache.copyMedia(folder, copyFile)
            }
        }
    }

    suspend fun renamedFolder(folderPath: String, newFolderPath: String) {
        withContext(Dispatchers.IO) {
            // The provider receives the new path first and the old path second.
            roomHiddenMediaCache.renameFolder(newFolderPath, folderPath)
        }
    }


    suspend fun renamedMedia(oldPath: String, newPath: String) {
        roomHiddenMediaCache.moveMedia(oldPath, newPath)
    }

    fun setMedias(mediaList: Collection<Media>) {
        return roomHiddenMediaCache.saveMediaList(mediaList.withHiddenIdNewPath(null))
    }

    suspend fun toggleVisibility(folderPath: String, isHide: Boolean) {
        withContext(Dispatchers.IO) {
            val newList = roomHiddenMediaCache.getMediaList().toMutableList()
            if (isHide) {
                val value = storeMediaSource.dataFlow.value
                // A plain string prefix match, so the folder and every folder path beginning with
                // it are gathered from the current dataFlow snapshot.
                val allFolderPath = value.folders.filter {
                    it.startsWith(folderPath)
                }.flatMap { subFolderPath ->
                    value.getMediaInFolder(emptyList(), subFolderPath).map { media ->
                        media.copy(mediaId = Media.HIDDEN_ID)
                    }
                }
                // Remove-then-add replaces stored entries equal to the gathered ones and appends
                // the rest, keeping one entry each.
                newList.removeAll(allFolderPath)
                newList.addAll(allFolderPath)
            } else {
                // This branch keeps only entries whose isHidden() is true and drops all others.
                newList.removeAll(newList.filter {
                    !it.isHidden()
                })
            }
            roomHiddenMediaCache.saveMediaList(newList)
            // The update request runs after the save, still on the IO dispatcher.
            HiddenFolderRepo.instance?.applyUpdate { }
        }
    }


    companion object {
        var instance: PrefHiddenCache? = null

        /** Whether the media lies directly in the folder [path]. */
        @JvmStatic
        fun isInFolder2(path: String, media: Media): Boolean = media.folderPath == path
    }
}
