/*
 * Click handler for the add-text field. Mode 0 hides the soft keyboard from it, and every other
 * mode clears its text, which also notifies any attached text watchers.
 */
package editor

import android.view.View
import app.util3.AndroidUtils
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding

class TextFieldClickListener(
    val binding: FragmentEditAddTextBinding,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val editText = binding.editText
                AndroidUtils.hideKeyboard(editText)
            }

            else -> {
                binding.editText.setText("")
            }
        }
    }
}
