package app.media.list

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import renmero.items.Folder

/**
 * Receives the clicks of the folder grid built by FolderAdapter.
 */
interface FolderItemListener {
    fun onFolderClick(folder: Folder)

    fun onFolderMenuClick(folder: Folder, view: AppCompatImageView)

    /** Called after the list was handed to the adapter. */
    fun onDataUpdated()

    /** A folder picked while the adapter is in selection mode; by default it counts as a click. */
    fun onFolderSelected(folder: Folder, view: View) = onFolderClick(folder)
}
