package app.pages

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.gallery.delete.DeleteFolderDialog
import android.content.Intent
import com.easy.apps.garbebex.activity.CoverActivity
import app.rename.RenameFolderDialog
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import renmero.items.Folder
import java.io.File

/**
 * Handles the item popup of the folder page. isExcluded is the folder's scan state when the menu
 * was shown, so the exclude item toggles that state.
 */
class FolderMenuClickListener(
    private val fragment: FolderFragment,
    private val folder: Folder,
    private val isExcluded: Boolean,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = fragment.requireActivity()
        when (item.itemId) {
            R.id.pin -> fragment.lifecycleScope.launch { PinFolderAction(folder, fragment).run() }

            R.id.rename -> RenameFolderDialog().apply {
                arguments = bundleOf("folder" to folder.toString())
            }.show(activity.supportFragmentManager, "set_name")

            R.id.folderCover -> {
                // The cover picker gets the folder as its group item.
                val coverIntent = Intent(activity, CoverActivity::class.java)
                coverIntent.action = Intent.ACTION_PICK
                coverIntent.putExtra("group_item", folder.toString())
                activity.startActivity(coverIntent)
            }

            R.id.hideSHow -> {
                if (folder.isTrash) {
                    // The recycle bin is only taken off the list.
                    fragment.prefSettings.isShowRecycleBin = false
                    reload()
                } else {
                    // A folder is hidden by a .nomedia file in it; both stores are rescanned.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        val noMedia = File(folder.path, ".nomedia")
                        if (folder.isHidden) noMedia.delete() else noMedia.createNewFile()
                        withContext(Dispatchers.Main) {
                            fragment.mediaStore.applyUpdate { }
                            fragment.storeSource.applyUpdate { }
                            reload()
                        }
                    }
                }
            }

            R.id.exclude -> {
                val scan = fragment.prefScanFolders
                if (isExcluded) {
                    scan.excludeFolders = scan.excludeFolders - folder.path
                    // With an include list, the folder has to be named there to pass.
                    if (scan.includeFolders.isNotEmpty()) scan.includeFolders = scan.includeFolders + folder.path
                } else {
                    scan.excludeFolders = scan.excludeFolders + folder.path
                }
                reload()
            }

            R.id.sort -> {
                // Manual sorting: the hint shows and pull-to-refresh is off until sorting ends.
                (fragment.binding as? PageFolderFragmentBinding)?.let {
                    it.infoLongPressToDrag.isVisible = true
                    it.swipeRefreshLayout.isEnabled = false
                }
                fragment.listener?.onChanged(true)
            }

            R.id.delete -> DeleteFolderDialog().apply {
                arguments = bundleOf("folder" to this@FolderMenuClickListener.folder)
            }.show(activity.supportFragmentManager, "delete_folder")

            else -> return false
        }
        return true
    }

    private fun reload() {
        fragment.folderViewModel.loadMedia(fragment.prefTypes.types())
    }
}
