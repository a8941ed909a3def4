/*
 * Fetches each path's children one after another and concatenates them into one list in input
 * order.
 */
package app.tree

import renmero.treeview.model.TreePath

suspend fun collectChildren(paths: List<TreePath>): List<TreePath> {
  val results: MutableList<TreePath> = mutableListOf()

  paths.forEach { treePath -> results.addAll(treePath.fetchChildren()) }

  return results
}
