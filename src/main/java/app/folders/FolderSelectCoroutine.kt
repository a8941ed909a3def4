/*
 * Replaces mediaList with the source's media for the given types and query, then sorts it and
 * publishes the folders.
 */
package app.folders

import app.clusters.MediaCache
import renmero.items.Media
import java.util.HashSet

suspend fun FolderMediaViewModel.folderSelectCoroutine(
    folderSource: MediaCache,
    types: HashSet<Media.Type>,
    query: String?
) {
    mediaList = folderSource.getMediaInFolder(types, query)
    sortMediaList()
    sortFolders()
    loadFoldersOnIo()

}
