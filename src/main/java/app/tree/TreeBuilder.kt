package app.tree

import renmero.treeview.model.TreePath

import app.fileops.MediaPathResolver
import app.fileops.MediaStoreHelper

import com.google.android.gms.internal.measurement.e6_2

import java.util.AbstractCollection
import java.util.Locale

suspend fun AbstractCollection<String>.buildTree(): List<TreePath> {
  // Step 1: Build a map of parent path -> child paths
  val pathMap = LinkedHashMap<String, MutableSet<String>>()

  forEach { fullPath ->
    var currentPath = ""
    val segments = fullPath.split("/")

    for (segment in segments) {
      currentPath = e6_2.f(currentPath, segment, "/")

      // Every prefix gets an entry, even one without children, so it can still become a node
      // later.
      if (currentPath !in pathMap) pathMap[currentPath] = LinkedHashSet()
      val fullLabel = xp.l_2.s0(fullPath, currentPath, fullPath)
      val parentFullChild = currentPath + xp.l_2.u0('/', fullLabel, fullLabel)

      // A path is never added as its own child
      if (currentPath != parentFullChild && !xp.l_2.e0(parentFullChild)) {
        pathMap[currentPath]?.add(parentFullChild)
      }
    }
  }

  // Step 2: Drop the entries matched against both reference paths, then convert the map into TreePath nodes
  val noMediaPaths = pathMap.toMutableMap()
  val query = MediaPathResolver.secondaryPath().lowercase(Locale.ROOT)
  val noMediaDir = MediaStoreHelper.primaryPath()

  // Removal goes to the copy because removing from pathMap inside forEach would throw
  // ConcurrentModificationException.
  pathMap.entries.forEach {
    if (xp.l_2.V(noMediaDir, it.key, false)
      || xp.l_2.V(query, it.key.lowercase(Locale.ROOT), false)
    ) noMediaPaths -= it.key
  }

  val rootPaths = ArrayList<TreePath>()
  for ((key, value) in noMediaPaths) {
    val label = xp.l_2.B0(key, '/')
    val existing = TreePath.find(label, rootPaths)
    val childPaths = value.map { childPath ->
      TreePath(label = xp.l_2.B0(childPath, '/'), children = mutableListOf())
    }
    // Children of an already known node are appended to it instead of creating a new root
    val existingChildren = existing?.children
    if (existingChildren != null) {
      // Children appended to an existing node are not sorted here; only the collectChildren pass
      // sorts them.
      existingChildren.addAll(childPaths)
      continue
    }
    rootPaths.add(TreePath(label = label, children = childPaths.sortedBy { it.label }.toMutableList()))
  }

  collectChildren(rootPaths)
    .onEach { item -> if (item.children.size > 1) item.children.sortBy { it.label } }

  // A list with a single root is returned unsorted.
  return rootPaths.also { if (it.size > 1) it.sortWith(PathComparator(query)) }
}
