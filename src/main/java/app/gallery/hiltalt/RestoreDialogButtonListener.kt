package app.gallery.hiltalt

import android.view.View
import bundle.BundleUtils

class RestoreDialogButtonListener(private val dialog: RestoreDialogFragment, private val type: Int)
    : View.OnClickListener {

    override fun onClick(v: View?) {

        // Type 0 only calls s. Any other type first passes a fresh bundle to the parent fragment
        // manager's d0 under "allow_restore".
        when (type) {
            0 -> dialog.s(false, false)

            else -> {
                val result = BundleUtils.createBundle()
                dialog.getParentFragmentManager().d0(result, "allow_restore")
                dialog.s(false, false)
            }
        }
    }
}
