/*
 * Implements a `Callback` with three behaviours chosen by `mode`. Mode 0 deletes the item through
 * the document provider, falls back to a second lookup, and then purges the media store. Mode 1
 * resolves or creates the document and hands an output stream, or null, to a holder. Any other
 * mode runs `saveFlag` in the progress dialog's lifecycle scope. The constructor arguments are
 * stored as `Any` and cast back per mode, so the object passed as `third` must match the mode
 * chosen.
 */
package app.fileops

import app.gallery.ui2.BaseGalleryActivity
import android.provider.DocumentsContract
import androidx.lifecycle.lifecycleScope
import dialogs.ProgressDialogFragment
import analytics.CodecSession
import kotlinx.coroutines.launch
import java.io.FileNotFoundException

/**
 * The private constructor is reached only through the two public ones. `target` is the item or the
 * dialog, and `third` is the callback, the holder or the analytics session.
 */
class FileOperationCallback private constructor(
    private val mode: Int,
    private val activity: BaseGalleryActivity,
    private val target: Any,
    private val third: Any?,
    private val flag: Boolean
) : Callback {

    /**
     * The dialog form always sets mode 2, which the `else` branch handles.
     */
    constructor(
        dialog: ProgressDialogFragment,
        activity: BaseGalleryActivity,
        analytics: CodecSession,
        flag: Boolean
    ) : this(2, activity, dialog, analytics, flag)

    /**
     * `marker` becomes `mode` unchanged, so it selects branch 0 or 1.
     */
    constructor(
        activity: BaseGalleryActivity,
        item: app.fileops.FileDirItem,
        flag: Boolean,
        callback: Callback?,
        marker: Int
    ) : this(marker, activity, item, callback, flag)

    override operator fun invoke(success: Any?) {
        when (mode) {
            0 -> {
                val ok = success as Boolean
                val item = target as app.fileops.FileDirItem
                val callback = third as Callback?

                if (ok) {
                    val path = item.path

                    // First attempt: the document looked up by `getSafDocument`.
                    val document = FileUtils.getSafDocument(activity, path)
                    var cleared =
                        if (document != null && document.canWrite() || flag) {
                            try {
                                DocumentsContract.deleteDocument(activity.contentResolver, document?.uri!!)
                            } catch (ignored: Exception) {
                                false
                            }
                        } else {
                            false
                        }

                    // Second attempt, made only when the first failed. It goes through
                    // `getDocumentFile` and is used only if the directory-ness matches the item.
                    if (!cleared) {
                        val file = FileUtils.getDocumentFile(activity, path)
                        if (file != null && item.isDirectory == file.isDirectory()) {
                            try {
                                cleared =
                                    (file.canWrite() || flag) && DocumentsContract.deleteDocument(
                                        activity.applicationContext.contentResolver,
                                        file.getUri()
                                    )
                            } catch (ignored: Exception) {
                                // An exception leaves `cleared` false and resets the indexer's
                                // path.
                                MediaIndexer.getInstance(activity).setPath("")
                            }
                        }
                    }

                    // The media-store entry is removed only after a confirmed delete, so an
                    // undeleted file keeps its index entry.
                    if (cleared) {
                        FileUtils.deleteFromMediaStore(activity, path, null)
                    }

                    callback?.invoke(cleared)
                } else {
                    // An upstream failure is passed on as `false` without touching the file.
                    callback?.invoke(false)
                }
            }

            1 -> {
                val ok = success as Boolean
                val item = target as app.fileops.FileDirItem
                val action = third as app.fileops.ScanFileCallbackHolder

                if (ok) {
                    val path = item.path
                    var file = FileUtils.getDocumentFile(activity, path)
                    // With `flag` set and no document at the path, the parent directory is looked
                    // up instead, so a new file can be created inside it.
                    if (file == null && flag) {
                        file = FileUtils.getDocumentFile(activity, PathUtils.getParentPath(path))
                    }

                    if (file == null) {
                        action.invoke(null)
                    } else {
                        // If the path does not exist yet, it is looked up again, and otherwise
                        // created as a child named `item.name` under `file`. The first
                        // `createFile` argument is passed as an empty string.
                        if (!FileUtils.fileExists(activity, path)) {
                            file = FileUtils.getDocumentFile(activity, path) ?: file.createFile("", item.name)
                        }

                        // The holder receives either an open stream or null. A missing file and a
                        // `FileNotFoundException` both produce null. When `ok` is false, the
                        // holder is not called at all.
                        if (file != null && file.exists()) {
                            try {
                                action.invoke(
                                    activity.applicationContext.contentResolver.openOutputStream(file.getUri())
                                )
                            } catch (e: FileNotFoundException) {
                                action.invoke(null)
                            }
                        } else {
                            action.invoke(null)
                        }
                    }
                }
            }

            else -> {
                val ok = success as Boolean
                val dialog = target as ProgressDialogFragment
                val analytics = third as CodecSession

                // `lifecycleScope` ties the save to the dialog, so it is cancelled if the dialog
                // is destroyed.
                dialog.lifecycleScope.launch {
                    saveFlag(ok, activity, analytics, flag)
                }
            }
        }
    }
}
