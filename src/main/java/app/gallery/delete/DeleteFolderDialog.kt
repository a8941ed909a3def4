/*
 * Shows a confirmation dialog for deleting a folder and starts the deletion when the user
 * confirms. It fills in the texts and buttons only after the folder store is ready, based on
 * whether the folder has media, the recycle-bin setting and whether the folder is hidden. The
 * positive button, pressed by the user or clicked by the code, calls deleteFolder. deleteFolder
 * shows a progress dialog, builds a FolderDeleteRequest and passes it with a RenameCallback to
 * scanFolders on the IO dispatcher. folderIsEmpty is set inside the launched block and read by
 * deleteFolder, so the delete depends on that block having run.
 */
package app.gallery.delete

import android.os.Build
import android.os.Environment
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import app.clusters.FolderStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.fileops.DeviceUtils
import app.fileops.canManageMedia
import app.gallery.ui2.BaseGalleryActivity
import app.transfer.scanFolders
import app.media2.PlatformHelper
import renmero.items.Folder
import renmero.prefs.PrefSettings
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogConfirmBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteFolderDialog : HiddenFragmentBase() {

    val folder: Folder by lazy {
        // The folder comes as JSON or as a Parcelable. A missing argument falls back to an empty
        // Folder instead of failing.
        val args = requireArguments()
        Folder.fromJson(args) ?: args.getParcelable<Folder>("folder") ?: Folder("")
    }
    /**
     * Must be assigned before configureDialog runs, as must mediaSource; reading either earlier
     * throws.
     */
    lateinit var prefSettings: PrefSettings
    /**
     * Stays false until the coroutine in configureDialog has checked the folder's media.
     */
    private var folderIsEmpty = false
    lateinit var mediaSource: FolderStore


    override fun configureDialog(builder: DialogBuilder) {
        val isHidden = folder.isHidden
        val deleteWithoutConfirm = prefSettings.isDeleteWithoutConfirm
        val useTrash = prefSettings.isUseRecycleBin
        val binding = DialogConfirmBinding.inflate(layoutInflater)
        // The view is attached by builder.setView right away, but its texts and listeners are set
        // only after awaitReady returns.
        lifecycleScope.launch {
            mediaSource.awaitReady()
            val cache = mediaSource.dataFlow.value
            val medias = cache.mediaByFolder[folder.path]
            // Both a missing map entry for the path and an empty list count as empty.
            folderIsEmpty = medias.isNullOrEmpty()
            // For example, a non-empty, visible folder with the recycle bin on gives "move"; a
            // hidden or empty folder always gives "delete".
            val isFolderTrashed = !folderIsEmpty && useTrash && !isHidden
            binding.positive.setText(if (isFolderTrashed) R.string.move else R.string.delete)
            binding.text.setText(
                if (folderIsEmpty) {
                    R.string.delete_folder
                } else if (useTrash && !isHidden) {
                    R.string.move_folder_to_trash
                } else {
                    R.string.delete_medias_from_folder
                }
            )
            binding.cancel.setOnClickListener { dismiss() }
            binding.positive.setOnClickListener {
                // Media goes to the trash only when the recycle bin is on and the
                // delete-permanently toggle is not selected.
                deleteFolder(this@DeleteFolderDialog, useTrash && !binding.deletePermanently.isSelected)

            }
            binding.deletePermanently.isGone =
                !prefSettings.isShowDeleteBtn || deleteWithoutConfirm || !useTrash
            binding.deletePermanently.setOnClickListener {
                val isChecked = it.isSelected
                it.isSelected = !isChecked
            }
            // The click is made automatic only for a visible folder on Android 11 or later when
            // the app has neither media-management rights nor all-files access; in every other
            // case shouldAllow ends up false.
            var shouldAllow = !isHidden
            if (shouldAllow && DeviceUtils.isAndroid11OrLater()) {
                val hasPermission = requireContext().canManageMedia()
                shouldAllow = !hasPermission && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !Environment.isExternalStorageManager())
            } else {
                shouldAllow = false
            }
            if (deleteWithoutConfirm || shouldAllow) {
                binding.positive.performClick()
            }
        }
        builder.setView(binding.root)
    }

    companion object {
        fun deleteFolder(fragment: DeleteFolderDialog, useTrash: Boolean) {
            val activity = fragment.requireActivity() as BaseGalleryActivity
            val isHidden = fragment.folder.isHidden
            PlatformHelper.showProgressDialog(activity)
            val scope = fragment.requireActivity().lifecycleScope
            // This job is passed to the callback, so the cleanup can wait for it before running
            // the final step.
            val processingDialog = scope.launch(block = DelayedScopeCoroutine())
            val folderPath = fragment.folder.path
            // An empty folder is never moved to the trash, even when trash was requested.
            val deleteMedia = !fragment.folderIsEmpty && useTrash
            val deleter = FolderDeleteRequest(0)
            deleter.activity = activity
            deleter.folderPath = folderPath
            deleter.isHidden = isHidden
            deleter.moveToTrash = deleteMedia
            val callback = RenameCallback(
                scope, activity, folderPath, processingDialog, fragment

            )
            // the folder itself is removed off the main thread; the callback finishes the cleanup
            activity.lifecycleScope.launch(Dispatchers.IO) { scanFolders(deleter, callback) }
            // Dismissing here is safe for the work above because it runs in the activity's scope
            // and outlives the dialog.
            fragment.dismiss()
        }
    }

}
