/*
 * Handles both buttons of the rename dialog. They share its renaming flag, so a rename starts at
 * most once and cancel does nothing while one runs.
 */
package app.rename

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gallery.lockCurrentOrientation
import kotlinx.coroutines.launch

/**
 * Buttons of [RenameClusterDialog]: index 0 starts renaming, any other index cancels.
 */
class ButtonClickHandler(private val dialog: RenameClusterDialog, private val index: Int) :
	View.OnClickListener {
	override fun onClick(view: View?) {
		if (index == 0) {
			// The flag, the disabled buttons and the non-cancelable dialog together stop a second
			// tap from launching another rename coroutine.
			if (!dialog.renaming) {
				dialog.renaming = true
				dialog.isCancelable = false
				dialog.binding.cancel.isEnabled = false
				dialog.binding.positive.isEnabled = false
				dialog.binding.progressBar.visibility = View.VISIBLE
				dialog.binding.positive.text = ""
				val name = dialog.binding.editText.text.toString()
				dialog.requireActivity().lockCurrentOrientation()
				dialog.lifecycleScope.launch {
					RenameClusterCoroutine(dialog, name).invoke()
				}
			}
		} else {
			if (!dialog.renaming) dialog.dismiss()
		}
	}
}
