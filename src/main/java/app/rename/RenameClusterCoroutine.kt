/*
 * Completes a cluster rename started by RenameClusterDialog. If the validator accepts the name,
 * the cluster is renamed, stored through prefCluster and published in string form as the
 * "cluster_renamed" fragment result, and then the dialog closes. Otherwise every control locked at
 * the start is re-enabled so the user can edit the name and retry.
 */
package app.rename

import android.view.View
import app.gallery.ItemType
import app.gallery.applyActivityOrientation
import app.gallery.hideKeyboard
import com.easy.apps.garbebex.R

class RenameClusterCoroutine(
    private val dialog: RenameClusterDialog,
    private val clusterName: String
) {
    suspend fun invoke() {
        if (dialog.nameValidator.validate(clusterName, ItemType.CLUSTER)) {
            dialog.binding.editText.hideKeyboard()
            val cluster = dialog.cluster
            cluster.name = clusterName
            dialog.prefCluster.add(cluster)
            dialog.requireActivity().supportFragmentManager.setFragmentResult(
                "cluster_renamed",
                androidx.core.os.bundleOf("cluster" to cluster.toString())
            )
            dialog.requireActivity().applyActivityOrientation()
            dialog.dismiss()
        } else {
            // Clearing renaming lets the positive button start another attempt.
            dialog.renaming = false
            dialog.isCancelable = true
            dialog.requireActivity().applyActivityOrientation()
            dialog.binding.cancel.isEnabled = true
            dialog.binding.positive.isEnabled = true
            dialog.binding.progressBar.visibility = View.GONE
            dialog.binding.longTimeMessage.visibility = View.GONE
            dialog.binding.positive.setText(R.string.ok)
        }
    }
}
