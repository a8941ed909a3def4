/*
 * Handles clicks for NewTagDialog. Id 0 confirms once, locks the dialog and runs onConfirm with
 * the typed text in lifecycleScope. Any other id dismisses the dialog, but only before
 * confirmation.
 */
package app.rename

import android.view.View
import androidx.lifecycle.lifecycleScope

class InputClickListener(private val dialog: NewTagDialog, private val id: Int):
    View.OnClickListener {

    override fun onClick(v: View?) = when (id) {

        0 -> dialog.run {
            // The confirmed flag turns repeated taps into no-ops.
            if (!confirmed) {
                confirmed = true
                isCancelable = false
                binding.cancel.isEnabled = false
                binding.positive.isEnabled = false
                binding.progressBar.visibility = View.VISIBLE
                binding.positive.text = ""
                // The text is read before the keyboard is hidden and the coroutine is launched.
                val tag = binding.editText.text.toString()
                binding.editText.hideKeyboard()
                lifecycleScope.launchSafety {
                    onConfirm(
                        tag
                    )
                }
            }
        }


        else -> {
            // After confirmation, cancel taps do nothing.
            if (!dialog.confirmed) {
                dialog.dismiss()
            }
        }
    }
}
