// Kind 1 of app/gallery/delete/RenameCallback.kt (rename through a content URI), moved out of the
// build: nothing constructs it and it needs Simple-Commons-like helpers that the tree lacks
// (FileHelper, CoroutineCallback, ErrorToast, fileInfo, deleteUri, a_2.f, be.a_2.k).
package app.gallery.delete

import android.net.Uri
import app.fileops.CoroutineCallback
import app.fileops.ErrorToast
import app.fileops.FileDirItem
import app.fileops.FileHelper
import app.fileops.fileInfo
import app.fileops.name
import app.mediastore.deleteUri
import renmero.items.RenameItem
import java.io.File

// In class RenameCallback:
    constructor(
        activity: BaseGalleryActivity,
        uris: ArrayList<Uri>,
        oldPath: String,
        newPath: String,
        callback: (Boolean) -> Unit
    ) : this(1, uris, activity, oldPath, newPath, callback)


// In RenameCallback.invoke, when (kind):
            1 -> {
                val c = activity
                val uris = data as ArrayList<*>
                val d = oldPath
                val s = newPath as String
                @Suppress("UNCHECKED_CAST")
                val l = extra as (Boolean) -> Unit

                // When the earlier step failed, the only effect is false passed to the callback on
                // the UI thread.
                if (!success) {
                    c.runOnUiThread {
                        l(false)
                    }
                } else {
                    try {
                        // Only the first uri is used; an empty list throws, and the catch below
                        // turns that into false.
                        val uri = uris.first() as Uri
                        val l0 = fileInfo(c, File(d))
                        // The paths differ at most in letter case, so the file is resolved first;
                        // a null result returns without calling the callback.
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
                            // On true, the old uri entry is deleted, the file is renamed on disk,
                            // the stored record is updated and the new path is scanned, and the
                            // callback is reached through CoroutineCallback.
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
                            // For a different name, the new-path item copies the old item's
                            // directory flag, children, size and modified time, so only the path
                            // and name differ.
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
                                // On false, the callback goes to ErrorToast, which runs on the UI
                                // thread.
                                c.runOnUiThread(ErrorToast(c, l, 2))
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception in this branch, including a failed cast of the first uri,
                        // ends with false on the UI thread.
                        e.printStackTrace()
                        c.runOnUiThread {
                            l(false)
                        }
                    }
                }
            }

