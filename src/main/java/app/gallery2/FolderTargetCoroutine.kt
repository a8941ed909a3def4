/*
 * Builds the folder tree for the target dialog and restores its checked state. After loading the
 * selected paths, it creates a tree presenter over the recycler, stores it on the fragment and
 * applies a FolderNodeAction. It then checks each saved folder for the current include or exclude
 * mode that appears among the awaited tree paths, and checks folderPath itself. The select-all box
 * is synced before its listener is attached, so that first sync does not trigger it.
 */
package app.gallery2

import renmero.treeview.model.TreePath
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogFolderTargetIncludeBinding

internal suspend fun FolderFragment.loadFolderTarget(bindingTarget: DialogFolderTargetIncludeBinding) {
    loadSelectedPaths()
    val treePresenter = androidx.recyclerview.widget.y_2(requireContext(), (this)).apply {
        f = bindingTarget.recycler
        a = R.layout.folder_scan_item
        g = this@loadFolderTarget
        d(treePaths)
        // This is 16 dp in pixels, e.g. 32 at density 2.0; toInt truncates any fraction.
        c = (16 * requireContext().resources.displayMetrics.density).toInt()
        b = true
    }.a()
    presenter = treePresenter
    treePresenter.applyAction(FolderNodeAction(2, null))
    val selectedPaths = TreePath.awaitPaths(treePaths).map { it.path }
    val foldersData = prefScanFolders.foldersData
    if (isIncludeMode()) {
        foldersData.selectedFoldersInclude.forEach {
            if (it in selectedPaths) presenter?.setChecked(it, true)
        }
    } else {
        foldersData.selectedFoldersExclude.forEach {
            if (it in selectedPaths) presenter?.setChecked(it, true)
        }
    }
    presenter?.setChecked(folderPath, true)
    with(bindingTarget.selectAll) {
        isChecked = queryAllChecked()
        updateSelectAllState()
        setOnCheckedChangeListener(SelectAllCheckedListener(this@loadFolderTarget, bindingTarget, 0))
    }
}
