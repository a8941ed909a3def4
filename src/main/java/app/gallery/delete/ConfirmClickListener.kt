/*
 * Click handler for DeleteAllTrashDialog. Mode 0 only dismisses; any other mode first posts an
 * empty "allow_delete_all" result to the parent fragment manager, then dismisses.
 */
package app.gallery.delete

import android.view.View

class ConfirmClickListener(private val fragment: DeleteAllTrashDialog, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                val bundle = android.os.Bundle()
                fragment.parentFragmentManager.setFragmentResult("allow_delete_all", bundle)
                fragment.dismiss()
            }
        }
    }
}
