package app.rename

import app.fileops.PathUtils
import app.gallery.ItemType
import app.gallery.hideKeyboard
import app.gallery.ui2.BaseGalleryActivity
import app.media.cache.MediaHolder
import app.media.codec.CodecHelper
import editor.CoverCallback
import kotlin.jvm.internal.Ref

internal suspend fun validateName(dialog: NameDialogFragment, wasPlaying: Ref.BooleanRef) {
    val localFilePath = dialog.binding.editText.text.toString()
    // The original file's extension is appended to the typed text, so the user edits only the base
    // name.
    val extension = PathUtils.extension(dialog.originalNameLazy.value as String)
    val path = localFilePath + "." + extension
    val image = MediaHolder(CodecHelper.galleryOf(dialog), dialog.originalNameLazy.value as String, path)
    val newName = image.newName as String
    if (dialog.nameValidator.validate(newName, ItemType.FILE)) {
        dialog.binding.editText.hideKeyboard()
        (image.host as BaseGalleryActivity).allFilesPermissionLauncher.launch(true, CoverCallback(image, 19, CallbackDispatcher(dialog, newName, wasPlaying, 0)))
    } else {
        // A rejected name restores the controls so the user can edit and retry.
        NameDialogFragment.resetProgress(dialog)
    }
}
