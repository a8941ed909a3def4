package app.rename

import renmero.items.Cluster
import com.easy.apps.garbebex.databinding.DialogNameBinding

/**
 * Lazy values of [RenameClusterDialog]: the cluster argument for index 0, the inflated binding otherwise.
 */
class DialogSupplier(private val dialog: RenameClusterDialog, private val index: Int) : () -> Any {
    /**
     * Every call builds a new value; index 0 throws if the "cluster" argument is missing or
     * unparsable.
     */
    override fun invoke(): Any =
        when (index) {
            0 -> {
                val cluster = dialog.requireArguments().getString("cluster")!!
                Cluster.from(cluster)!!
            }
            else -> DialogNameBinding.inflate(dialog.layoutInflater)
        }
}
