/*
 * Handles a long press on a folder item. In selection mode it reports the folder and its cover
 * view to the item listener; otherwise it submits a TaskRunnable built with the code 7 to the
 * adapter's supplier.
 */
package app.folder.ui

import android.view.View
import app.media.list.FolderAdapter
import app.media.list.FolderItemListener
import app.tasks.TaskRunnable
import com.easy.apps.garbebex.holders.folder.FolderViewBinding

class FolderLongClickListener(
    val holder: MediaCountFolderHolder,
    val adapter: FolderAdapter,
    val itemListener: FolderItemListener,
    val binding: FolderViewBinding
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Before the holder has a folder bound, the press is not consumed, so the default
        // long-press handling goes ahead.
        val folder = holder.folder ?: return false
        if (adapter.selectionMode) {
            itemListener.onFolderSelected(folder, binding.cover)
        } else {
            val task = TaskRunnable(itemListener, folder, binding, 7)
            adapter.supplier.submit(task)
        }
        return true
    }
}
