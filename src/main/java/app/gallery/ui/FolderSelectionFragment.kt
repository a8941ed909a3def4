/*
 * Shows a checkable folder tree for choosing include or exclude folders and hands the checked set
 * back as a fragment result. bindItem sets up each row with a highlighted name, dimming for hidden
 * folders, a scan that starts once the main looper is idle, an expand arrow, and a checkbox that
 * turns indeterminate when a descendant is checked. Checkbox taps and tree toggles both go through
 * onItemChecked, which marks the node, refreshes the tree and then calls saveState. saveState
 * writes the nested flag and the checked node ids under keys chosen by isIncludeFolders.
 */
package app.gallery.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import renmero.items.FoldersData
import renmero.treeview.model.TreePath
import app.args.FragmentArgument
import app.callback.MultiCallback
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import threading.MainLooperHolder
import app.treeview.TreeListener
import app.treeview.TreeView
import app.tree.NodeView
import com.easy.apps.garbebex.databinding.FolderScanItemBinding
import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import java.io.File
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap

class FolderSelectionFragment : HiltFragmentBase(BindingInflater(1)), TreeListener {


    /**
     * Cleared in onDestroyView, and every use goes through a null-safe call, so once the view is
     * gone those calls do nothing.
     */
    var treeView: TreeView? = null
    val isIncludeFolders: Boolean by FragmentArgument.REQUIRED
    val foldersData: FoldersData by FragmentArgument.REQUIRED
    /**
     * Filled in onViewCreated from the include or exclude side of foldersData, and written back
     * out by saveState.
     */
    var nestedInclude = false
    private var reloadJob: Job? = null
    private var scanJob: Job? = null
    /**
     * Keyed by the row's view, so a recycled view keeps a handle only on the scan for the folder
     * it was last bound to.
     */
    private val rowScanJobs = HashMap<View, Job>()
    val childCache = HashMap<String, Deferred<CharSequence>>()
    val checkedCache = HashMap<String, Boolean?>()
    var searchQuery = ""
    val treePaths: List<TreePath> by FragmentArgument.REQUIRED
    private var selectable = true

    override fun bindItem(holder: View, node: NodeView) {
        val binding = FolderScanItemBinding.bind(holder)
        val path = node.node as TreePath
        binding.name.text = highlighted(path.name, searchQuery)
        // Folders that the media scan skips are drawn at half opacity, both the name and the
        // folder icon.
        binding.name.alpha = if (isHiddenFolder(path.path)) 0.5f else 1f
        binding.folder.alpha = if (isHiddenFolder(path.path)) 0.5f else 1f
        // A loader is queued on every bind and runs only when the main looper goes idle, so
        // binding itself stays quick.
        // A recycled row cancels the scan of its previous folder, so that scan cannot write here.
        rowScanJobs[holder]?.cancel()
        val rowScan = lifecycleScope.launch(start = CoroutineStart.LAZY) { FolderScanTask(File(path.path), this@FolderSelectionFragment, path.path, binding).run() }
        rowScanJobs[holder] = rowScan
        // Returning false removes the idle handler after its first run, so each bind starts its
        // row scan at most once.
        MainLooperHolder.mainLooper.queue.addIdleHandler {
            rowScan.start()
            false
        }
        lifecycleScope.launch {
            // The expand arrow is hidden when the folder has no children, and it is updated after
            // the lookup completes.
            binding.arrow.isInvisible = path.fetchChildren().isEmpty()
        }
        binding.arrow.rotation = if (node.isExpanded) 90f else 0f
        // A row tap expands or collapses the node.
        holder.setOnClickListener { treeView?.setExpanded(node.nodeId) { !node.isExpanded } }
        // The change listener is removed and selection uses a click listener, so setting isChecked
        // below does not call onItemChecked again.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.buttonIconDrawable = null
        // A fresh token per bind lets the asynchronous descendant check below tell whether the row
        // has been rebound in the meantime.
        val bindToken = Any()
        binding.checkbox.tag = bindToken
        // The state is set only when it differs; for example, an unchecked node whose recycled box
        // shows indeterminate is reset to unchecked here.
        if (binding.checkbox.checkedState != (if (node.checked) MaterialCheckBox.STATE_CHECKED else MaterialCheckBox.STATE_UNCHECKED)) {
            binding.checkbox.isChecked = node.checked
        }
        if (!node.checked) {
            treeView?.allNodes?.filter { it.checked }?.map { it.nodeId }?.let { checkedPaths ->
                lifecycleScope.launch {
                    // Marks a folder whose subfolders are partly selected
                    val hasCheckedChild = withContext(Dispatchers.Default) {
                        // The "/" suffix limits matches to real descendants: /a/b matches /a/b/c
                        // but not /a/bc.
                        checkedPaths.any { it.startsWith(path.path + "/") }
                    }
                    // The result is dropped when the tag no longer holds this bind's token,
                    // because the row now shows another folder.
                    if (hasCheckedChild && binding.checkbox.tag === bindToken) {
                        binding.checkbox.checkedState = MaterialCheckBox.STATE_INDETERMINATE
                    }
                }
            }
        }
        // The click fires after the box has toggled, so isChecked already holds the new state.
        binding.checkbox.setOnClickListener { onItemChecked(node, arrayListOf(), binding.checkbox.isChecked) }
    }

