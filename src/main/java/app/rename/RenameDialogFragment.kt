package app.rename

import com.easy.apps.garbebex.databinding.DialogNameBinding

class RenameDialogFragment : BaseAlertDialogFragment() {

    lateinit var callback: NameCallback

    fun binding(): DialogNameBinding {
        return bindingLazy.value
    }

    /**
     * Inflated on first access and then reused. It needs layoutInflater, so binding() must not be
     * called before the fragment is attached.
     */
    private val bindingLazy = lazy { DialogNameBinding.inflate(layoutInflater) }

    override fun dismiss() {
        // The keyboard is hidden while the activity is still reachable, before the dialog goes
        // away.
        DeviceUtils.hideKeyboard(requireActivity())
        super.dismiss()
    }

    override fun configureDialog(builder: DialogBuilder) {
        MediaUtils.resetImmersive(requireActivity())

        binding().editText.requestFocusWhenReady(requireActivity())

        // Listener id 0 is the positive action and 1 is cancel.
        binding().positive.setOnClickListener(RenameClickListener(this, 0))
        binding().cancel.setOnClickListener(RenameClickListener(this, 1))
        builder.setView(binding().root)
    }
    var dismissed = false

}
