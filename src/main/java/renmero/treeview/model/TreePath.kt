package renmero.treeview.model

import app.tree.DiffItem

/**
 * A folder in the folder-selection tree: [label] is the full folder path, [children] its
 * sub-folders that are in the tree.
 */
class TreePath(
    val label: String,
    val children: MutableList<TreePath> = mutableListOf(),
) : DiffItem {

    val path: String
        get() = label

    /** The last path segment, shown as the row title. */
    val name: String
        get() = label.trimEnd('/').substringAfterLast('/')

    /** The tree node id of this folder (its path). */
    val node: String
        get() = label

    override fun isSameItem(other: DiffItem): Boolean = other.getKey() == label

    override fun hasSameContents(other: DiffItem): Boolean =
        other is TreePath && other.label == label && other.children.map { it.label } == children.map { it.label }

    override fun getKey(): String = label

    override suspend fun awaitResult(): List<DiffItem> = children

    override suspend fun ensureLoaded(): Boolean = children.isEmpty()

    /** The direct sub-folders. */
    override suspend fun fetchChildren(): List<TreePath> = children

    companion object {
        /** The folder with [label] anywhere in [list] (depth first), or null. */
        fun find(label: String, list: List<TreePath>): TreePath? {
            for (item in list) {
                if (item.label == label) return item
                find(label, item.children)?.let { return it }
            }
            return null
        }

        /** Every folder of the trees in [list], parents before their children. */
        fun flatten(list: List<TreePath>): List<TreePath> {
            val out = ArrayList<TreePath>()
            fun walk(items: List<TreePath>) {
                for (item in items) {
                    out += item
                    walk(item.children)
                }
            }
            walk(list)
            return out
        }

        /** Every folder of the trees in [list] (see [flatten]). */
        suspend fun awaitPaths(list: List<TreePath>): List<TreePath> = flatten(list)

        /**
         * Builds the trees of the given folder paths: a folder becomes the child of its nearest
         * ancestor that is also in [paths]; folders without one are roots. Siblings are sorted by
         * path.
         */
        fun buildTree(paths: Collection<String>): List<TreePath> {
            val nodes = paths.map { it.trimEnd('/') }.filter { it.isNotEmpty() }.distinct().sorted()
                .associateWith { TreePath(it) }
            val roots = ArrayList<TreePath>()
            for ((path, node) in nodes) {
                var parent = path.substringBeforeLast('/', "")
                var parentNode: TreePath? = null
                while (parent.isNotEmpty() && parentNode == null) {
                    parentNode = nodes[parent]
                    parent = parent.substringBeforeLast('/', "")
                }
                if (parentNode != null) parentNode.children += node else roots += node
            }
            return roots
        }
    }
}
