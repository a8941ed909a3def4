/*
 * Confirmation dialog for deleting the selected media, worded by the recycle-bin setting and by
 * whether the media are hidden. The host is held as listener from onAttach until onDetach, and
 * DeleteDialogClickListener uses it for the permanent-delete button. Positive goes through
 * DialogButtonListener with the recycle-bin flag, and the dialog may click positive itself while
 * it is being built.
 */
package app.gallery.delete

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.core.view.isVisible
import app.args.FragmentArgument
import app.fileops.canManageMedia
import app.fileops.DeviceUtils
import app.rename.DialogButtonListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import renmero.prefs.PrefSettings
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogConfirmBinding

class DeleteMediaDialog : PrefsFragmentBase() {

    lateinit var prefSettings: PrefSettings
    var listener: DeleteConfirmListener? = null
    private val isHiddenMedias: Boolean by FragmentArgument

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement DeleteConfirmListener, or attaching throws ClassCastException.
        listener = context as DeleteConfirmListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun configureDialog(builder: DialogBuilder) {
        val deleteWithoutConfirm = prefSettings.isDeleteWithoutConfirm
        val useRecycleBin = prefSettings.isUseRecycleBin

        with(DialogConfirmBinding.inflate(layoutInflater)) {
            // Trash wording appears only when the bin is on and the media are not hidden. For
            // example, bin on with hidden media gives are_you_sure_delete_selected and delete.
            text.setText(
                if (prefSettings.isUseRecycleBin && !isHiddenMedias)
                    R.string.move_to_trash else R.string.are_you_sure_delete_selected
            )
            positive.setText(if (prefSettings.isUseRecycleBin && !isHiddenMedias) R.string.move else R.string.delete)
            cancel.setOnClickListener(DeleteDialogClickListener(this@DeleteMediaDialog, 0))
            // Shown only when the show-delete setting is on, confirmation is not skipped, and the
            // recycle bin is in use.
            deletePermanently.isVisible = prefSettings.isShowDeleteBtn && !deleteWithoutConfirm && useRecycleBin
            deletePermanently.setOnClickListener(DeleteDialogClickListener(this@DeleteMediaDialog, 1))
            listOf(
                positive,
            ).forEach { button ->
                button.setOnClickListener(DialogButtonListener(this@DeleteMediaDialog, useRecycleBin, 2))
            }

            // without media management or all-files access, confirm right away
            val needsConfirmationQuestion = !isHiddenMedias && DeviceUtils.isAndroid10OrLater() && !requireContext().canManageMedia()
                    && (Build.VERSION.SDK_INT < 30 || !Environment.isExternalStorageManager())

            // Either case clicks positive before the view is set, so DialogButtonListener runs
            // without the user choosing. SDK_INT < 30 is tested first because
            // isExternalStorageManager exists only from API 30.
            if (prefSettings.isDeleteWithoutConfirm || needsConfirmationQuestion) {
                positive.performClick()
            }

            builder.setView(root)
        }
    }

    companion object
}
