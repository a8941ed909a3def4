package app.rename

import app.gallery.BaseAlertDialogFragment
import app.gallery.MediaUtils
import com.easy.apps.garbebex.databinding.DialogNameBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import analytics.CodecSession
import app.gallery.requestFocusWhenReady

class RenameDialogFragment : HiltFolderFragment() {

    /** Set by HiltFolderFragment on attach. */
    lateinit var nameValidator: CodecSession

    /** True while a folder is being created; taps are ignored meanwhile. */
    var busy = false

    /**
     * Inflated on first access and then reused. It needs layoutInflater, so binding must not be
     * read before the fragment is attached.
     */
    val bindingLazy: Lazy<Any> = lazy(DialogLazyProvider(this, 0))

    /** The parent folder ("parent_path" argument) the new folder goes into. */
    val originalNameLazy: Lazy<Any> = lazy(DialogLazyProvider(this, 1))

    val binding: DialogNameBinding
        get() = bindingLazy.value as DialogNameBinding

    fun binding(): DialogNameBinding = binding

    /** Enables or disables closing the dialog and editing the name. */
    fun setInteractive(interactive: Boolean) {
        isCancelable = interactive
        binding.editText.isEnabled = interactive
    }

    fun onCancel() {
        dismiss()
    }

    override fun dismiss() {
        // The keyboard is hidden while the activity is still reachable, before the dialog goes
        // away.
        app.fileops.DeviceUtils.hideKeyboard(requireActivity())
        super.dismiss()
    }

    override fun configureDialog(builder: DialogBuilder) {
        MediaUtils.resetImmersive(requireActivity())

        binding().editText.requestFocusWhenReady(requireActivity())

        // Listener id 0 is the positive action and 1 is cancel.
        binding().positive.setOnClickListener(DialogClickListener2(this, 0))
        binding().cancel.setOnClickListener(DialogClickListener2(this, 1))
        builder.setView(binding().root)
    }
    var dismissed = false

}
