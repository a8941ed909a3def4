/*
 * Cluster-delete confirmation: it inflates the shared confirm layout and hands the binding to
 * ClusterDialogBinder in a lifecycleScope coroutine. DeleteClusterTask reads prefCluster and
 * cluster from this dialog, so prefCluster must be set before that task runs.
 */
package app.gallery.delete

import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import renmero.repo.pref_media_cache.PrefCluster
import com.easy.apps.garbebex.databinding.DialogConfirmBinding
import kotlinx.coroutines.launch

class DeleteClusterDialog : CacheFragmentBase() {

    lateinit var prefCluster: PrefCluster
    val cluster by lazy(androidx.lifecycle.e1_2(10, this))

    override fun configureDialog(builder: DialogBuilder) {
        with(DialogConfirmBinding.inflate(layoutInflater)) {
            lifecycleScope.launch(block = ClusterDialogBinder(this, this@DeleteClusterDialog))
            builder.setView(root)
        }
    }
}
