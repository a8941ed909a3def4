/*
 * Suspends until the folder size text is ready, shows it on the scan item, passes the size and
 * progress views to two helpers, and then sets the item's selectionCache entry to null.
 */
package app.gallery2

import com.easy.apps.garbebex.databinding.FolderScanItemBinding
import kotlinx.coroutines.Deferred

internal suspend fun FolderFragment.bindFolderScanItem(
    bindingFolderScanItem: FolderScanItemBinding,
    sizeText: Deferred<String>,
    itemPath: String,
) {
    bindingFolderScanItem.size.text = sizeText.await()
    com.bumptech.glide.d_2.n(bindingFolderScanItem.size)
    com.bumptech.glide.d_2.l(bindingFolderScanItem.progress)
    selectionCache[itemPath] = null
}
