/*
 * Shows a folder picker as a lazily expanded tree rooted at internal storage and, if present, the
 * SD card. The TreeView calls back into this fragment: bindItem fills each recycled row, and
 * onNodeToggled keeps a single checked node. Each row shows file and folder counts plus a size
 * that are computed in the background and start only when the main thread goes idle. Its expand
 * arrow shows only after an IO check finds subfolders. Tapping a row expands it, and long-pressing
 * selects it and passes its path to FolderSelector. A new folder can be created under the selected
 * node, and that dialog's result refreshes the tree.
 */
package app.gallery.ui

import toast.ToastHelper
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import renmero.repo.pref_media_cache.PrefCreatedFoldersCache
import renmero.repo.pref_media_cache.PrefManualSortingFoldersCache
import android.os.Environment
import androidx.recyclerview.widget.ConcatAdapter
import app.fileops.MediaPathResolver
import app.gallery.BaseBindingFragment
import app.gallery.ui2.BaseGalleryActivity
import app.tree.DiffItem
import app.tree.NodeView
import app.treeview.IndentItemDecoration
import com.easy.apps.garbebex.databinding.FragmentFolderSingleSelectionBinding
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FileScanItemBinding
import dagger.hilt.android.AndroidEntryPoint
import app.clusters.HiddenFolderRepo
import app.rename.RenameDialogFragment
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import threading.MainLooperHolder
import app.treeview.TreeListener
import app.treeview.TreeView
import app.tree.FileNode

@AndroidEntryPoint
class FolderSelectFragment : BaseBindingFragment(BindingInflater(4)), TreeListener {

    // Nothing injects this fragment; the stores come from the host gallery activity.
    val hiddenFoldersCache: HiddenFolderRepo
        get() = (requireActivity() as BaseGalleryActivity).hiddenMediaSource

    val createdFoldersCache: PrefCreatedFoldersCache
        get() = (requireActivity() as BaseGalleryActivity).createdFoldersCache

    val manualSortingFoldersCache: PrefManualSortingFoldersCache
        get() = (requireActivity() as BaseGalleryActivity).manualSortingFoldersCache

    /**
     * Null until onViewCreated builds it, so every use goes through a safe call.
     */
    var treeView: TreeView? = null

    // Folder size scans, shared between rebinds of the same path
    val folderScanJobs = HashMap<String, Deferred<Long>>()
    /**
     * Filled by scanFolderContents once a size scan finishes, keyed by absolute path.
     */
    val folderAsyncSize = HashMap<String, Long>()

    // Pending per-row work, cancelled when the row is bound to another item
    private val rowScanJobs = HashMap<View, Job>()
    /**
     * Keyed by the row view, which the list recycles, so an entry always belongs to the item last
     * bound to that view.
     */
    private val rowArrowJobs = HashMap<View, Job>()

    /**
     * Clears the selection in both the full and the visible node lists, then checks only the
     * toggled node, so at most one node stays checked.
     */
    override fun onNodeToggled(
        item: NodeView,
        items: List<NodeView>,
        isChecked: Boolean,
    ) {
        // deselect all nodes in the tree
        treeView?.let { tree ->
            tree.allNodes.forEach { it.isSelected = false }
            tree.visibleNodes.forEach { it.isSelected = false }
        }
        treeView?.setNodesChecked(listOf(item), isChecked)
        treeView?.refresh()
    }

    override fun bindItem(
        holder: View,
        item: NodeView,
    ) {
        val binding = FileScanItemBinding.bind(holder)

        // Every node in this tree is expected to be a FileNode; any other node type throws
        // ClassCastException.
        val fileNode = item.node as FileNode
        val path = fileNode.file.absolutePath

        // The view may still have a scan pending for the item it showed before.
        rowScanJobs[holder]?.cancel()
        // Created lazily and started from a main-looper idle handler, so scans wait until the UI
        // is not busy. If the row is rebound first, the job is cancelled and start() does nothing.
        val scanJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
            scanFolderContents(
                folder = fileNode.file,
                folderPath = path,
                binding = binding,
            )
        }
        rowScanJobs[holder] = scanJob
        MainLooperHolder.mainLooper.queue.addIdleHandler {
            scanJob.start()
            // Returning false removes the idle handler after this single run.
            false
        }

