package app.gallery.ui

import kotlinx.coroutines.CoroutineScope
import treeview.TreeItem

/**
 * Reloads the children of the given tree item when run.
 */
class CacheRefresh(private val source: TreeItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.loadChildren()
    }
}
