/*
 * Sets the folder item's arrow invisible when the node's ensureLoaded call returns true, and
 * visible otherwise.
 */
package app.gallery2

import android.view.View
import app.tree.NodeView
import com.easy.apps.garbebex.databinding.FolderScanItemBinding

class ArrowVisibilityCoroutine(private val binding: FolderScanItemBinding, private val node: NodeView) {
    suspend operator fun invoke() {
        binding.arrow.visibility = if (node.data.ensureLoaded() as Boolean) View.INVISIBLE else View.VISIBLE
    }
}
