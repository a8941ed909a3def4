package app.tasks

import analytics.Data
import analytics.LogTagFactory
import analytics.WorkInfoState
import android.content.Context
import androidx.appcompat.app.a_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.r1_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import renmero.items.Folder
import app.fileops.FileUtils
import app.fileops.NullableCallbackRunnable
import app.fileops.BooleanCallbackRunnable
import app.fileops.WaitThenNotifyCoroutine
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
import model.SharedSQLiteStatement
import analytics.WorkProgress
import model.WorkProgressDao
import model.WorkSpec
import java.io.File
import java.util.UUID

/**
 * One callable that switches on kind. The three params are untyped and cast for each kind, so
 * passing the wrong argument set for a kind throws ClassCastException only when invoked.
 */
class TaskRunnable : () -> Any? {

    constructor(param1: Any?, param2: Any?, param3: Any?, kind: Int) {
        this.kind = kind
        this.param1 = param1
        this.param2 = param2
        this.param3 = param3
    }

    /**
     * Always kind 3. The scope argument is neither stored nor used.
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
            0 -> {
                val workerWrapper: WorkerWrapper = param1 as WorkerWrapper
                val id: UUID = param2 as UUID
                val idstr: String = id.toString()
                val progress: Data = param3 as Data
                val logger: LogTagFactory = LogTagFactory.get()
                logger.debug(WorkerWrapper.TAG, "Updating progress for $id ($progress)")
                val db: WorkDatabase = workerWrapper.workDatabase
                // The outer try/finally pairs this call with db.g() on every exit path.
                db.c()
                try {
                    val spec: WorkSpec? = db.y().getWorkSpec(idstr)
                    // A missing spec throws rather than dropping the progress silently.
                    if (spec == null) throw IllegalStateException(
                        "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                    )
                    // Progress is stored only while the spec is RUNNING. Any other state logs a
                    // warning and still reaches db.r().
                    if (spec.state == WorkInfoState.RUNNING) {
                        val p = WorkProgress(idstr, progress)
                        val raw: WorkProgressDao = db.x()
                        val workDatabase: WorkDatabase_Impl =
                            raw.database as WorkDatabase_Impl
                        workDatabase.b()
                        // The inner block repeats the call/r/g pairing on the DAO's own database.
                        // g() runs even if insert throws, and r() is skipped then.
                        workDatabase.c()
                        try {
                            (raw.insertionAdapter as SharedSQLiteStatement).insert(p)
                            workDatabase.r()
                        } finally {
                            workDatabase.g()
                        }
                    } else {
                        LogTagFactory.get().warning(
                            WorkerWrapper.TAG,
                            "Ignoring setProgressAsync(...). WorkSpec ($idstr) is not in a RUNNING state.",
                        )
                    }
                    // Reached only when nothing above threw, including on the not-RUNNING path.
                    db.r()
                } catch (e1: Throwable) {
                    LogTagFactory.get().error(
                        WorkerWrapper.TAG,
                        "Error updating Worker progress",
                        e1,
                    )
                    // Rethrown after logging so the caller still sees the failure.
                    throw e1
                } finally {
                    db.g()
                }
                // Kind 0 returns null; every other kind returns Unit.
                return null
            }

            1 -> {
                val activity: BaseGalleryActivity = param1 as BaseGalleryActivity
                val image: String = param2 as String
                val callback: (Any?) -> Unit = param3 as (Any?) -> Unit
                // Runs on the calling thread. Only the callback is posted to the UI thread.
                FileUtils.scan(activity, image, null)
                activity.runOnUiThread(NullableCallbackRunnable(callback, 7))
                return Unit
            }

            2 -> {
                val activity: BaseGalleryActivity = param1 as BaseGalleryActivity
                val image = param2 as File
                val callback = param3 as r1_2
                val absolutePath = image.absolutePath
                a_2.b(activity, absolutePath)
                activity.runOnUiThread(BooleanCallbackRunnable(callback, 0))
                return Unit
            }

            3 -> {
                val activity: BaseGalleryActivity = param1 as BaseGalleryActivity
                // Launched in the activity's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                activity.lifecycleScope.launch(
                    block = WaitThenNotifyCoroutine(
                        param2 as Job,
                        param3 as (Any?) -> Unit,
                    ),
                )
                return Unit
            }

            4 -> {
                val image = param1 as String
                val context = param2 as Context
                val callback = param3 as ((Boolean) -> Unit)?
                try {
                    // Matches rows whose _data equals the path exactly. The path is bound as a
                    // selection argument, not concatenated.
                    val res = context.contentResolver.delete(
                        FileUtils.toUri(image),
                        "_data = ?",
                        arrayOf(image),
                    )
                    // Callback gets true unless exactly one row was deleted. Zero or two rows both
                    // give true, as does any exception.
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
                fragment.treeView?.setChecked(lastSelectedNodeId, true)
                val binding = fragment.binding as FragmentFolderSingleSelectionBinding?
                if (binding != null) {
                    var index = fragment.treeView!!.indexOf(lastSelectedNodeId)
                    // A negative index means the node was not found, and no scroll happens.
                    if (index >= 0) binding.recycler.smoothScrollToPosition(index)
                }
                // Folder creation runs in the fragment's lifecycle scope, after the selection and
                // scroll are requested.
                fragment.lifecycleScope.launch(
                    block = FolderCreator(
                        fragment,
                        folderName,
                    ),
                )
                return Unit
            }

            6 -> {
                val frag: FilterFragment = param1 as FilterFragment
                val holder: FilterViewsHolder = param2 as FilterViewsHolder
                val callback: () -> Any? = param3 as () -> Any?
                frag.applyFilter(holder)
                // Runs after applyFilter returns, on the same thread.
                callback.invoke()
                return Unit
            }

            else -> {
                (param1 as FolderItemListener).onFolderClicked(
                    param2 as Folder,
                    (param3 as FolderViewBinding).cover,
                )
                // Any kind outside 0 to 6 is handled as a folder click.
                return Unit
            }
        }
    }
}
