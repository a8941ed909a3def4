/*
 * Toggles pinning by removing or adding the folder's node in the pinned-folder preference, then
 * reloads media with the current types.
 */
package app.pages

import renmero.items.Folder

class PinFolderAction(
    private val folder: Folder,
    private val fragment: FolderFragment
) {

    suspend fun run() {
        if (folder.pinned) {
            fragment.prefPinnedFolders.remove(folder.node())
        } else {
            fragment.prefPinnedFolders.add(folder.node())
        }
        fragment.folderViewModel.loadMedia(fragment.prefTypes.types())
    }

}
