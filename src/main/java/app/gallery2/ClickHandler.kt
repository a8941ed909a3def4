/*
 * Routes a click to one of two actions chosen by type. Type 0 reads the name from a create-cluster
 * dialog and launches SaveClusterJob in that dialog's lifecycle scope. Any other type asks a
 * DeleteOneMediaDialog to delete a media item. The untyped subject, host and item are cast to the
 * classes each branch expects.
 */
package app.gallery2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.delete.DeleteOneMediaDialog
import renmero.items.Cluster
import renmero.items.Item
import renmero.items.Media
import com.easy.apps.garbebex.databinding.DialogCreateClusterBinding
import kotlinx.coroutines.launch

class ClickHandler(private val subject: Any?, private val host: Any?, private val item: Item?, private val isBottomSheet: Boolean, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val binding = subject as DialogCreateClusterBinding
                val fragment = host as CreateClusterDialog
                // A null text becomes an empty name instead of failing.
                val name = binding.nameEdittext.text?.toString().orEmpty()
                val cluster = item as Cluster.CustomCluster?
                fragment.lifecycleScope.launch { SaveClusterJob(cluster, name, fragment, binding, isBottomSheet).invoke(this) }
            }
            else -> {
                (subject as DeleteOneMediaDialog).deleteMedia(item as Media, host as BaseGalleryActivity, isBottomSheet)
            }
        }
    }
}
