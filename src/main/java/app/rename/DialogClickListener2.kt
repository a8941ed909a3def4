/*
 * Handles a RenameDialogFragment button click, with kind picking the action: 0 puts the dialog
 * into a busy state and launches createFolder with the typed name in the fragment's lifecycle
 * scope, and any other kind cancels.
 */
package app.rename

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DialogClickListener2(private val dialog: RenameDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // busy drops repeat taps until createFolder clears it on failure.
            0 -> if (!dialog.busy) {
                dialog.busy = true
                dialog.setInteractive(false)
                dialog.binding.cancel.isEnabled = false
                dialog.binding.positive.isEnabled = false
                dialog.binding.progressBar.visibility = View.VISIBLE
                dialog.binding.positive.setText("")

                val name = dialog.binding.editText.text.toString()
                dialog.lifecycleScope.launch {
                    createFolder(dialog, name)
                }
            }
            else -> if (!dialog.busy) dialog.onCancel()
        }
    }
}
