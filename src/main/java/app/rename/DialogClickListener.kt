/*
 * Handles both buttons of the folder rename dialog, chosen by kind: 0 starts a rename and any
 * other value dismisses. Starting a rename locks the dialog and the screen orientation, then hands
 * the typed name to RenameFolderCoroutine. That coroutine either finishes the rename or restores
 * the controls.
 */
package app.rename

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gallery.lockActivityOrientation
import kotlinx.coroutines.launch

class DialogClickListener(private val kind: Int, private val dialog: RenameFolderDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The renaming flag turns repeated taps into no-ops until the coroutine clears it
                // after a rejected name.
                if (!dialog.renaming) {
                    dialog.renaming = true
                    dialog.isCancelable = false
                    dialog.binding.cancel.isEnabled = false
                    dialog.binding.positive.isEnabled = false
                    dialog.binding.progressBar.visibility = View.VISIBLE
                    dialog.binding.positive.text = ""
                    val name = dialog.binding.editText.text.toString()
                    dialog.requireActivity().lockActivityOrientation()
                    dialog.lifecycleScope.launch {
                        RenameFolderCoroutine(dialog, name).invoke(this)
                    }
                }
            }
            else -> if (!dialog.renaming) dialog.dismiss()
        }

    }
}
