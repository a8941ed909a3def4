/*
 * Keeps one flat list of every loaded node and a second list of the nodes shown, and pushes copies
 * of the shown list to the adapter. Construction starts loadJob, which runs setupTree. Filtering,
 * checking and selection wait for that job before they touch the lists. A filter rebuilds the
 * shown list from the nodes that match. Checking a node also checks every node whose parent path
 * holds its id.
 */
package app.treeview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.tree.DiffItem
import app.tree.NodeView

import androidx.recyclerview.widget.ConcatAdapter
import ui.listadapter.MediaAdapter as TreeAdapter

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TreeView(
    val lifecycleOwner: LifecycleOwner,
    view: RecyclerView,
    layoutId: Int,
    brushType: IndentItemDecoration,
    list: ArrayList<DiffItem>,
    val options: TreeListener,
    val animated: Boolean,
    pair: Pair<ConcatAdapter.Config, List<RecyclerView.Adapter<*>>>
){
    var adapter: TreeAdapter? = null
    var expandListener: () -> Unit = { }
    var filterPredicate: suspend (DiffItem) -> Boolean = { true }
    val allNodes = ArrayList<NodeView>()
    val visibleNodes = ArrayList<NodeView>()
    val initialized = true
    /**
     * Holds an empty launched job until init replaces it with the job that runs setupTree, which
     * the waiting methods rely on.
     */
    var loadJob: Job = lifecycleOwner.lifecycleScope.launch { }
    init {
        loadJob = lifecycleOwner.lifecycleScope.launch {
            setupTree(ArrayList(), this@TreeView, list, view, pair, layoutId, options, brushType)
        }
    }
    var updates: Job = lifecycleOwner.lifecycleScope.launch { }

    suspend fun filterNodes(predicate: suspend (DiffItem) -> Boolean){
        // Wait until the initial load has finished.
        suspendCoroutine<Unit> { continuation ->
            loadJob.invokeOnCompletion { continuation.resume(Unit) }
        }
        filterPredicate = predicate
        val matches = allNodes.filter { predicate(it.node) }
        visibleNodes.clear()
        visibleNodes.addAll(matches)
        for (match in matches) {
            // Ancestors of a visible node are shown expanded.
            for (parentId in match.parentNodeIds) {
                // Only ancestors that matched are in visibleNodes, so only those are marked
                // expanded.
                visibleNodes.firstOrNull { it.nodeId == parentId }?.isExpanded = true
            }
            // The subtree is the match followed by each node whose parent path contains the
            // match's id; a leaf gives a size of 1 and is shown collapsed.
            val subtree = listOf(match.node) + allNodes.filter { it.parentNodeIds.contains(match.nodeId) }.map { it.node }
            if (subtree.size <= 1) {
                match.isExpanded = false
            } else {
                // Otherwise the match is expanded only if some descendant's key equals the id of a
                // visible node.
                match.isExpanded = subtree.subList(1, subtree.size).any { child ->
                    visibleNodes.any { it.nodeId == child.key }
                }
            }
        }
        refresh()
    }
    fun filter(filter: String) {
        // The previous filter job is cancelled before the new one starts. An empty string keeps
        // every node, and matching ignores case.
        updates.cancel()
        updates = lifecycleOwner.lifecycleScope.launch {
            filterNodes { node ->
                filter.isEmpty() || node.key.contains(filter, true)
            }
        }
    }
    fun setExpanded(nodeId:String,expanded:() -> Boolean?){
        updates = lifecycleOwner.lifecycleScope.launch {
            allNodes.find{it.nodeId == nodeId}?.apply {
                // This acts only when the requested state differs from the current one. A null
                // from expanded() never equals a Boolean, so nothing happens.
                if(expanded() == !isExpanded){
                    // Expanding reveals the node's children (loaded first), collapsing hides its descendants.
                    if (isExpanded) app.treeview.expandNode(this@TreeView, nodeId) else revealNode(this@TreeView, nodeId) { }
                }
            }
        }
    }
    fun setChecked(nodeId:String,mode:Boolean){
        // Both handlers run after loadJob completes, or at once if it already has.
        loadJob.invokeOnCompletion {
            setNodesChecked(allNodes.filter { node ->
                node.nodeId == nodeId || node.parentNodeIds.contains(nodeId)
            },mode)
            refresh()
        }
        // Then the listener hears of the node and its subtree.
        loadJob.invokeOnCompletion { ToggleNodeAction(this, mode, nodeId)(it) }
    }
    /** Checks the node [nodeId] (and its subtree) once the tree is loaded, then runs [onSelected]. */
    fun select(nodeId: String, onSelected: (() -> Any?)?) {
        loadJob.invokeOnCompletion {
            setNodesChecked(allNodes.filter { node ->
                node.nodeId == nodeId || node.parentNodeIds.contains(nodeId)
            }, true)
            refresh()
            onSelected?.invoke()
        }
    }

    /**
     * The given views are set first. Then every view in allNodes and visibleNodes with the same id
     * is set, because those lists can hold other instances with that id.
     */
    fun setNodesChecked(list: List<NodeView>,checked:Boolean){
        list.forEach {
            it.checked = checked
        }
        list.forEach { target ->
            allNodes.forEach { other ->
                if(target.nodeId == other.nodeId){
                    other.checked = checked
                }
            }
            visibleNodes.forEach { other ->
                if(target.nodeId == other.nodeId){
                    other.checked = checked
                }
            }
        }
    }
    /**
     * Returns -1 when the node isn't visible.
     */
    fun indexOf(nodeId:String): Int {
        return visibleNodes.indexOfFirst {
            it.nodeId == nodeId
        }
    }
    suspend fun expandNode(node: NodeView, list: List<DiffItem>?) {
        // Existing descendants are dropped from both lists before the new children load, so a
        // reload doesn't duplicate them. The new children go only into allNodes.
        allNodes.removeAll { it.parentNodeIds.contains(node.nodeId) }
        visibleNodes.removeAll { it.parentNodeIds.contains(node.nodeId) }
        val path = ArrayList<String>().apply {
            addAll(node.parentNodeIds)
            add(node.nodeId)
        }
        val children = ArrayList<NodeView>()
        children.addAll(loadChildren(path, list, false).orEmpty())
        children.forEach {
            // The level equals the depth of the parent path; for example, the parent path [a, b]
            // gives level 2.
            it.nodeLevel = it.parentNodeIds.size
            it.isExpanded = false
        }
        allNodes.addAll(children)
    }

    suspend fun loadChildren(parentIds: List<String>,
                             sourceNodes:List<DiffItem>?,
                             expandAll: Boolean): List<NodeView>? {
        return loadChildNodes(sourceNodes, parentIds, expandAll, this@TreeView)
    }

    fun refresh() {
        if(initialized){
            val callback = expandListener
            // The adapter gets a new list of copies of the visible nodes. expandListener is read
            // before submitting and runs once the list is committed.
            adapter?.submitList(ArrayList<NodeView>().apply {
                addAll(visibleNodes.map {
                    it.copy()
                })
            }) { callback() }
        }
    }
    fun getNodeIds():List<String>{
        // Ids come in allNodes order, and empty ones are skipped.
        return allNodes.asSequence().map {
            it.nodeId
        }.filterNot { it.isEmpty() }.toList()
    }
}
