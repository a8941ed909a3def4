/*
 * Applies a cluster picked elsewhere to ClusterActivity, and re-sorts the list from the duplicates
 * sort popup. A fragment result is parsed and written to the activity, its title, both view-model
 * layers, their arguments and the intent, and then "update_all" is broadcast. A menu click sets
 * the inner view model's sort order and launches a refresh in that view model's scope.
 */
package app.gallery.ui2

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import renmero.items.Cluster
import app.folders.RefreshCoroutine
import app.gallery.sendBroadcast
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.ClusterActivity
import com.easy.apps.garbebex.databinding.ActivityFolderBinding
import kotlinx.coroutines.launch

/** Used in ClusterActivity */
class ClusterFolderListener(
    private val activity: ClusterActivity
) : PopupMenu.OnMenuItemClickListener, FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Both !! throw if the bundle has no "cluster" string or if Cluster.from cannot parse it,
        // so the sender must put a valid cluster string under that key.
        val cluster = Cluster.from(bundle.getString("cluster")!!)!!
        activity.cluster = cluster
        val binding: ActivityFolderBinding = activity.viewBinding
        binding.title.setText(activity.cluster.name)

        activity.viewModel.let {
            it.cluster = cluster
            it.viewModel.cluster = cluster
            it.arguments?.putString("cluster", cluster.toString())
        }
        activity.intent.putExtra("cluster", activity.cluster.toString())
        sendBroadcast("update_all")
    }


    override fun onMenuItemClick(item: MenuItem): Boolean {
        val sortMode = when (item.itemId) {
            // Only firstLarge maps to FirstLarge; every other item id falls back to FirstSmall.
            R.id.firstLarge -> ImageOrder.FirstLarge
            else -> ImageOrder.FirstSmall
        }
        val viewModel = activity.viewModel.viewModel
        viewModel.sortType = sortMode
        viewModel.viewModelScope.launch(block = RefreshCoroutine(viewModel))
        // Returning true tells the popup the click was handled.
        return true
    }

}
