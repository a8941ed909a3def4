/*
 * Sets every node of the folder tree in FolderTargetDialogFragment to the given checked state,
 * then refreshes the select-all state. When checking with isIncludeFolders2 set and no tree paths,
 * it unticks select all instead and returns.
 */
package app.gallery2

import renmero.treeview.model.TreePath
import com.easy.apps.garbebex.databinding.DialogFolderTargetIncludeBinding
import kotlinx.coroutines.CoroutineScope

class SelectTreePathsJob(
  private val checked: Boolean,
  private val fragment: FolderTargetDialogFragment,
  private val binding: DialogFolderTargetIncludeBinding,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (checked && fragment.isIncludeFolders2) {
      val treePaths = fragment.treePaths
      if (treePaths.isEmpty()) {
        binding.selectAll.isChecked = false
        FolderTargetDialogFragment.updateSelectAllState(fragment)
        return
      }
    }

    val treePaths = fragment.treePaths
    // flatten covers nested paths, so every node is set, not only the top-level ones; a null
    // adapter makes the loop do nothing.
    for (treePath in TreePath.flatten(treePaths)) {
      fragment.treeViewAdapter?.setChecked(treePath.node, checked)
    }
    FolderTargetDialogFragment.updateSelectAllState(fragment)
  }
}
