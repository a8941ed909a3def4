/*
 * Fills the shared confirm layout for deleting a cluster. It runs as a coroutine block launched by
 * DeleteClusterDialog, sets the delete texts, and gives ActionClickListener mode 0 to cancel and
 * mode 1 to positive.
 */
package app.gallery.delete

import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogConfirmBinding
import kotlinx.coroutines.CoroutineScope

class ClusterDialogBinder(private val binding: DialogConfirmBinding, private val owner: DeleteClusterDialog) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        binding.run {
            positive.setText(R.string.delete)
            text.setText(R.string.delete_collection)
            cancel.setOnClickListener(ActionClickListener(owner, 0))
            positive.setOnClickListener(ActionClickListener(owner, 1))
        }
    }
}
