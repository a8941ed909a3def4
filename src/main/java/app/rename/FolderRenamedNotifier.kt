package app.rename

import app.gallery.applyActivityOrientation
import com.easy.apps.garbebex.R
import common.ContextHolder
import toast.ToastUtils

class FolderRenamedNotifier(private val success: Boolean, private val dialog: RenameFolderDialog, private val newPath: String) {
    suspend fun invoke() {
        if (success) {
            dialog.requireActivity().h().d0(
                dp.f_2.d("new_path" to newPath),
                "folder_renamed"
            )
        }
        else ToastUtils.makeText(dialog.context ?: ContextHolder.appContext(), R.string.rename_folder_error, 0).show()
        // Orientation is restored and the dialog dismissed after both success and failure.
        dialog.requireActivity().applyActivityOrientation()
        dialog.dismissDialog(false, false)
    }
}
