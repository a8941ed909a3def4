/*
 * Models a directory as a lazily loaded tree node identified by its absolute path. On the first
 * awaitResult, its subdirectories are listed on a background coroutine in the owner's lifecycle
 * scope, wrapped as nodes and cached. Later calls reuse the cached list.
 */
package app.tree

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.fileops.PathUtils

import app.gallery.listFilesFiltered
import app.gallery.localizeRootName

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FileNode(val file: File, lifecycleOwner: LifecycleOwner) : DiffItem {
  /**
   * Held weakly, so if the owner is gone before children are cached, awaitResult returns an empty
   * list.
   */
  private val lifecycleOwnerRef = java.lang.ref.WeakReference(lifecycleOwner)
  val path: String = file.absolutePath
  private val key: String = localizeRootName(PathUtils.normalize(path))
  var children: List<FileNode>? = null
  private var loadJob: Job? = null

  init {
    loadJob = lifecycleOwner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) { }
  }

  override fun isSameItem(other: DiffItem): Boolean = other.getKey() == path
  override fun hasSameContents(other: DiffItem): Boolean = other.getKey() == path
  /**
   * True when loading found no subdirectories.
   */
  override suspend fun ensureLoaded(): Boolean = awaitResult().isEmpty()

  override fun getKey(): String = path

  override suspend fun fetchChildren(): List<FileNode> = awaitResult()

  override suspend fun awaitResult(): List<FileNode> {
    // Starts a load only when no job is running and nothing is cached, so concurrent callers share
    // one job.
    synchronized(this) { if (loadJob?.isActive != true && children == null) {
      loadJob = lifecycleOwnerRef.get()?.let { owner ->
        owner.lifecycleScope.launch(Dispatchers.Default) {
          val files = file.listFilesFiltered { it.isDirectory }
          children = try {
            // Sorted by name; any exception while wrapping the files yields an empty list.
            files.map { FileNode(it, owner) }.sortedBy { it.file.name }
          } catch (e: Exception) {
            emptyList()
          }
        }
      }
    } }

    // Suspend until the current load job has completed
    suspendCoroutine<Unit> { continuation ->
      val job = loadJob
      if (job != null) {
        job.invokeOnCompletion { continuation.resume(Unit) }
      } else {
        continuation.resume(Unit)
      }
    }

    return children ?: emptyList()
  }
}
