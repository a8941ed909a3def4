package app.rename

import app.fileops.PathUtils
import app.gallery.ItemType
import app.gallery.hideKeyboard
import app.gallery.ui2.BaseGalleryActivity
import app.media.cache.MediaHolder
import kotlin.jvm.internal.Ref

internal suspend fun validateName(dialog: NameDialogFragment, wasPlaying: Ref.BooleanRef) {
    val localFilePath = dialog.binding.editText.text.toString()
    // The original file's folder and extension are put around the typed text, so the user edits
    // only the base name; a blank one goes to the validator as it is, which refuses it.
    val extension = PathUtils.extension(dialog.originalNameLazy.value as String)
    val path = if (localFilePath.isBlank()) localFilePath
        else PathUtils.getParentPath(dialog.originalNameLazy.value as String) + "/" + localFilePath + "." + extension
    val image = MediaHolder(dialog.requireActivity(), dialog.originalNameLazy.value as String, path)
    val newName = image.newName as String
    if (dialog.nameValidator.validate(newName, ItemType.FILE)) {
        dialog.binding.editText.hideKeyboard()
        val activity = image.host as BaseGalleryActivity
        val done = CallbackDispatcher(dialog, newName, wasPlaying, 0)
        // The rename runs once file access is granted; a refusal reports failure.
        activity.allFilesPermissionLauncher.launch(true) { granted ->
            if (granted) renameMedia(activity, image.oldName, image.newName) { ok -> done.invoke(ok) }
            else done.invoke(false)
        }
    } else {
        // A rejected name restores the controls so the user can edit and retry.
        NameDialogFragment.resetProgress(dialog)
    }
}