        binding.name.text = fileNode.file.name
        // Hidden folders are drawn at half opacity, both name and icon.
        binding.name.alpha = if (isHiddenFolder(path)) 0.5f else 1f
        binding.folder.alpha = if (isHiddenFolder(path)) 0.5f else 1f
        // Reset first because a recycled view may still show the arrow of its previous folder.
        binding.arrow.visibility = View.INVISIBLE
        // the arrow is only shown for folders that contain subfolders
        rowArrowJobs[holder]?.cancel()
        rowArrowJobs[holder] = lifecycleScope.launch {
            val hasSubfolders = withContext(Dispatchers.IO) {
                // listFiles returns null for unreadable folders, which counts as having no
                // subfolders.
                fileNode.file.listFiles()?.any { it.isDirectory } == true
            }
            if (hasSubfolders) {
                binding.arrow.visibility = View.VISIBLE
            }
        }
        binding.arrow.rotation = if (item.isExpanded) 90f else 0f

        // Click listener for expanding/collapsing the folder
        holder.setOnClickListener {
            // The lambda flips the current expanded state, so each tap toggles.
            treeView?.setExpanded(item.nodeId) { !item.isExpanded }
        }

        // Marks this node selected without clearing others; returning true consumes the press so
        // the expand click does not also fire.
        holder.setOnLongClickListener {
            item.isSelected = true
            treeView?.refresh()
            // the chosen folder goes to the host as "folder_selected"
            lifecycleScope.launch { FolderSelector(false, this@FolderSelectFragment, path)(this) }
            true
        }

        // Both branches set the background so a recycled view never keeps the previous item's
        // highlight.
        if (item.isSelected) {
            binding.root.setBackgroundResource(R.drawable.bg_file_select)
        } else {
            binding.root.background = null
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            val binding = this as FragmentFolderSingleSelectionBinding
            // The roots are the internal storage and, when present, the SD card.
            val roots = ArrayList<DiffItem>()
            roots.add(FileNode(Environment.getExternalStorageDirectory(), viewLifecycleOwner))
            // An empty SD card path means no card, and no second root is added.
            MediaPathResolver.getSdCardRootPath().takeIf { it.isNotEmpty() }?.let { roots.add(FileNode(File(it), viewLifecycleOwner)) }
            // The indent is 16 dp in pixels, for example 32 px at density 2.0.
            val indent = (16 * resources.displayMetrics.density).toInt()
            // Not loaded whole at once: each folder loads its subfolders when it is opened.
            treeView = TreeView(
                viewLifecycleOwner, binding.recycler, R.layout.file_scan_item, IndentItemDecoration(indent), roots,
                this@FolderSelectFragment, false, Pair(ConcatAdapter.Config.DEFAULT, emptyList())
            )
        }

        // Starts as an empty job so the first result has something to cancel.
        var loadJob: Job = lifecycleScope.launch { }
        // Both the folder-selected result and the new-folder dialog result trigger the same
        // refresh.
        for (key in arrayOf("single_folder_selected", "folder_created_from_dialog_tree")) {
            // Registered on the child manager because the new-folder dialog is shown on
            // childFragmentManager and posts its result there.
            childFragmentManager.setFragmentResultListener(key, this) { _, _ ->
                loadJob.cancel()
                loadJob = lifecycleScope.launch { treeView?.refresh() }
            }
        }
    }

    fun openNewFolderDialog() {
        // Takes the first selected node in the full node list, not only among visible rows.
        val selectedFolder = treeView?.allNodes?.firstOrNull { it.isSelected }?.node as FileNode?
        // make sure that root directory is selected
        if (selectedFolder == null) {
            ToastHelper.makeText(requireContext(), R.string.select_parent_directory, 0).show()
            return
        }
        val dialog = RenameDialogFragment()
        // The dialog posts its result under result_key, the same key that the listener in
        // onViewCreated refreshes on.
        dialog.arguments = bundleOf(
            "parent_path" to selectedFolder.file.absolutePath,
            "result_key" to "folder_created_from_dialog_tree",
        )

        dialog.show(childFragmentManager, "new_folder")
    }

}
