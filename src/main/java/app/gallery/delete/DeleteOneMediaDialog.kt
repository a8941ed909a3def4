package app.gallery.delete

import android.os.Build
import android.os.Environment
import androidx.core.view.isVisible
import app.actions.DeleteMediaActionListener
import app.transfer.MediaDeleter
import app.dialogs.MediaActionClickListener
import app.fileops.canManageMedia
import app.fileops.isAndroid10OrLater
import app.gallery.ui2.BaseGalleryActivity
import app.fileops.MediaStoreHelper
import app.media.mapping.toFileInfo
import app.media2.PlatformHelper
import app.ui.DialogBuilder
import app.gallery2.ClickHandler
import renmero.items.Media
import renmero.prefs.PrefSettings
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogConfirmBinding

/**
 * Confirm dialog for one media item; labels, visible buttons and auto-confirm follow the
 * recycle-bin and confirm settings.
 */
class DeleteOneMediaDialog : BaseMediaFragment() {

    lateinit var prefSettings: PrefSettings
    val media by lazy(androidx.lifecycle.e1_2(11, this))

    /**
     * The progress dialog is shown before deletion starts, and this dialog is dismissed right
     * after delete is called.
     */
    fun deleteMedia(media: Media, activity: BaseGalleryActivity, deleteWithoutConfirm: Boolean) {
        PlatformHelper.showProgressDialog(activity, null, 6)

        val mediaDeleter = MediaDeleter(activity, media.toFileInfo(), deleteWithoutConfirm)
        mediaDeleter.delete(bq.d_2(media, 14, activity))
        dismiss()
    }

    override fun configureDialog(builder: DialogBuilder) {
        // Throws if media is not a Media; hidden items skip the permission-based auto-confirm and
        // get the delete wording.
        val selected = media as Media
        val isHiddenMedias = selected.isHidden
        // without media management or all-files access, confirm right away
        val needsConfirmationQuestion = !isHiddenMedias && isAndroid10OrLater() && !requireContext().canManageMedia()
                    && (Build.VERSION.SDK_INT < 30 || !Environment.isExternalStorageManager())
        val deleteWithoutConfirm = prefSettings.isDeleteWithoutConfirm
        val useRecycleBin = prefSettings.isUseRecycleBin
        with(DialogConfirmBinding.inflate(layoutInflater)) {
            val hidden = selected.isHidden
            text.setText(
                if (useRecycleBin && !hidden) R.string.move_to_trash else R.string.are_you_sure_delete_one
            )
            positive.setText(if (useRecycleBin && !hidden) R.string.move else R.string.delete)
            cancel.setOnClickListener(ClickHandler(17, this@DeleteOneMediaDialog))
            // Shown only when enabled, confirmation is on and the bin is in use; without the bin
            // the main button already reads Delete.
            deletePermanently.isVisible = prefSettings.isShowDeleteBtn && !deleteWithoutConfirm && useRecycleBin
            // The activity is looked up once and shared by both action listeners.
            val activity = MediaStoreHelper.getActivity(this@DeleteOneMediaDialog)
            deletePermanently.setOnClickListener(DeleteMediaActionListener(this@DeleteOneMediaDialog, activity, selected, 3))
            listOf(
                positive,
            ).forEach {
                it.setOnClickListener(MediaActionClickListener(this@DeleteOneMediaDialog, activity, selected, useRecycleBin, 1))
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
