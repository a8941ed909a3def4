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
import app.gallery2.MediaIdleLoader
import threading.MainLooperHolder
import app.treeview.TreeListener
import app.treeview.TreeView
import app.tree.NodeView
import com.easy.apps.garbebex.databinding.FolderScanItemBinding
import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap

/**
 * Shows the folder tree for either the include or the exclude list, chosen by isIncludeFolders,
 * and reports the checked paths back to the activity as a fragment result.
 */
class FolderSelectionFragment : HiltFragmentBase<FragmentFolderSelectionBinding>(BindingInflater(1)), TreeListener {


    var treeView: TreeView<TreePath>? = null
    private val isIncludeFolders: Boolean by FragmentArgument.REQUIRED
    private val foldersData: FoldersData by FragmentArgument.REQUIRED
    private var nestedInclude = false
    private var reloadJob: Job? = null
    private var scanJob: Job? = null
    private val childCache = HashMap<TreePath, List<TreePath>>()
    private val checkedCache = HashMap<String, Boolean>()
    var searchQuery = ""
    private val treePaths: List<TreePath> by FragmentArgument.REQUIRED
    private var selectable = true

    override fun bind2(holder: View, node: NodeView) {
        val binding = FolderScanItemBinding.bind(holder)
        val path = node.value as TreePath
        c4_2.H(binding.name, path.name, searchQuery)
        binding.name.alpha = if (androidx.appcompat.app.a_2.x(path.path)) 0.5f else 1f
        binding.folder.alpha = if (androidx.appcompat.app.a_2.x(path.path)) 0.5f else 1f
        // A loader is queued on every bind and runs only when the main looper goes idle, so
        // binding itself stays quick.
        MainLooperHolder.looper.queue.addIdleHandler(MediaIdleLoader(this@FolderSelectionFragment, path, binding, 2))
        lifecycleScope.launch {
            binding.arrow.isInvisible = node.children.isEmpty()
        }
        binding.arrow.rotation = if (node.isExpanded) 90f else 0f
        holder.setOnClickListener(ItemClickListener(node, this@FolderSelectionFragment))
        // Clear the listener first so a recycled holder's old listener cannot fire while this
        // node's state is restored.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.buttonIconDrawable = null
        // Assign only on a real change, so a rebind does not toggle the box again.
        if (binding.checkbox.isChecked != node.isChecked) {
            binding.checkbox.isChecked = node.isChecked
        }
        // Only unchecked nodes can show the partly selected state; a checked node keeps its plain
        // checked mark.
        if (!node.isChecked) {
            // The checked paths are copied on the main thread before the scan moves to
            // Dispatchers.Default.
            treeView?.getNodeIds()?.map { it.path }?.let { checkedPaths ->
                lifecycleScope.launch {
                    // Marks a folder whose subfolders are partly selected
                    val hasCheckedChild = withContext(Dispatchers.Default) {
                        // The trailing "/" keeps siblings apart: "/a/bc" does not count as a child
                        // of "/a/b".
                        checkedPaths.any { it.startsWith(path.path + "/") }
                    }
                    if (hasCheckedChild) {
                        binding.checkbox.checkedState = MaterialCheckBox.STATE_INDETERMINATE
                    }
                }
            }
        }
        binding.checkbox.setOnClickListener(ItemClickListener(this@FolderSelectionFragment, node))
    }

    override fun onItemChecked(node: NodeView, viewId: ArrayList<Any>, checked: Boolean) {
        this.treeView?.setNodesChecked(listOf(node), checked)
        this.treeView?.refresh()
        val binding = binding
        // After the view is gone, there is no save.
        if (binding != null) {
            // Only the newest toggle's save runs; a save that has not started yet is cancelled.
            reloadJob?.cancel()
            reloadJob = lifecycleScope.launch {
                saveState()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, saveState writes null in place of the path list.
        treeView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pick the nested flag that matches the mode, so include and exclude each keep their own
        // setting.
        nestedInclude = if (isIncludeFolders) {
            foldersData.nestedFoldersInclude
        } else {
            foldersData.nestedFoldersExclude
        }
        runWhenAttached(MultiCallback(17, this@FolderSelectionFragment))
    }

    companion object {
        val fragmentFactory = BindingInflater(2)
    }


    suspend fun loadVisibility() {
        val booleanValue = fetchTreePaths()
        withContext(Dispatchers.Main) {
            // Set on Main; it is true only when treePaths is non-empty.
            selectable = booleanValue
        }
    }

    private suspend fun fetchTreePaths(): Boolean {
        return withContext(Dispatchers.IO) {
            treePaths.isNotEmpty()
        }
    }

    fun saveState() {
        val fm = requireActivity().supportFragmentManager
        val result = bundleOf()
        // The keys depend on the mode, so both screens can post under one request key without
        // overwriting each other.
        a4_2.u(result, if (isIncludeFolders) "nested_visible" else "nested_invisible", nestedInclude)
        a4_2.u(
            result,
            if (isIncludeFolders) "visible_paths" else "invisible_paths",
            treeView?.getNodeIds()?.map { it.path }
        )
        fm.setFragmentResult("folder_scan_selection_data", result)
    }


}
