/*
 * A full-height bottom-sheet dialog that lets the user tick folders under the library path and
 * saves them to PrefScanFolders as either the included or the excluded scan folders. onViewCreated
 * loads the folder tree in a coroutine and builds a TreeView adapter with this fragment as its
 * listener. It pre-checks the stored paths plus folderPath. bindItem draws each row and sends
 * checkbox clicks to onFolderToggled, which updates the tree and then, after a 500 ms debounce,
 * syncs the select-all box and refreshes the bound rows. Confirm writes the choice; tapping the
 * toolbar dismisses without saving.
 */
package app.gallery2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogFolderTargetIncludeBinding
import com.easy.apps.garbebex.databinding.FolderScanItemBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import renmero.prefs.PrefScanFolders
import renmero.treeview.model.TreePath
import java.util.ArrayList
import java.util.HashMap

@AndroidEntryPoint
class FolderTargetDialogFragment :
    HiltViewBindingFragment<DialogFolderTargetIncludeBinding>(),
    TreeListener {

    @Inject
    lateinit var prefScanFolders: PrefScanFolders

    /**
     * Chooses which preference pair this dialog reads and writes: includedFolders with
     * nestedFoldersInclude, or excludedFolders with nestedFoldersExclude.
     */
    private val isIncludeFolders: Boolean by ArgsMap.args
    /**
     * This path is always added to the pre-checked set, and its row gets the highlighted
     * background.
     */
    private val folderPath: String by ArgsMap.args

    /**
     * Stays null until the tree finishes loading and again after onDestroyView, which is why
     * callers reach it through ?.
     */
    private var presenter: TreeView? = null

    @Inject
    lateinit var storeMediaSource: FolderStore

    /**
     * Holds the pending debounced sync; each toggle cancels the previous job, so only the last
     * toggle within 500 ms runs it.
     */
    private var loadJob: Job? = null
    /**
     * Set by loadSelectedPaths; the !! use in onViewCreated depends on that call finishing first.
     */
    private var checkedPaths: List<NodeView>? = null

    private val thumbCache = HashMap<Any, Any>()
    private val childCache = HashMap<Any, Any>()

    /**
     * Starts true and is set to false only for the duration of the programmatic writes to
     * selectAll.
     */
    private var ignoreCheckChanges = true

    override fun onResume() {
        super.onResume()
        setFragmentStatusBarColor(this)
        setFragmentNavBarColor(this, R.color.bg_main_bottom)
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.apply {
            findViewById<View>(R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                // A height of -1 (MATCH_PARENT) plus the expanded state makes the sheet open at
                // full screen height.
                it.updateLayoutParams { height = -1 }
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBackgroundGradient(view)
        binding.run {
            if (DeviceUtils.isAndroid11OrLater()) {
                dialog?.window?.setLayoutNoLimits()
                // On Android 11 and later the window has no layout limits, so the root's bottom
                // padding comes from the merged system-bar and IME insets.
                view.setRootInsetsListener { rawInsets ->
                    rawInsets.withInsets { bars, _, sumIme ->
                        val newInsets = RootViewHelper.mergeInsets(bars, sumIme)
                        root.updatePadding(bottom = newInsets.bottom)
                    }
                }
            }

            toolbar.setOnClickListener { dismiss() }
            toolbar.setTitle(if (isIncludeFolders) R.string.include_folders else R.string.exclude_folders)
            // Stores the nested-folders switch to the preference that matches the dialog mode,
            // then saves the ticked folders and closes.
            confirm.setOnClickListener {

                val nested = nestedFolders.isChecked
                if (isIncludeFolders) prefScanFolders.nestedFoldersInclude = nested
                else prefScanFolders.nestedFoldersExclude = nested

                saveSelectedFolders()
                dismiss()
            }

            nestedFolders.isChecked = if (isIncludeFolders) prefScanFolders.nestedFoldersInclude
            else prefScanFolders.nestedFoldersExclude
        }

        lifecycleScope.launch {
            val libPath = InternalStorage.libPath
            // Loads folders only, at unlimited depth, rooted at the library path.
            val folders = TreeView.loadFolders(
                rootPath = libPath,
                onlyFolders = true,
                maxDepth = Int.MAX_VALUE,
                presenter = "lib",
            )
            presenter = TreeView(viewType = R.layout.folder_scan_item, nodes = folders).apply {
                listener = this@FolderTargetDialogFragment
            }
            binding.recycler.adapter = presenter
            loadSelectedPaths()
            // Ticks the tree nodes whose ids appear in the stored selection.
            presenter?.setNodesChecked(checkedPaths!!.map { it.nodeId }, true)
            presenter?.refresh()

            ignoreCheckChanges = false
            // Sets selectAll programmatically, with ignoreCheckChanges false only for this single
            // write.
            binding.selectAll.isChecked = queryAllChecked()
            ignoreCheckChanges = true
            updateSelectAllState()
        }
    }

    private suspend fun loadSelectedPaths() {
        // Keeps only the store's folder paths that are also in the relevant preference set; for
        // example, with folderPaths {/a, /b} and includedFolders {/b, /c}, include mode keeps
        // {/b}.
        val selectedPaths = storeMediaSource.dataFlow.state.value.folderPaths
            .asSequence()
            .filter {
                if (isIncludeFolders) prefScanFolders.includedFolders.contains(it)
                else prefScanFolders.excludedFolders.contains(it)
            }
            .toMutableSet()
        // Adds folderPath so the folder the dialog was opened for is always pre-checked, even if
        // it was never stored.
        selectedPaths.add(folderPath)
        checkedPaths = TreePath.buildTree(selectedPaths)
    }

    override fun bindItem(itemView: View, item: NodeView) {
        val itemBinding = FolderScanItemBinding.bind(itemView)
        val treePath = item.node as TreePath

        val isCurrentItem = folderPath == item.nodeId
        if (isCurrentItem) {
            itemBinding.root.setBackgroundResource(R.drawable.bg_file_select)
        } else {
            itemBinding.root.background = null
        }
        itemBinding.name.text = treePath.name
        itemBinding.name.alpha =
            if (isHiddenPath(treePath.path)) 0.5f else 1f
        itemBinding.folder.alpha =
            if (isHiddenPath(treePath.path)) 0.5f else 1f

        // Load the folder thumbnail once the main thread is idle
        mainLooper.queue.addIdleHandler {
            if (isAdded) {
                itemBinding.icon.loadThumb2(treePath, viewLifecycleOwner)
            }
            false
        }

        // hasChildren is suspending, so the arrow becomes visible only once the call returns.
        lifecycleScope.launch {
            val hasChildren = item.hasChildren()
            itemBinding.arrow.isVisible = hasChildren
        }

        itemBinding.arrow.rotation = if (item.isExpanded) 90f else 0f
        itemView.setOnClickListener { presenter?.toggleExpand(item) }

        // Clears any old change listener before the programmatic update, because this row view may
        // be recycled.
        itemBinding.checkbox.setOnCheckedChangeListener(null)
        itemBinding.checkbox.buttonIconDrawable = null
        if (itemBinding.checkbox.isChecked != item.isSelected) {
            itemBinding.checkbox.isChecked = item.isSelected
        }

        if (!item.isSelected && presenter != null) {
            // Takes a snapshot of all node ids on the main thread before the scan moves to the IO
            // dispatcher.
            val visitedPaths = presenter!!.getNodeIds().map { it.path }
            lifecycleScope.launch {
                itemBinding.checkbox.isChecked = withContext(Dispatchers.IO) {
                    // This means an unselected row shows as checked when some other node path
                    // starts with its id, for example /a when /a/b exists. The result lands
                    // asynchronously.
                    visitedPaths.any { it != item.nodeId && it.startsWith(item.nodeId) }
                }
            }
        }

        // Uses a click listener rather than a checked-change listener, so the programmatic
        // isChecked writes above never start a toggle.
        itemBinding.checkbox.setOnClickListener {
            val isChecked = itemBinding.checkbox.isChecked
            onFolderToggled(item, item.expandedSubtree, isChecked)
        }
    }

    override fun onFolderToggled(folder: NodeView, subtree: ArrayList<NodeView>, checked: Boolean) {
        // Applies the new check state to the folder and every id in its subtree, then redraws the
        // tree.
        presenter?.setNodesChecked(folder.getSubtreeIds(), checked)
        presenter?.refresh()

        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Debounces the sync so that fast successive toggles cause one select-all check and
            // one row refresh.
            delay(500)

            // Keep the select-all box in sync without firing its listener
            if (binding.selectAll.isChecked) {
                // Writes selectAll only when its current state differs from queryAllChecked.
                if (queryAllChecked().not()) {
                    ignoreCheckChanges = false
                    binding.selectAll.isChecked = false
                    ignoreCheckChanges = true
                }
            } else {
                if (queryAllChecked()) {
                    ignoreCheckChanges = false
                    binding.selectAll.isChecked = true
                    ignoreCheckChanges = true
                }
            }

            updateSelectAllState()

            // Let the bound rows refresh their check state
            val recycler = binding.recycler
            val adapter = recycler.adapter
            if (adapter != null) {
                if (adapter is TrackingAdapter) {
                    for (holder in adapter.boundHolders) {
                        (holder as? RefreshableHolder)?.refresh()
                    }
                } else if (adapter is ViewBindingAdapter) {
                    for (holder in adapter.boundHolders) {
                        (holder as? RefreshableHolder)?.refresh()
                    }
                } else {
                    val manager = recycler.layoutManager as? LinearLayoutManager
                    if (manager != null) {
                        // Adapters that do not track holders get a refresh over the visible range,
                        // widened by one row before it; for example, first visible 5, last visible
                        // 12 and 100 items give first 4 and count 9, so positions 4 to 12.
                        val first = maxOf(0, manager.findFirstVisibleItemPosition() - 1)
                        val count = minOf(adapter.itemCount, manager.findLastVisibleItemPosition() + 1) - first
                        for (i in 0 until count) {
                            (recycler.findViewHolderForAdapterPosition(i + first) as? RefreshableHolder)?.refresh()
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches the select-all label to "deselect all" when queryAllChecked is true, and to "select
     * all" otherwise.
     */
    private suspend fun updateSelectAllState() {
        val allChecked = queryAllChecked()
        withContext(Dispatchers.Main) {
            binding.selectAll.run {
                setText(
                    if (allChecked) R.string.deselect_all
                    else R.string.select_all
                )
            }
        }
    }

    /**
     * Computes the state on the IO dispatcher from countStates through CountTreePathsCoroutine.
     */
    private suspend fun queryAllChecked(): Boolean = withContext(Dispatchers.IO) {
        CountTreePathsCoroutine(countStates())
    }

    private fun saveSelectedFolders() {
        // Saves both checked and partially checked nodes, so the ancestors of a ticked folder are
        // stored too. If the tree never loaded, an empty set is stored.
        val checkedFolders = presenter?.getTreeNodes()
            ?.filter { it.selectionState == Tristate.CHECKED || it.selectionState == Tristate.PARTIAL }
            ?.map {
                it.nodeId // Use full paths
            }?.toMutableSet() ?: emptySet()

        val prefScanFolders = prefScanFolders
        if (isIncludeFolders) {
            prefScanFolders.includedFolders = checkedFolders
        } else {
            // Removes any included folder from the excluded set, so a folder in both stays
            // included; for example, included {/a} with checked {/a, /b} stores excluded {/b}.
            prefScanFolders.excludedFolders =
                checkedFolders.minus(prefScanFolders.includedFolders)
        }
    }

    companion object
}
