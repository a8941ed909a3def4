package app.gallery2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.easy.apps.garbebex.databinding.DialogFolderTargetIncludeBinding

/**
 * Kind 0 of CheckedChangeHandler, moved here with FolderTargetDialogFragment (another version of
 * the folder scan picker that nothing shows; out of the build): the select-all box of that dialog.
 */
internal fun checkedChangeTargetKind(owner: Any, target: Any, checked: Boolean) {
    val dlg = owner as FolderTargetDialogFragment
    // Changes made while the dialog is not ready start no job.
    if (dlg.isReady) {
        dlg.lifecycleScope.launch(block = SelectTreePathsJob(
            checked,
            dlg,
            target as DialogFolderTargetIncludeBinding,
        ))
    }
}
