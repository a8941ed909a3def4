package app.tree

import renmero.treeview.model.TreePath

import app.fileops.MediaStoreHelper

import java.util.Locale

class PathComparator(private val query: String) : Comparator<TreePath> {
  /**
   * Returns -1 if a matches the primary path, 1 if b matches query, otherwise 0. Case is ignored.
   */
  override fun compare(a: TreePath, b: TreePath): Int {
    return when {
      a.label.lowercase(Locale.ROOT) == MediaStoreHelper.primaryPath().lowercase(Locale.ROOT) -> -1
      b.label.lowercase(Locale.ROOT) == query.lowercase(Locale.ROOT) -> 1
      else -> 0
    }
  }
}
