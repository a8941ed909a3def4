/*
 * Base RecyclerView holder that shows a Folder in a FolderViewBinding according to the appearance
 * preferences. It handles the pin, empty label, name with search highlight, SD badge, excluded
 * icon, check mark, cover thumbnail and hidden dimming. Subclasses override bindFolder, call it
 * first, then fill in their own count or info views. The bound folder kept in folder is what the
 * click listener, updateSelection and FolderLongClickListener read later.
 */
package app.folder.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import app.filter.TextFilter
import app.media.SearchController
import app.media.list.FolderAdapter
import app.media.list.FolderItemListener
import app.util3.AndroidUtils
import renmero.items.Folder
import renmero.prefs.PrefAppearance
import renmero.prefs.PrefScanFolders
import androidx.recyclerview.widget.RecyclerView
import app.gallery.highlightTerm
import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.holders.folder.FolderViewBinding
import gallery.thumbnail.loadFileThumbnail
import gallery.thumbnail.loadFolderThumbnail
import java.io.File

abstract class FolderViewHolder(
    val binding: FolderViewBinding,
    val itemListener: FolderItemListener,
    val adapter: FolderAdapter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bindFolder, so clicks before binding do nothing.
     */
    var folder: Folder? = null

    /** A cover that fails to load leaves the cover empty rather than showing an old image. */
    private val coverLoaded: (Boolean) -> Any? = { loaded -> if (!loaded) binding.cover.setImageDrawable(null) }
    /**
     * Read once per holder. The cast requires the application context to be the App class.
     */
    val prefs: PrefAppearance = (AndroidUtils.getAppContext() as App).prefAppearance

    init {
        // A click hands the bound folder to the listener; before binding it does nothing.
        itemView.setOnClickListener { folder?.let { itemListener.onFolderClick(it) } }
    }

    open fun bindFolder(folder: Folder) {
        this.folder = folder

        binding.pinned.visibility = if (folder.pinned) View.VISIBLE else View.GONE
        // The empty label shows only when the folder is empty and also has no explicit cover path.
        binding.emptyTV.visibility = if (folder.isEmpty && folder.coverPath == null) View.VISIBLE else View.GONE

        // The highlight term is empty when names are hidden or the current search filter is not a
        // TextFilter.
        val filterText = if (prefs.folderDisplayName) {
            (SearchController.currentFilter as? TextFilter)?.searchText.orEmpty()
        } else ""

        if (prefs.folderDisplayName) {
            binding.nameTV.visibility = View.VISIBLE
            binding.nameTV.textSize = prefs.folderNameSize
            binding.nameTV.highlightTerm(folder.name, filterText)
        } else {
            binding.nameTV.visibility = View.GONE
        }

        val sdCard = binding.sdCardIcon
        val showSd = prefs.folderDisplaySd && folder.isOnSD
        if (showSd) {
            // The SD icon must already have layout params, otherwise this bind throws.
            val lp = sdCard.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            // Example: folderSdSize 16 at density 2.0 gives 32 px wide and 40 px tall.
            val sizePx = (prefs.folderSdSize * sdCard.context.resources.displayMetrics.density).toInt()
            lp.width = sizePx
            // The icon is taller than it is wide
            lp.height = (sizePx * 1.25f).toInt()
            sdCard.layoutParams = lp
        }
        sdCard.visibility = if (showSd) View.VISIBLE else View.GONE

        // With no PrefScanFolders instance, the excluded icon keeps whatever visibility it already
        // had. Otherwise it is hidden for trash or for paths the folders predicate accepts.
        PrefScanFolders.instance?.let { scan ->
            binding.tempShowExcludedIcon.visibility = if (folder.isTrash || scan.foldersData.pathPredicate(folder.path)) View.GONE else View.VISIBLE
        }

        updateSelection()

        // Cover priority: an explicit cover path first, then a blank cover for empty folders, then
        // a thumbnail of the first media item.
        this.folder?.let { f ->
            val coverPath = f.coverPath
            if (coverPath != null) {
                binding.cover.loadFileThumbnail(File(coverPath), coverLoaded)
            } else if (f.isEmpty) {
                binding.cover.setImageDrawable(null)
            } else {
                f.firstMedia?.let { m ->
                    binding.cover.loadFolderThumbnail(m, coverLoaded)
                }
            }
        }

        // Hidden folders get the black_30 color laid over the cover. Visible folders clear it, so
        // a recycled view loses the overlay.
        binding.cover.foreground = if (folder.isHidden) ColorDrawable(AndroidUtils.getAppContext().getColor(R.color.black_30)) else null
    }

    // The check mark is shown only in selection mode on the adapter's selected folder
    fun updateSelection() {
        // Paths are compared ignoring case. With no selected folder or no bound folder, the result
        // is false.
        val isCurrent = adapter.selectedFolder?.path?.equals(folder?.path, ignoreCase = true) == true
        val selectionMode = adapter.selectionMode
        binding.check.visibility = if (selectionMode && isCurrent) View.VISIBLE else View.GONE
    }
}
