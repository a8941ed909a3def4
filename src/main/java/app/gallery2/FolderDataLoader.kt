/*
 * Prepares the folder selection dialog once its view exists: it reads both lazy folder lists,
 * builds one tree from their paths on the IO dispatcher, then sets the pager adapter, copies the
 * saved selections and nesting flags, binds the views and installs the back-key and
 * fragment-result listeners.
 */
package app.gallery2

import app.adapter.DispatchAdapter
import renmero.treeview.model.TreePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Builds the folder tree off the main thread, then sets up the adapter, selections and listeners. */
suspend fun loadFolderData(dialog: FolderSelectionDialog) {
    val folders = dialog.includeList.value + dialog.excludeList.value
    val tree = withContext(Dispatchers.IO) {
        TreePath.buildTree(folders.map { it.toString() })
    }
    val data = dialog.foldersData

    // Both pages get the same tree instance.
    val data0 = listOf(tree, tree)
    // SearchTextWatcher reads dialog.adapter, and reading that lateinit before this assignment
    // throws.
    dialog.adapter = FolderPagerAdapter(data, data0, dialog.childFragmentManager, dialog.lifecycle)
    dialog.selectedFoldersInclude = dialog.foldersData.selectedFoldersInclude
    dialog.selectedFoldersExclude = dialog.foldersData.selectedFoldersExclude
    dialog.nestedFoldersInclude = dialog.foldersData.nestedFoldersInclude
    dialog.nestedFoldersExclude = dialog.foldersData.nestedFoldersExclude
    dialog.useVB(FolderDialogBinder(dialog, 0))

    dialog.dialog?.setOnKeyListener(BackKeyListener(0, dialog))
    dialog.requireActivity().supportFragmentManager.setFragmentResultListener(
        "folder_scan_selection_data",
        dialog,
        DispatchAdapter(18, dialog),
    )
}
