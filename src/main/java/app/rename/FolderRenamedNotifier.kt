/*
 * Reports how a folder rename ended. On success it publishes the new path as the "folder_renamed"
 * fragment result; on failure it shows an error toast.
 */
package app.rename

import app.gallery.applyActivityOrientation
import com.easy.apps.garbebex.R
import android.widget.Toast
import androidx.core.os.bundleOf
import app.util3.appContext

class FolderRenamedNotifier(private val success: Boolean, private val dialog: RenameFolderDialog, private val newPath: String) {
    suspend fun invoke() {
        if (success) {
            dialog.requireActivity().supportFragmentManager.setFragmentResult(
                "folder_renamed",
                bundleOf("new_path" to newPath)
            )
        }
        else Toast.makeText(dialog.context ?: appContext, R.string.rename_folder_error, Toast.LENGTH_SHORT).show()
        // Orientation is restored and the dialog closed on both outcomes, which undoes the lock
        // taken when renaming began.
        dialog.requireActivity().applyActivityOrientation()
        dialog.dismiss()
    }
}
