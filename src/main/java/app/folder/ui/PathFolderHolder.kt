/*
 * Holder for layouts that show a path: it writes date, file count and size into the info view and
 * a normalized display path into an optional path view. Example info: date, then ",  12 " plus the
 * files string, then ",  " and the size.
 */
package app.folder.ui

import android.widget.TextView
import app.fileops.PathUtils
import app.gallery.toDisplayPath
import app.media.list.FolderAdapter
import app.media.list.FolderItemListener
import renmero.items.Folder
import renmero.items.Item
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.holders.folder.FolderViewBinding
import app.util3.AndroidUtils

class PathFolderHolder(binding: FolderViewBinding, itemListener: FolderItemListener, adapter: FolderAdapter) : FolderViewHolder(binding, itemListener, adapter) {

    override fun bindFolder(folder: Folder) {
        super.bindFolder(folder)
        val dateModified = Item.dateModifiedFormatted(folder)
        binding.info.setText(dateModified + ",  " + folder.mediaCount + " " + AndroidUtils.getAppContext().getString(R.string.files) + ",  " + Item.sizeFormatted(folder.size))
        // Looked up by id at each bind. Layouts without R.id.path simply skip the path line.
        val pathTV = binding.root.findViewById<TextView?>(R.id.path)
        if (pathTV != null) {
            pathTV.text = PathUtils.normalizePath(folder.path).toDisplayPath()
        }
    }
}
