/*
 * Implements a `Supplier` that finishes a rename. Mode 0 comes from the list constructor. It drops
 * the old media-store entry when the paths differ other than by case, handing off to
 * `RenameCallback`. Otherwise it only rescans. Mode 1 renames the document through the provider,
 * moves the media-store entry, and rescans, ending in `TaskRunnable`.
 */
package app.fileops

import android.provider.DocumentsContract
import app.gallery.ui2.BaseGalleryActivity
import app.ui.CompatHelper
import java.io.FileNotFoundException

class RenameOperation private constructor(
    private val mode: Int,
    private val activity: BaseGalleryActivity,
    private val sourcePath: String,
    private val targetPath: String,
    private val payload: Any,
    private val callback: Callback
) : Supplier {

    constructor(
        oldPath: String,
        newPath: String,
        selection: List<FileDirItem>,
        callback: Callback,
        activity: BaseGalleryActivity
    ) : this(0, activity, oldPath, newPath, selection, callback)

    /**
     * This constructor stores `newPath` in `sourcePath` and `oldPath` in `targetPath`, the reverse
     * of the list form. The mode-1 branch reads them back in that swapped order.
     */
    constructor(
        activity: BaseGalleryActivity,
        anchor: CompatHelper,
        newPath: String,
        callback: Callback,
        oldPath: String
    ) : this(1, activity, newPath, oldPath, anchor, callback)

    override operator fun invoke() {
        when (mode) {
            0 -> {
                val act = activity
                val oldPath = sourcePath
                val newPath = targetPath
                val items = payload as List<FileDirItem>

                // Example: "/a/Pic.jpg" and "/a/pic.jpg" are equal when case is ignored. That case
                // skips the delete, and only the new path is rescanned.
                if (!oldPath.equals(newPath, ignoreCase = true)) {
                    FileUtils.deleteFromMediaStore(
                        act,
                        oldPath,
                        RenameCallback(oldPath, newPath, items, callback, act)
                    )
                } else {
                    FileUtils.rescanPath(act, newPath, UiDispatchAction(act, callback, 4))
                }
            }

            else -> {
                val anchor = payload as CompatHelper
                val cb = callback
                val act = activity
                val newPath = sourcePath
                val oldPath = targetPath

                try {
                    // `renameDocument` takes only a display name, so just the file name of
                    // `newPath` is sent, and the document stays in its folder.
                    DocumentsContract.renameDocument(
                        act.applicationContext.contentResolver,
                        anchor.getUri(),
                        PathUtils.getFilenameFromPath(newPath)
                    )
                } catch (e: FileNotFoundException) {
                    // ignore
                } catch (e: Exception) {
                    // Any other exception reports `false` and stops before the media store is
                    // touched. A `FileNotFoundException` falls through to the update and rescan.
                    e.printStackTrace()
                    cb(false)
                    return
                }

                // The index is moved from the old path to the new one before the rescan, so the
                // rescan sees the new location.
                FileUtils.updateInMediaStore(act, oldPath, newPath, null)
                FileUtils.rescanPath(act, newPath, TaskRunnable(act, oldPath, cb, 1))
            }
        }
    }
}
