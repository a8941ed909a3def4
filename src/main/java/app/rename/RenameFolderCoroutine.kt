/*
 * Runs a folder rename for RenameFolderDialog. It builds a FolderRenameTask from the dialog's
 * folder and the typed name, then checks the task's new path with the validator. If the path
 * passes, it executes the task; if not, it restores the dialog for another try.
 */
package app.rename

import android.view.View
import androidx.lifecycle.lifecycleScope
import renmero.items.Folder
import app.gallery.applyActivityOrientation
import app.gallery.hideKeyboard
import app.gallery.ItemType
import com.easy.apps.garbebex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.gallery.ui2.BaseGalleryActivity

class RenameFolderCoroutine(
        private val dialog: RenameFolderDialog,
        private val name: String
) {
    suspend fun invoke(scope: CoroutineScope) {
        val folder = dialog.folderLazy.value as Folder
        val task = FolderRenameTask(
            dialog.requireActivity() as BaseGalleryActivity,
            folder,
            name
        )
        val newPath = task.newPath
        if (dialog.nameValidator.validate(newPath, ItemType.FOLDER)) {
            dialog.binding.editText.hideKeyboard()
            // Launched in the caller's scope, so the delayed message is dropped if that scope is
            // cancelled first.
            scope.launch { LongTimeMessageCoroutine(dialog).invoke(this) }
            // The callback launches on the dialog's lifecycleScope because
            // FolderRenamedNotifier.invoke suspends.
            task.execute { success: Boolean ->
                dialog.lifecycleScope.launch {
                    FolderRenamedNotifier(success, dialog, newPath).invoke()
                }
            }

        } else {
            dialog.renaming = false
            dialog.isCancelable = true
            dialog.requireActivity().applyActivityOrientation()
            dialog.binding.cancel.isEnabled = true
            dialog.binding.positive.isEnabled = true
            dialog.binding.progressBar.visibility = View.GONE
            dialog.binding.longTimeMessage.visibility = View.GONE
            dialog.binding.positive.setText(R.string.ok)
        }
    }

}
