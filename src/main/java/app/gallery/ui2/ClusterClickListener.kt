/*
 * Handles clicks on the cluster screen, with type choosing the action: 0 starts the search action
 * mode, 1 acts as Back, and any other value opens CoverActivity to pick a cover.
 */
package app.gallery.ui2

import android.content.Intent
import android.view.View
import com.easy.apps.garbebex.activity.ClusterActivity
import com.easy.apps.garbebex.activity.CoverActivity

class ClusterClickListener(private val activity: ClusterActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val searchController = activity.searchMenuPlugin
                searchController.actionMode = searchController.activity.startSupportActionMode(searchController.filterObserver)
            }

            1-> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else-> {
                val cluster = activity.cluster
                val intent = Intent(activity, CoverActivity::class.java)
                intent.action = Intent.ACTION_PICK
                // The cluster travels as its string form under group_item.
                intent.putExtra("group_item", cluster.toString())
                activity.startActivity(intent)
            }
        }
    }
}
