/*
 * Asks for the name of a new tag and sends it to the activity's fragment manager as the "new_tag"
 * result under "name". configureDialog locks the current screen orientation. Both buttons close
 * the dialog through dismiss, which applies the activity's orientation again.
 */
package app.rename

import androidx.core.os.bundleOf
import app.gallery.applyActivityOrientation
import app.gallery.errorAnimate
import app.gallery.lockCurrentOrientation
import app.gallery.requestFocusWhenReady
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogNameBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder

class NewTagDialog : HiltTagFragment() {

    /**
     * Set to true only just before a valid name is sent, and the cancel button leaves it false.
     */
    var confirmed: Boolean = false

    override fun dismiss() {
        requireActivity().applyActivityOrientation()
        super.dismiss()
    }

    /**
     * Inflated on first use, which is in configureDialog.
     */
    val binding: DialogNameBinding by lazy { DialogNameBinding.inflate(layoutInflater) }

    override fun configureDialog(builder: DialogBuilder) {
        requireActivity().lockCurrentOrientation()
        binding.editText.setHint(R.string.enter_tag)
        binding.toolbar.setText(R.string.new_tag)
        binding.editText.requestFocusWhenReady(requireActivity())
        binding.positive.setOnClickListener {
            // Blank input gives null and plays the error animation. Otherwise surrounding
            // whitespace is trimmed, e.g. "  work " becomes "work".
            val newText = binding.editText.text?.toString()?.takeIf {
                !it.isNullOrBlank()
            }?.trim()?.trim()
            if (newText != null) {
                confirmed = true
                requireActivity().supportFragmentManager.setFragmentResult("new_tag", bundleOf("name" to newText))
                dismiss()
            } else binding.editText.errorAnimate()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
        builder.setView(binding.root)
    }
}
