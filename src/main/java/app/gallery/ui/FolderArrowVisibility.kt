/*
 * Shows or hides a folder row's expand arrow according to the Boolean that the node's ensureLoaded
 * call returns.
 */
package app.gallery.ui

import android.view.View
import com.easy.apps.garbebex.databinding.FolderScanItemBinding
import kotlinx.coroutines.CoroutineScope
import app.tree.NodeView

class FolderArrowVisibility(private val binding: FolderScanItemBinding, private val node: NodeView) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val arrow = binding.arrow
        // The result must be a Boolean. True hides the arrow, false shows it, and any other type
        // throws ClassCastException.
        val hide = node.node.ensureLoaded() as Boolean
        // Leaf entries keep the arrow's space but do not show it.
        arrow.visibility = if (hide) View.INVISIBLE else View.VISIBLE
    }
}
