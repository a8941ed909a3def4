package app.folders

import renmero.items.Item

/**
 * What FolderListViewModel publishes through folderState: the folder list, whether the album
 * dialog is to be shown, and the load stage that produced the list (2 = loaded). Equal only to
 * itself, so the StateFlow passes on each load's state, even one with an unchanged list.
 */
class FoldersState(
    val folders: List<Item> = emptyList(),
    val showAlbumDialog: Boolean = false,
    val stage: Int = 0,
)
