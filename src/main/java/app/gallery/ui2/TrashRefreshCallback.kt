/*
 * Shows a progress dialog and launches trash work in the activity's lifecycle scope, with type
 * choosing it: 0 restores, 1 processes the current selection through loadTrashSelection, and 2 and
 * 3 first select everything and then do the same as 1 and 0.
 */
package app.gallery.ui2

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.easy.apps.garbebex.activity.TrashActivity
import kotlinx.coroutines.launch

class TrashRefreshCallback(private val activity: TrashActivity, private val type: Int) :
    androidx.fragment.app.m1_2 {
    override fun k(result: Bundle, requestKey: String) {
        when (type) {
            0 -> {
                activity.showProgressDialog()
                activity.lifecycleScope.launch {
                    restoreTrash(activity)
                }
            }

            1 -> {
                activity.showProgressDialog()
                activity.lifecycleScope.launch {
                    loadTrashSelection(activity)
                }
            }

            // Selecting all before loading makes the whole trash the selection that
            // loadTrashSelection reads.
            2 -> {
                activity.getTrashFragment().selectAll()
                activity.showProgressDialog()
                activity.lifecycleScope.launch {
                    loadTrashSelection(activity)
                }
            }

            else -> {
                activity.getTrashFragment().selectAll()
                activity.showProgressDialog()
                activity.lifecycleScope.launch {
                    restoreTrash(activity)
                }
            }
        }
    }
}
