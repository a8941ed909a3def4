package app.rename

import app.gallery.applyActivityOrientation
import app.gallery.errorAnimate
import app.gallery.lockCurrentOrientation
import app.gallery.requestFocusWhenReady
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogNameBinding
import dialog.DialogBuilder

class NewTagDialog : HiltTagFragment() {

    var confirmed: Boolean = false

    override fun dismissDialog() {
        requireActivity().applyActivityOrientation()
        s(false, false)
    }

    val binding: DialogNameBinding by lazy { DialogNameBinding.inflate(layoutInflater) }

    override fun configureDialog(builder: DialogBuilder) {
        // Orientation stays locked while the dialog is open, and dismissDialog restores it through
        // applyActivityOrientation.
        requireActivity().lockCurrentOrientation()
        binding.editText.setHint(R.string.enter_tag)
        binding.toolbar.setText(R.string.new_tag)
        binding.editText.requestFocusWhenReady(requireActivity())
        binding.positive.setOnClickListener {
            // Empty or whitespace-only input becomes null and shakes the field instead of
            // confirming; "  work " becomes "work".
            val newText = binding.editText.text?.toString()?.takeIf {
                !it.isNullOrBlank()
            }?.trim()?.trim()
            if (newText != null) {
                // Set before the dialog closes, so it is already true when closing runs.
                confirmed = true
                s(false, false)
            } else binding.editText.errorAnimate()
        }
        binding.cancel.setOnClickListener {
            dismissDialog()
        }
        builder.setView(binding.root)
    }
}
