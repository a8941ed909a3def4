package app.treeview

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tree.DiffItem
import app.tree.NodeView
import ui.listadapter.MediaAdapter

/**
 * Suspend function to set up the tree with initial nodes.
 *
 * @param nodes The list to populate with all nodes (including children)
 * @param tree The TreeView to set up
 * @param initialNodes The initial root nodes to load
 * @param recyclerView The RecyclerView to configure
 * @param adapterPair The adapter pair containing headerAdapters
 * @param depth Passed to the node adapter
 * @param nodeListener Listener passed to the node adapter (may be null)
 * @param indentDecoration The indent decoration to apply
 */
suspend fun setupTree(
    nodes: ArrayList<NodeView>,
    tree: TreeView,
    initialNodes: List<DiffItem>,
    recyclerView: RecyclerView,
    adapterPair: Pair<ConcatAdapter.Config, List<RecyclerView.Adapter<*>>>,
    depth: Int,
    nodeListener: TreeListener,
    indentDecoration: IndentItemDecoration
) {
    // A null result is treated as no nodes. addAll keeps anything already in nodes.
    val initialResult = tree.loadChildren(emptyList(), initialNodes, tree.animated)
    val loadedNodes = if (initialResult != null) initialResult else emptyList()
    nodes.addAll(loadedNodes)

    // Level is the number of parent ids, e.g. two ids give level 2, so only nodes with none are
    // roots. Every node starts collapsed.
    for (node in nodes) {
        node.nodeLevel = node.parentNodeIds.size
        node.isExpanded = false
    }

    // allNodes is replaced outright, and only roots are visible at first.
    tree.allNodes.clear()
    tree.allNodes.addAll(nodes)
    val visibleNodes = tree.visibleNodes
    visibleNodes.clear()
    val rootNodes = nodes.filter { node -> node.nodeLevel == 0 }
    visibleNodes.addAll(rootNodes)

    val recyclerContext = recyclerView.context
    val layoutManager = LinearLayoutManager(recyclerContext)
    recyclerView.layoutManager = layoutManager

    val headerList = adapterPair.second
    var finalAdapter: RecyclerView.Adapter<*>
    // With no header adapters the media adapter is used directly. Otherwise it is appended last to
    // a copy of the headers and joined with the given config.
    if (headerList.isEmpty()) {
        val mediaAdapter = MediaAdapter(depth, nodeListener)
        tree.adapter = mediaAdapter
        finalAdapter = mediaAdapter
    } else {
        val headerAdapters = headerList.toMutableList()
        val mediaAdapter = MediaAdapter(depth, nodeListener)
        val adapterList = headerAdapters as MutableList<RecyclerView.Adapter<*>>
        tree.adapter = mediaAdapter
        adapterList.add(mediaAdapter)
        val headerAdapter = adapterPair.first
        val finalAdapterResult = ConcatAdapter(headerAdapter, headerAdapters)
        finalAdapter = finalAdapterResult
    }

    recyclerView.adapter = finalAdapter
    // This adds a decoration on every call.
    recyclerView.addItemDecoration(indentDecoration)

    // refresh runs only after the adapter is attached.
    tree.refresh()
}
