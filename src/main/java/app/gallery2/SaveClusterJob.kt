/*
 * Saves the cluster edited in CreateClusterDialog. It checks the name, copies the type checkboxes
 * and the comma-separated name and extension filters into fragment.cluster, and stores the cluster
 * through prefCluster. It then posts the cluster as an update_cluster fragment result, logs a
 * create or update event, and dismisses the dialog. A name that fails validation stops it before
 * anything is changed.
 */
package app.gallery2

import androidx.core.os.bundleOf
import renmero.items.Cluster
import renmero.items.Media
import app.gallery.logEvent
import app.gallery.ItemType
import com.easy.apps.garbebex.databinding.DialogCreateClusterBinding
import kotlinx.coroutines.CoroutineScope

class SaveClusterJob(
    private val cluster: Cluster.CustomCluster?,
    private val name: String,
    private val fragment: CreateClusterDialog,
    private val binding: DialogCreateClusterBinding,
    private val isNew: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An unchanged name needs no new validation
        val isNameUnchanged = cluster != null && cluster.name == name
        // When cluster is null, as for a new cluster, the name is always validated.
        if (!isNameUnchanged && !(fragment.nameValidator.isValidName(name, ItemType.CLUSTER))) {
            return
        }

        // If no box is checked, types becomes an empty list.
        fragment.cluster.types = (mutableListOf<Media.Type>().apply {
            if (binding.checkboxImage.isChecked) add(Media.Type.IMAGE)
            if (binding.checkboxVideo.isChecked) add(Media.Type.VIDEO)
            if (binding.checkboxAudio.isChecked) add(Media.Type.AUDIO)
        })

        fragment.cluster.mediaNameFilters = (mutableListOf<String>().apply {
            // A blank field yields an empty list; a field holding " a, ,b " yields ["a", "b"],
            // because parts are trimmed and blank ones dropped.
            binding.nameFilterEditText.text?.toString().orEmpty()
                .split(',')
                .forEach { name ->
                    if (name.trim().isNotBlank()) {
                        add(name.trim())
                    }
                }
        })

        fragment.cluster.extensions = (mutableListOf<String>().apply {
            binding.extFilterEditText.text?.toString().orEmpty()
                .split(',')
                .forEach { ext ->
                    if (ext.trim().isNotBlank()) {
                        add(ext.trim())
                    }
                }
        })

        fragment.cluster.name = name
        fragment.prefCluster.add(fragment.cluster)

        // The cluster is sent as its toString() text under the key "cluster", so listeners receive
        // that string rather than the object.
        fragment.parentFragmentManager.setFragmentResult(
            "update_cluster",
            bundleOf("cluster" to fragment.cluster.toString()),
        )

        if (isNew) {
            logEvent("create_new_cluster: $name")
        } else {
            logEvent("update_cluster: $name")
        }

        fragment.dismiss()
    }
}
