package app.gallery.hiltalt

import android.view.View
import androidx.core.os.bundleOf

class RestoreDialogButtonListener(private val dialog: RestoreDialogFragment, private val type: Int)
    : View.OnClickListener {

    override fun onClick(v: View?) {

        // Type 0 only dismisses. Any other type first posts an empty fragment result under
        // "allow_restore" to the parent fragment manager.
        when (type) {
            0 -> dialog.dismiss()

            else -> {
                val result = bundleOf()
                dialog.getParentFragmentManager().setFragmentResult("allow_restore", result)
                dialog.dismiss()
            }
        }
    }
}
