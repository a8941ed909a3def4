// Kind 0 of app/tasks/TaskRunnable.kt: a copy of WorkManager's WorkerWrapper finishing step
// (work-runtime internals: WorkSpec, WorkProgress DAO, Data, log tags). Moved out of the build
// (rule 5); the app's kinds stay in TaskRunnable.kt. Kind 2 (image file step through an unknown
// helper a_2.b) is here too: nothing constructs a TaskRunnable with kind 2.
package app.tasks

import analytics.Data
import analytics.LogTagFactory
import analytics.WorkInfoState
import analytics.WorkProgress
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import model.SharedSQLiteStatement
import model.WorkProgressDao
import model.WorkSpec
import java.util.UUID
import androidx.appcompat.app.a_2
import androidx.lifecycle.r1_2
import app.fileops.BooleanCallbackRunnable
import app.gallery.ui2.BaseGalleryActivity
import java.io.File

/**
 * Writes worker progress for the given id. Between db.c() and db.g() it looks up the WorkSpec,
 * inserts a WorkProgress row only while the spec is RUNNING, and logs a warning otherwise. The
 * when tests the constant 0, so its branch always runs and the result is null.
 */
internal fun taskRunnableLibraryKind(param1: Any?, param2: Any?, param3: Any?): Any? {
        when (0) {
            0 -> {
                val workerWrapper: WorkerWrapper = param1 as WorkerWrapper
                val id: UUID = param2 as UUID
                val idstr: String = id.toString()
                val progress: Data = param3 as Data
                val logger: LogTagFactory = LogTagFactory.get()
                logger.debug(WorkerWrapper.TAG, "Updating progress for $id ($progress)")
                val db: WorkDatabase = workerWrapper.workDatabase
                db.c()
                try {
                    val spec: WorkSpec? = db.y().getWorkSpec(idstr)
                    // With no WorkSpec for the id, this exception goes to the catch below, which
                    // logs it and rethrows it to the caller.
                    if (spec == null) throw IllegalStateException(
                        "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                    )
                    if (spec.state == WorkInfoState.RUNNING) {
                        val p = WorkProgress(idstr, progress)
                        val raw: WorkProgressDao = db.x()
                        val workDatabase: WorkDatabase_Impl =
                            raw.database as WorkDatabase_Impl
                        // The insert is bracketed on the DAO's own database: b() and c() run
                        // first, r() only when insert returns normally, and g() in finally, so g()
                        // runs even if insert throws.
                        workDatabase.b()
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
                    // db.r() is reached on both the RUNNING path and the warning path, but is
                    // skipped when the lookup, the null check or the insert throws. db.g() in
                    // finally runs in every case.
                    db.r()
                } catch (e1: Throwable) {
                    LogTagFactory.get().error(
                        WorkerWrapper.TAG,
                        "Error updating Worker progress",
                        e1,
                    )
                    throw e1
                } finally {
                    db.g()
                }
                return null
            }

        }
        return null
}

/**
 * The when tests the constant 2, so this branch always runs. It passes the activity and the
 * image's absolute path to a_2.b, then posts BooleanCallbackRunnable(callback, 0) to the UI thread
 * and returns Unit.
 */
internal fun taskRunnableUnusedKind2(param1: Any?, param2: Any?, param3: Any?): Any? {
        when (2) {
            2 -> {
                val activity: BaseGalleryActivity = param1 as BaseGalleryActivity
                val image = param2 as File
                val callback = param3 as r1_2
                val absolutePath = image.absolutePath
                a_2.b(activity, absolutePath)
                activity.runOnUiThread(BooleanCallbackRunnable(callback, 0))
                return Unit
            }

        }
        return null
}
