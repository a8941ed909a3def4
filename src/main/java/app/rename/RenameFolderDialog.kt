/*
 * Dialog fragment for renaming a folder. Both lazies come from DialogLazyInitializer, and the
 * field is pre-filled with the folder's name. DialogClickListener handles both buttons, with kind
 * 0 confirming and kind 1 cancelling.
 */
package app.rename

import app.gallery.requestFocusWhenReady
import renmero.items.Folder
import com.easy.apps.garbebex.databinding.DialogNameBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import analytics.CodecSession

class RenameFolderDialog : HiltDataFragment() {
    val folderLazy = lazy(DialogLazyInitializer(0, this))
    val bindingLazy = lazy(DialogLazyInitializer(1, this))

    val binding: DialogNameBinding
        get() = bindingLazy.value as DialogNameBinding

    lateinit var nameValidator: CodecSession

    /**
     * Set by DialogClickListener and cleared by RenameFolderCoroutine on a rejected name; while it
     * is true, cancel is ignored.
     */
    var renaming = false

    override fun configureDialog(builder: DialogBuilder) {
        binding.editText.setText((folderLazy.value as Folder).name)
        binding.editText.requestFocusWhenReady(requireActivity())
        binding.positive.setOnClickListener(DialogClickListener(0, this))
        binding.cancel.setOnClickListener(DialogClickListener(1, this))
        builder.setView(binding.root)
    }

}
