package app.gallery.hiltalt

import android.view.View

class RestoreAllDialogButtonListener(private val dialog: RestoreAllDialogFragment, private val type: Int) :
        View.OnClickListener {

    override fun onClick(v: View?) {

        // Type 0 only dismisses. Any other type first posts a fresh bundle to the parent fragment
        // manager under "allow_restore_all".
        when (type) {
            0 -> dialog.dismiss()

            else -> {
                val result = android.os.Bundle()
                dialog.parentFragmentManager.setFragmentResult("allow_restore_all", result)
                dialog.dismiss()
            }
        }
    }
}
