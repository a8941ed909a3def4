/*
 * A dialog fragment wraps ColorPickerView. showColorPicker stores the start color and result key
 * as arguments. Every color change is posted at once through result(key, color), not only when OK
 * is pressed, and the OK button goes to DialogClickListener with id 1.
 */
package app.rename

import app.gallery.BaseAlertDialogFragment
import android.app.Dialog
import android.graphics.Color.BLACK
import android.os.Bundle
import com.easy.apps.garbebex.R
import com.jaredrummler.android.colorpicker.ColorPickerView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import dialogs.DialogClickListener

class ColorPickerDialogFragment: BaseAlertDialogFragment() {

    companion object {
        /** Shows the picker starting at [color]; every change is posted as fragment result [key]. */
        fun showColorPicker(color: Int, fm: FragmentManager, key: String) {
            ColorPickerDialogFragment().apply {
                arguments = bundleOf("color" to color, "argumentKey" to key)
            }.show(fm, key)
        }
    }


    /**
     * Black is used when no "color" argument was given.
     */
    private val color by argument(BLACK)

    /**
     * Results go to "color_select" when no key argument is present.
     */
    private val argumentKey by argument("color_select")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 16 dp of padding on every side of the picker.
        val dp = dp(16)
        val alertBuilder = DialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded)
            .setPositiveButton(R.string.ok, DialogClickListener(1, this))
        ColorPickerView(requireContext(), null).apply {
            setColor(color)
            setPadding(dp, dp, dp, dp)
            setOnColorChangedListener {
                result(argumentKey, it)
            }
            // This return leaves onCreateDialog from inside apply with the built dialog.
            return alertBuilder
                .setView(this)
                .create()
        }
    }
}
