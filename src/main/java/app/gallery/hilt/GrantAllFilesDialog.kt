/*
 * Builds the all-files access prompt from an inflated custom layout. Its OK and Cancel buttons
 * each get a DialogButtonListener: index 0 marks confirmation and index 1 cancellation.
 */
package app.gallery.hilt

import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogGrantAllFilesBinding

class GrantAllFilesDialog : InjectedFragment() {
    override fun configureDialog(builder: DialogBuilder) {
        val binding = DialogGrantAllFilesBinding.inflate(layoutInflater)
        builder.setView(binding.root)
            .setPositiveButton(R.string.ok, DialogButtonListener(index = 0, host = this))
            .setNegativeButton(R.string.cancel, DialogButtonListener(index = 1, host = this))
    }
}
