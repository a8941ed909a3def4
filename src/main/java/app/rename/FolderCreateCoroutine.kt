/*
 * Joins the dialog's stored path with the typed name, validates it and creates the directory;
 * success sends folder_created, broadcasts the name under result_key and closes the dialog, while
 * failure re-enables the controls for another try.
 */
package app.rename

import android.view.View
import androidx.core.os.bundleOf
import app.gallery.hideKeyboard
import app.gallery.sendBroadcastWithExtras
import com.easy.apps.garbebex.R
import app.gallery.ItemType
import app.gallery.sendEvent
import java.io.File

internal suspend fun createFolder(dialog: RenameDialogFragment, name: String) {
    val path = (dialog.originalNameLazy.value as String) + "/" + name
    val result = dialog.nameValidator.validate(path, ItemType.FOLDER)
    // The new folder is made on disk, so the folder lists and trees can show it.
    if (result && File(path).mkdirs()) {
        sendEvent("folder_created")
        dialog.binding.editText.hideKeyboard()
        val resultKey = dialog.requireArguments().getString("result_key")!!
        sendBroadcastWithExtras(bundleOf("name" to name), resultKey)
        dialog.onCancel()
    } else {
        dialog.busy = false
        dialog.setInteractive(true)
        dialog.binding.cancel.isEnabled = true
        dialog.binding.positive.isEnabled = true
        dialog.binding.progressBar.visibility = View.GONE
        dialog.binding.longTimeMessage.visibility = View.GONE
        dialog.binding.positive.setText(R.string.ok)
    }
}
