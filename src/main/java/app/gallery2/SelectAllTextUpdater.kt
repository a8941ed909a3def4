/*
 * Labels the select-all button: it reads unselect all when selectAll is true, else select all; a
 * null binding throws.
 */
package app.gallery2

import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogFolderTargetIncludeBinding

suspend fun updateSelectAllText(dialog: FolderTargetDialogFragment, selectAll: Boolean) {
    val binding = dialog.binding!! as DialogFolderTargetIncludeBinding
    binding.selectAll.setText(if (selectAll) R.string.unselect_all else R.string.select_all)
}
