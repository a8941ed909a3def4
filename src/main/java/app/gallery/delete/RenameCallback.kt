package app.gallery.delete

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.fileops.CoroutineCallback
import app.fileops.ErrorToast
import app.fileops.ExportAllCoroutine
import app.fileops.FileDirItem
import app.fileops.FileHelper
import app.fileops.fileInfo
import app.fileops.name
import app.gallery.ui2.BaseGalleryActivity
import app.mediastore.deleteUri
import renmero.items.RenameItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Result callback whose kind selects the flow: 0 launches RenameTask, 1 renames through a content
 * URI, and 2 launches ExportAllCoroutine.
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
     * Kind 0: data is the scope, newPath is the job and extra is the folder dialog.
     */
    constructor(
        scope: androidx.lifecycle.w_2,
        activity: BaseGalleryActivity,
        oldPath: String,
        job: aq.z1_2,
        dialog: DeleteFolderDialog
    ) : this(0, scope, activity, oldPath, job, dialog)

    /**
     * Kind 1: only the first URI is used, and a list with no URIs ends in the catch below.
     */
    constructor(
        activity: BaseGalleryActivity,
        uris: ArrayList<Uri>,
        oldPath: String,
        newPath: String,
        callback: (Boolean) -> Unit
    ) : this(1, uris, activity, oldPath, newPath, callback)

    /**
     * Kind 2: data holds the paths passed on to the export.
     */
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
                val scope = data as androidx.lifecycle.w_2
                // The success flag is handled on the IO dispatcher in the given scope, not on the
                // caller's thread.
                scope.launch(
                    Dispatchers.IO,
                    block = RenameTask(success, activity, oldPath, newPath as aq.z1_2, extra as DeleteFolderDialog)
                )
            }

            1 -> {
                val c = activity
                val uris = data as ArrayList<*>
                val d = oldPath
                val s = newPath as String
                @Suppress("UNCHECKED_CAST")
                val l = extra as (Boolean) -> Unit

                // On failure the callback gets false on the UI thread and nothing else runs.
                if (!success) {
                    c.runOnUiThread {
                        l(false)
                    }
                } else {
                    try {
                        val uri = uris.first() as Uri
                        val l0 = fileInfo(c, File(d))
                        // Paths that are equal ignoring case take a separate route; if f returns
                        // null, this returns without calling the callback.
                        if (d.equals(s, true)) {
                            val file: File
                            try {
                                file = androidx.appcompat.app.a_2.f(File(l0.path)) ?: return
                            } catch (e: Exception) {
                                e.printStackTrace()
                                c.runOnUiThread {
                                    l(false)
                                }
                                return
                            }
                            // The URI entry is deleted only after k succeeds; then the file is
                            // moved, the stored path is updated and the new path is rescanned.
                            if (be.a_2.k(c, l0, fileInfo(c, file))) {
                                deleteUri(c.contentResolver, uri)
                                file.renameTo(File(s))
                                FileHelper.update(c, d, s, RenameItem(7))
                                FileHelper.scan(c, listOf(s), CoroutineCallback(c, l, 2))
                            } else {
                                c.runOnUiThread {
                                    l(false)
                                }
                            }
                        } else {
                            // The target keeps the source's type, children, size and date; only
                            // the path and name change.
                            if (be.a_2.k(
                                    c,
                                    l0,
                                    FileDirItem(s, name(s), l0.isDirectory, l0.children, l0.size, l0.modified)
                                )
                            ) {
                                deleteUri(c.contentResolver, uri)
                                FileHelper.update(c, d, s, RenameItem(7))
                                FileHelper.scan(c, listOf(s), CoroutineCallback(c, l, 3))
                            } else {
                                c.runOnUiThread(ErrorToast(c, l, 2))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        c.runOnUiThread {
                            l(false)
                        }
                    }
                }
            }

            else -> {
                val c = activity
                val d = oldPath
                @Suppress("UNCHECKED_CAST")
                val paths = data as List<String>
                val s = newPath as String
                @Suppress("UNCHECKED_CAST")
                val l = extra as (Boolean) -> Unit
                // Runs on Dispatchers.Default in the activity's lifecycle scope, so it stops when
                // the activity is destroyed.
                c.lifecycleScope.launch(Dispatchers.Default, block = ExportAllCoroutine(c, d, paths, s, l))
            }
        }
    }
}
