/*
 * Handles two callbacks for the folder picker screen: a menu item selection switches the view
 * pager page, and a fragment result records the chosen path and reveals the confirm button.
 */
package app.gallery.ui2

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.m1_2
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.FolderSelectActivity
import com.easy.apps.garbebex.databinding.ActivityFolderSelectBinding
import com.google.android.material.navigation.q_2

class FolderSelectCallbacks(private val activity: FolderSelectActivity) : q_2, m1_2 {

    /**
     * The folders item selects page 0, any other item selects page 1, and the selection is always
     * reported as handled.
     */
    override fun d(item: MenuItem): Boolean {
        if (item.itemId == R.id.folders) {
            activity.viewBinding.viewPager.e(0, true)
        } else {
            activity.viewBinding.viewPager.e(1, true)
        }
        return true
    }

    /**
     * The pendingTitle becomes null if the bundle has no "path"; tag is ignored.
     */
    override fun k(bundle: Bundle, tag: String) {
        activity.pendingTitle = bundle.getString("path")
        // Only a button that is not yet fully opaque is enabled and faded in, so repeated results
        // do not restart the animation.
        if (activity.viewBinding.confirmFolder.alpha != 1f) {
            activity.viewBinding.confirmFolder.isEnabled = true
            activity.viewBinding.confirmFolder.animate().alpha(1f).start()
        }
    }
}
