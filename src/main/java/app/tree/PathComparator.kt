package app.tree

import renmero.treeview.model.TreePath

import app.fileops.MediaStoreHelper

import java.util.Locale

class PathComparator(private val query: String) : Comparator<TreePath> {
  /**
   * Orders entries matching the primary path first, then entries matching query, then the rest. Case is ignored.
   */
  override fun compare(a: TreePath, b: TreePath): Int {
    return rank(a).compareTo(rank(b))
  }

  private fun rank(p: TreePath): Int {
    val label = p.label.lowercase(Locale.ROOT)
    return when {
      label == MediaStoreHelper.primaryPath().lowercase(Locale.ROOT) -> 0
      label == query.lowercase(Locale.ROOT) -> 1
      else -> 2
    }
  }
}
