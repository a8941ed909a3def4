package app.gallery.hiltalt

import android.view.View
import bundle.BundleUtils

class RestoreAllDialogButtonListener(private val dialog: RestoreAllDialogFragment, private val type: Int) :
        View.OnClickListener {

    override fun onClick(v: View?) {

        // Type 0 only calls s. Any other type first passes a fresh bundle to the parent fragment
        // manager's d0 under "allow_restore_all".
        when (type) {
            0 -> dialog.s(false, false)

            else -> {
                val result = BundleUtils.createBundle()
                dialog.getParentFragmentManager().d0(result, "allow_restore_all")
                dialog.s(false, false)
            }
        }
    }
}
