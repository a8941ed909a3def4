/*
 * Shows the folder target dialog for this folder's path on the fragment's parent fragment manager,
 * passing `enabled` as includeFolders.
 */
package app.pages

import renmero.items.Folder
import app.gallery2.FolderTargetDialogFragment

class FolderScanDialogAction(
    private val fragment: FolderFragment,
    private val enabled: Boolean,
    private val folder: Folder
) {

    fun run() {
        FolderTargetDialogFragment.showDialog(
            parentFm = fragment.parentFragmentManager,
            targetPath = folder.path,
            includeFolders = enabled
        )
    }

}
