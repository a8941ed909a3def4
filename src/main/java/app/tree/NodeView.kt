package app.tree

/**
 * Expansion, level and selection change in place; data, id and parent ids are fixed.
 */
data class NodeView(
  val data: DiffItem, val nodeId: String,
  val parentNodeIds: List<String>, var isExpanded: Boolean,
  var nodeLevel: Int, var isSelected: Boolean,
) {
  /** The node's item (same as [data]). */
  val node: DiffItem
    get() = data

  /** Check state of the row (same as [isSelected]). */
  var checked: Boolean
    get() = isSelected
    set(value) {
      isSelected = value
    }
}
