package app.gallery.ui

import a.toast
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import renmero.repo.pref_media_cache.PrefCreatedFoldersCache
import renmero.repo.pref_media_cache.PrefManualSortingFoldersCache
import ce.nodeListOf
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FileScanItemBinding
import dagger.hilt.android.AndroidEntryPoint
import app.clusters.HiddenFolderRepo
import app.clusters.MediaViewCache
import app.rename.RenameDialogFragment
import app.gallery.BindingFragment
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import threading.MainThread
import app.treeview.TreeListener
import app.treeview.TreeView
import app.tree.FileNode
import app.tree.TreeNode
import tc.ResultObserver

@AndroidEntryPoint
class FolderSelectFragment : BindingFragment<FileScanItemBinding>(FileScanItemBinding::inflate), TreeListener {

    @Inject
    lateinit var mediaViewCache: MediaViewCache

    @Inject
    lateinit var hiddenFoldersCache: HiddenFolderRepo

    @Inject
    lateinit var createdFoldersCache: PrefCreatedFoldersCache

    @Inject
    lateinit var manualSortingFoldersCache: PrefManualSortingFoldersCache

    var treeView: TreeView? = null

    // Folder size scans, shared between rebinds of the same path
    val folderScanJobs = HashMap<String, Deferred<Long>>()
    /**
     * Last completed size per path. Filled on Main, like folderScanJobs.
     */
    val folderAsyncSize = HashMap<String, Long>()

    override fun onItemsChanged(
        item: TreeNode<FileNode>,
        items: ArrayList<TreeNode<FileNode>>,
        isChecked: Boolean,
    ) {
        // deselect all nodes in the tree
        treeView?.let { tree ->
            tree.allNodes.forEach { it.isSelected = false }
            tree.hiddenNodes.forEach { it.isSelected = false }
        }
        treeView?.setNodesChecked(nodeListOf(item), isChecked)
        treeView?.refresh()
    }

    override fun bindItem(
        holder: View,
        item: TreeNode<FileNode>,
    ) {
        val binding = FileScanItemBinding.bind(holder)

        val fileNode = item.node as FileNode
        val path = fileNode.path

        // The scan waits until the main looper is idle so binding isn't delayed. Returning false
        // removes the handler after one run.
        MainThread.looper.queue.addIdleHandler {
            lifecycleScope.launch {
                scanFolderContents(
                    folder = File(fileNode.path),
                    folderPath = fileNode.path,
                    binding = binding,
                )
            }
            false
        }

        binding.name.text = fileNode.name
        // Name and folder icon are dimmed together to half opacity for such paths.
        binding.name.alpha = if (androidx.appcompat.app.a_2.x(path)) 0.5f else 1f
        binding.folder.alpha = if (androidx.appcompat.app.a_2.x(path)) 0.5f else 1f
        // Hidden first so a recycled row does not keep the arrow of its previous item.
        binding.arrow.visibility = View.INVISIBLE
        // the arrow is only shown for folders that contain subfolders
        lifecycleScope.launch {
            val hasSubfolders = withContext(Dispatchers.IO) {
                // listFiles returns null for unreadable paths, which counts as having no
                // subfolders.
                File((item.node as FileNode).path).listFiles()?.any { it.isDirectory } == true
            }
            if (hasSubfolders) {
                binding.arrow.visibility = View.VISIBLE
            }
        }
        // 90 degrees when expanded, 0 when collapsed.
        binding.arrow.rotation = if (item.isExpanded) 90f else 0f

        // Click listener for expanding/collapsing the folder
        holder.setOnClickListener {
            item.isExpanded = !item.isExpanded
            treeView?.refresh()
        }

        holder.setOnLongClickListener {
            // Returning true consumes the long press, so the click toggle does not also fire.
            item.isSelected = true
            treeView?.refresh()
            true
        }

        // Both branches set the background so a recycled row doesn't keep the highlight.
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

        useVB {
            treeView = TreeView(root, this@FolderSelectFragment)
        }

        // An empty placeholder job lets the first result cancel it without a null check. Each
        // result cancels any pending refresh, so only the latest refresh runs.
        var loadJob: Job = lifecycleScope.launch { }
        ResultObserver(
            lifecycle,
            arrayOf("single_folder_selected", "folder_created_from_dialog_tree"),
        ) { _, _ ->
            loadJob.cancel()
            loadJob = lifecycleScope.launch { treeView?.refresh() }
        }
    }

    fun openNewFolderDialog() {
        val selectedFolder = treeView?.getNodes()?.firstOrNull() as FileNode?
        // make sure that root directory is selected
        if (selectedFolder == null) {
            (context ?: se.t1_2.l()).toast(R.string.select_parent_directory, 0).show()
            return
        }
        val dialog = RenameDialogFragment()
        // The result key is one the observer in onViewCreated listens for, so the tree refreshes
        // on that result.
        dialog.arguments = bundleOf(
            "parent_path" to selectedFolder.path,
            "result_key" to "folder_created_from_dialog_tree",
        )

        dialog.show(childFragmentManager, "new_folder")
    }

}
