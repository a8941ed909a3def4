/*
 * Waits 500 ms, then publishes the path as the "folder_selected" fragment result and selects it in
 * the tree view, unless the flag is set or the scope is no longer active.
 */
package app.gallery.ui

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class FolderSelector(
    private val flag: Boolean,
    private val fragment: FolderSelectFragment,
    private val path: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        if (!flag && scope.isActive) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            fragment.requireActivity().supportFragmentManager.setFragmentResult(
                "folder_selected",
                bundleOf("path" to path)
            )
            // When treeView is null, the selection step is skipped without error.
            fragment.treeView?.select(path, null)
        }
    }
}
