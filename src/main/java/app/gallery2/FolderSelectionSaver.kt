package app.gallery2

import renmero.treeview.model.TreePath
import com.easy.apps.garbebex.databinding.DialogFolderTargetIncludeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.sendBroadcast

/**
 * Saves a folder picker's choice into the preferences as include and exclude folder lists, working
 * in the dialog's current mode, isIncludeFolders. Both lists are copied and the tree's paths are
 * awaited off the main thread. Every tree path is dropped from the list being edited, the
 * selection is taken out of the opposite list, along with folders beneath it when nested is
 * checked, and the selection is added to the edited list. Both lists and the nested flag are then
 * written back, an "update_all" broadcast is sent, and the dialog is dismissed.
 */
suspend fun FolderTargetDialogFragment.saveFolderSelection(selectedPaths: Set<String>) {
    val binding = this.binding!! as DialogFolderTargetIncludeBinding
    val nested = binding.nestedFolders.isChecked

    // Copying into sets collapses duplicates and keeps the order of first appearance when the sets
    // are written back as lists.
    val include = pref.includeFolders.toMutableSet()
    val exclude = pref.excludeFolders.toMutableSet()

    // Runs on Dispatchers.IO and suspends the caller until the tree paths are ready.
    val paths = withContext(Dispatchers.IO) { TreePath.awaitPaths(treePaths) }

    // Every tree path is cleared from this mode's list before the selection is re-added, so a
    // folder left unticked drops out.
    for (path in paths) {
        val p = path.path
        if (isIncludeFolders) include.remove(p)
        else exclude.remove(p)
    }

    if (isIncludeFolders) {
        // Selecting a folder for include takes it out of the exclude list, so it does not sit in
        // both.
        exclude.removeAll(selectedPaths)

        // exclude nested
        if (nested) {
            for (path in paths) {
                val p = path.path
                for (selectedPath in selectedPaths) {
                    // This is a path prefix test, so selecting /a/b matches /a/b/c but not /a/bc.
                    if (p.startsWith(selectedPath.trimEnd('/') + "/")) {
                        exclude.remove(p)
                        // One matching selected prefix is enough, so the inner loop stops at the
                        // first match.
                        break
                    }
                }
            }
        }

        // an empty include list stays empty, otherwise the selection is added to it
        if (pref.includeFolders.isEmpty()) include.clear()
        else include.addAll(selectedPaths)
    } else {
        // Mirrors the include branch: the selection leaves the include list, and with nested
        // checked so do the tree paths beneath it.
        include.removeAll(selectedPaths)
        if (nested) {
            for (path in paths) {
                val p = path.path
                for (selectedPath in selectedPaths) {
                    if (p.startsWith(selectedPath.trimEnd('/') + "/")) {
                        include.remove(p)
                        break
                    }
                }
            }
        }

        exclude.addAll(selectedPaths)
    }

    pref.includeFolders = include.toList()
    pref.excludeFolders = exclude.toList()

    // The nested flag is stored only for the mode being edited.
    if (isIncludeFolders) pref.nestedFoldersInclude = nested
    else pref.nestedFoldersExclude = nested

    sendBroadcast("update_all")

    // The dialog is dismissed only after the preferences are written and the broadcast is sent.
    dismiss()
}
