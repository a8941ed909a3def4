/*
 * Packs several unrelated UI and file actions into one no-argument function object. The
 * constructor stores a kind code and up to three untyped parameters. invoke casts those parameters
 * back to the types that kind expects and runs the matching action. Callers must pass the
 * parameters in the order and types each kind reads, or invoke throws at the cast. Every branch
 * returns Unit, and kinds 3 and 5 only launch coroutines and return before that work ends.
 */
package app.tasks

import android.content.Context
import androidx.lifecycle.lifecycleScope
import renmero.items.Folder
import app.fileops.FileUtils
import app.fileops.NullableCallbackRunnable
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui.FolderSelectFragment
import app.gallery.ui.FolderCreator
import app.media.list.FolderItemListener
import editor.FilterFragment
import editor.FilterViewsHolder
import com.easy.apps.garbebex.holders.folder.FolderViewBinding
import com.easy.apps.garbebex.databinding.FragmentFolderSingleSelectionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class TaskRunnable : () -> Any? {

    constructor(param1: Any?, param2: Any?, param3: Any?, kind: Int) {
        this.kind = kind
        this.param1 = param1
        this.param2 = param2
        this.param3 = param3
    }

    /**
     * Shortcut for kind 3 that stores the activity, job and callback in the order that branch
     * reads them.
     */
    constructor(scope: CoroutineScope, activity: BaseGalleryActivity, job: Job, callback: (Any?) -> Unit) {
        kind = 3
        param1 = activity
        param2 = job
        param3 = callback
    }

    val kind: Int
    val param1: Any?
    val param2: Any?
    val param3: Any?

    override operator fun invoke(): Any? {
        when (kind) {
            1 -> {
                val activity: BaseGalleryActivity = param1 as BaseGalleryActivity
                val image: String = param2 as String
                val callback: (Any?) -> Unit = param3 as (Any?) -> Unit
                FileUtils.scan(activity, image, null)
                // The callback is queued to the UI thread after the scan call returns.
                activity.runOnUiThread(NullableCallbackRunnable(callback, 7))
                return Unit
            }

            3 -> {
                val activity: BaseGalleryActivity = param1 as BaseGalleryActivity
                val job = param2 as Job
                val callback = param3 as (Any?) -> Unit
                // Waits for the path work's job, then reports true.
                activity.lifecycleScope.launch {
                    job.join()
                    callback.invoke(true)
                }
                return Unit
            }

            4 -> {
                val image = param1 as String
                val context = param2 as Context
                val callback = param3 as ((Boolean) -> Unit)?
                try {
                    // Deletes rows under the URI built from the path whose _data column equals
                    // that same path.
                    val res = context.contentResolver.delete(
                        FileUtils.toUri(image),
                        "_data = ?",
                        arrayOf(image),
                    )
                    // The callback gets true when the deleted row count is not exactly one: 1 row
                    // gives false, while 0 or 2 rows give true. An exception also gives true.
                    callback?.invoke(res != 1)
                } catch (ex: Exception) {
                    callback?.invoke(true)
                }
                return Unit
            }

            5 -> {
                val fragment: FolderSelectFragment = param1 as FolderSelectFragment
                val id: String = param2 as String
                val lastSelectedNodeId: String =
                    id
                val folderName: String = param3 as String
                // Checks the node with the given id, then scrolls the list to it only when the
                // binding exists and the node is found (index 0 or more).
                fragment.treeView?.setChecked(lastSelectedNodeId, true)
                val binding = fragment.binding as FragmentFolderSingleSelectionBinding?
                if (binding != null) {
                    var index = fragment.treeView!!.indexOf(lastSelectedNodeId)
                    if (index >= 0) binding.recycler.smoothScrollToPosition(index)
                }
                // Folder creation runs in the fragment's lifecycle scope and is cancelled along
                // with it.
                fragment.lifecycleScope.launch {
                    FolderCreator(
                        fragment,
                        folderName,
                    ).run(this)
                }
                return Unit
            }

            6 -> {
                val frag: FilterFragment = param1 as FilterFragment
                val holder: FilterViewsHolder = param2 as FilterViewsHolder
                val callback: () -> Any? = param3 as () -> Any?
                frag.applyFilter(holder)
                // The callback runs after applyFilter returns, on whichever thread invoked this
                // task.
                callback.invoke()
                return Unit
            }

            else -> {
                (param1 as FolderItemListener).onFolderMenuClick(
                    param2 as Folder,
                    (param3 as FolderViewBinding).cover,
                )
                // Any kind outside 1 to 6 opens the folder's item menu (a long press; kinds 0 and 2 are in
                // TaskRunnableLibraryKinds.kt, out of the build).
                return Unit
            }
        }
    }
}