    override fun onNodeToggled(node: NodeView, children: List<NodeView>, checked: Boolean) = onItemChecked(node, arrayListOf(), checked)

    fun onItemChecked(node: NodeView, viewId: ArrayList<Any>, checked: Boolean) {
        this.treeView?.setNodesChecked(listOf(node), checked)
        // Refreshing rebinds the rows, so parent rows recompute their indeterminate marks against
        // the new checked set.
        this.treeView?.refresh()
        val binding = binding
        // Saving only runs while a binding exists, and any earlier save job is cancelled before a
        // new one is launched.
        if (binding != null) {
            reloadJob?.cancel()
            reloadJob = lifecycleScope.launch {
                saveState()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        treeView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nestedInclude = if (isIncludeFolders) {
            foldersData.nestedFoldersInclude
        } else {
            foldersData.nestedFoldersExclude
        }
        withBinding(MultiCallback(17, this@FolderSelectionFragment))
    }

    companion object {
        val fragmentFactory = BindingInflater(2)
    }


    /**
     * Reads treePaths on the IO dispatcher and assigns selectable on the main thread.
     */
    suspend fun loadVisibility() {
        val booleanValue = fetchTreePaths()
        withContext(Dispatchers.Main) {
            selectable = booleanValue
        }
    }

    private suspend fun fetchTreePaths(): Boolean {
        return withContext(Dispatchers.IO) {
            treePaths.isNotEmpty()
        }
    }

    /**
     * In include mode this writes nested_visible and visible_paths, and in exclude mode
     * nested_invisible and invisible_paths, to the activity's fragment manager under
     * folder_scan_selection_data. The path list is null when there is no treeView.
     */
    fun saveState() {
        val fm = requireActivity().supportFragmentManager
        val result = bundleOf()
        result.putBoolean(if (isIncludeFolders) "nested_visible" else "nested_invisible", nestedInclude)
        result.putStringArrayList(
            if (isIncludeFolders) "visible_paths" else "invisible_paths",
            treeView?.allNodes?.filter { it.checked }?.mapTo(ArrayList()) { it.nodeId }
        )
        fm.setFragmentResult("folder_scan_selection_data", result)
    }


}

/** name with the first case-insensitive match of query in bold (plain when query is empty). */
private fun highlighted(name: String, query: String): CharSequence {
    // Example: name "Camera" and query "me" give start 2, so characters 2 to 4 are bold; an empty
    // query yields -1 and returns the name unchanged.
    val start = if (query.isEmpty()) -1 else name.indexOf(query, ignoreCase = true)
    if (start < 0) return name
    return SpannableString(name).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** A folder the media scan skips: a hidden (dot) folder on the path or one with a .nomedia file. */
internal fun isHiddenFolder(path: String): Boolean =
    path.split('/').any { it.startsWith(".") } || File(path, ".nomedia").exists()
