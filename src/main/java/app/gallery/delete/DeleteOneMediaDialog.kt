package app.gallery.delete

import android.content.Intent
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.os.Environment
import androidx.core.view.isVisible
import app.transfer.MediaDeleter
import app.fileops.canManageMedia
import app.fileops.DeviceUtils
import app.gallery.ui2.BaseGalleryActivity
import app.media2.PlatformHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import renmero.items.Media
import renmero.prefs.PrefSettings
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogConfirmBinding

/**
 * Confirm dialog for one media item; labels, visible buttons and auto-confirm follow the
 * recycle-bin and confirm settings.
 */
class DeleteOneMediaDialog : SettingsFragmentBase() {

    lateinit var prefSettings: PrefSettings
    val media by lazy(androidx.lifecycle.e1_2(11, this))

    /**
     * The progress dialog is shown before deletion starts, and this dialog is dismissed right
     * after delete is called.
     */
    fun deleteMedia(media: Media, activity: BaseGalleryActivity, deleteWithoutConfirm: Boolean, moveToTrash: Boolean = true) {
        PlatformHelper.showProgressDialog(activity)

        // One media: moved to the recycle bin when moveToTrash and the setting allow it, else
        // deleted for good. The deleter itself refreshes the sources; once it is done,
        // "media_deleted" lets the open screens (the viewer's pager) drop the media.
        val mediaDeleter = MediaDeleter(activity, listOf(media), moveToTrash)
        mediaDeleter.delete { deleted ->
            if (deleted) LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("media_deleted"))
        }
        dismiss()
    }

    override fun configureDialog(builder: DialogBuilder) {
        // Throws if media is not a Media; hidden items skip the permission-based auto-confirm and
        // get the delete wording.
        val selected = media as Media
        val isHiddenMedias = selected.isHidden()
        // without media management or all-files access, confirm right away
        val needsConfirmationQuestion = !isHiddenMedias && DeviceUtils.isAndroid10OrLater() && !requireContext().canManageMedia()
                    && (Build.VERSION.SDK_INT < 30 || !Environment.isExternalStorageManager())
        val deleteWithoutConfirm = prefSettings.isDeleteWithoutConfirm
        val useRecycleBin = prefSettings.isUseRecycleBin
        with(DialogConfirmBinding.inflate(layoutInflater)) {
            val hidden = selected.isHidden()
            text.setText(
                if (useRecycleBin && !hidden) R.string.move_to_trash else R.string.are_you_sure_delete_one
            )
            positive.setText(if (useRecycleBin && !hidden) R.string.move else R.string.delete)
            cancel.setOnClickListener { dismiss() }
            // Shown only when enabled, confirmation is on and the bin is in use; without the bin
            // the main button already reads Delete.
            deletePermanently.isVisible = prefSettings.isShowDeleteBtn && !deleteWithoutConfirm && useRecycleBin
            // The activity is looked up once and shared by both action listeners.
            val activity = requireActivity() as BaseGalleryActivity
            // The old action listeners (app.actions.DeleteMediaActionListener,
            // app.dialogs.MediaActionClickListener) are not in the tree; both buttons delete the
            // media through deleteMedia, this one past the recycle bin.
            deletePermanently.setOnClickListener { deleteMedia(selected, activity, deleteWithoutConfirm, moveToTrash = false) }
            listOf(
                positive,
            ).forEach {
                it.setOnClickListener { deleteMedia(selected, activity, deleteWithoutConfirm) }
            }
            // Auto-confirm clicks the positive button before setView, so the action starts without
            // the user answering a prompt.
            if (deleteWithoutConfirm || needsConfirmationQuestion) {
                positive.performClick()
            }
            builder.setView(root)
        }
    }
}
