/*
 * Handles a click in the add-text screen in one of two ways, fixed at construction: with
 * useKeyboard false it asks the activity's back dispatcher to go back, and otherwise it hides the
 * soft keyboard from the text field.
 */
package editor

import android.view.View
import app.util3.AndroidUtils
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding

class BackOrKeyboardClickListener(
    val useKeyboard: Boolean,
    val binding: FragmentEditAddTextBinding,
    val owner: ImageEditFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (useKeyboard) {
            false -> {
                owner.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                val editText = binding.editText
                AndroidUtils.hideKeyboard(editText)
            }
        }
    }
}
