/*
 * Dispatches events for a FolderFragment, and the type code fixed at construction decides what
 * each call does. Type 0 copies the folder column count into the grid's span count. Type 1 acts on
 * a broadcast intent by its action. Type 2 stores a new group sort and reloads in the model's
 * scope. Type 3 creates the view pool once. Any other type starts the folder sort coroutine. The
 * argument is cast to the kind that each type expects, so a mismatched argument throws
 * ClassCastException, and every path returns Unit.
 */
package app.pages

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import extensions.createViewPool
import kotlinx.coroutines.launch
import models.FoldersReloadCoroutine
import sorting.GroupSort
import threads.MainThread

class FolderEventHandler(private val fragment: FolderFragment, private val type: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val c = fragment
        return when (type) {
            0 -> {
                val binding = p1 as PageFolderFragmentBinding
                (binding.recycler.layoutManager as? GridLayoutManager)?.run {
                    spanCount = c.appearance().folderColumnCount
                }
                Unit
            }
            1 -> {
                // Actions other than the three handled here are ignored.
                when ((p1 as Intent).action) {
                    "sorted" -> {
                        (c.binding as? PageFolderFragmentBinding)?.swipeRefreshLayout?.isRefreshing =
                            true
                        // The spinner is shown before loading, so the user sees that the re-sorted
                        // list is on its way.
                        c.foldersModel().loadFolders(c.prefTypes().types())

                    }
                    "media_deleted" -> {
                        c.run {
                            val model = foldersModel()
                            model.loadFolders(prefTypes().types())
                        }
                    }
                    "appearance_changed_folder" -> {
                        (c.binding as? PageFolderFragmentBinding)?.also {
                            // The layout rebuild is deferred until the main looper's queue is
                            // idle. IdleTask returns false, so it runs only once.
                            MainThread.looper.queue.addIdleHandler(
                                IdleTask(c, 0, it)
                            )
                        }
                    }
                }
                Unit
            }
            2 -> {
                val model = c.foldersModel()
                model.groupSort = p1 as GroupSort
                // Launched in the model's scope, so the reload continues even if the fragment's
                // view goes away.
                model.viewModelScope.launch(block = FoldersReloadCoroutine(model))
                Unit
            }
            3 -> {
                // The pool is created only on the first call, and later calls keep the same pool.
                if (c.sectionAdapter == null) {
                    val binding = p1 as PageFolderFragmentBinding
                    val recycler = binding.recycler
                    c.sectionAdapter = recycler.createViewPool()
                }
                Unit
            }
            else -> {
                // The Boolean argument tells FolderSortCoroutine whether to save a manually sorted
                // order.
                c.lifecycleScope.launch(block = FolderSortCoroutine(p1 as Boolean, c))
                Unit
            }
        }
    }
}
