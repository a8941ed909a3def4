/*
 * Completion callback that turns a Boolean result into a follow-up coroutine; kind 0 or 2 is fixed
 * by which public constructor is used. The private primary constructor stores each kind's
 * arguments in the shared data, newPath and extra slots, and invoke casts them back according to
 * kind.
 */
package app.gallery.delete

import androidx.lifecycle.lifecycleScope
import app.fileops.ExportAllCoroutine
import app.gallery.ui2.BaseGalleryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Result callback whose kind selects the flow: 0 launches the folder-data cleanup after a folder
 * delete and 2 launches ExportAllCoroutine. (Kind 1, a rename through a content URI that nothing
 * constructs, is in RenameCallbackUnusedKinds.kt, out of the build.)
 */
class RenameCallback private constructor(
    private val kind: Int,
    private val data: Any?,
    private val activity: BaseGalleryActivity,
    private val oldPath: String,
    private val newPath: Any?,
    private val extra: Any?
) : (Boolean) -> Unit {

    /**
     * Kind 0: data holds the scope, newPath the Job, and extra the DeleteFolderDialog.
     */
    constructor(
        scope: CoroutineScope,
        activity: BaseGalleryActivity,
        oldPath: String,
        job: Job,
        dialog: DeleteFolderDialog
    ) : this(0, scope, activity, oldPath, job, dialog)

    constructor(
        oldPath: String,
        newPath: String,
        paths: List<String>,
        callback: (Boolean) -> Unit,
        activity: BaseGalleryActivity
    ) : this(2, paths, activity, oldPath, newPath, callback)

    override fun invoke(success: Boolean) {
        when (kind) {

            0 -> {
                // Runs on Dispatchers.IO in the caller's scope, so cancelling that scope also
                // stops the cleanup. The success flag is passed on unchanged.
                val scope = data as CoroutineScope
                val dialog = extra as DeleteFolderDialog
                scope.launch(Dispatchers.IO) {
                    cleanupFolderData(success, activity, oldPath, newPath as Job, dialog)
                }
            }

            else -> {
                // Any kind other than 0 is read with the kind-2 slot layout. The export runs on
                // Dispatchers.Default in the activity's lifecycleScope, so it is cancelled when
                // the activity is destroyed.
                val c = activity
                val d = oldPath
                @Suppress("UNCHECKED_CAST")
                val paths = data as List<String>
                val s = newPath as String
                @Suppress("UNCHECKED_CAST")
                val l = extra as (Boolean) -> Unit
                c.lifecycleScope.launch(Dispatchers.Default) { ExportAllCoroutine(c, d, paths, s, l, null).invoke(this, null) }
            }
        }
    }
}
