/*
 * Turns folder-screen events into actions on a FolderActivity, with the action chosen once by the
 * constructor's kind. The kinds are: closing the screen, reacting to broadcast intents,
 * re-filtering the media list, opening the delete-folder dialog, and importing picked uris. For
 * the import, each uri is resolved against its content-provider row into a Media entry. Missing
 * columns fall back to MediaPathResolver or MediaStoreHelper lookups. The surviving entries go to
 * runFolderOperation.
 */
package app.gallery.ui2

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.database.getLongOrNull
import app.fileops.MediaPathResolver
import app.fileops.MediaStoreHelper
import app.gallery.delete.DeleteFolderDialog
import app.gallery.replacePrefixIgnoreCase
import app.util3.AndroidUtils
import renmero.items.Media
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.FolderActivity
import gallery.thumbnail.loadFileThumbnail
import app.gallery.ui.PageBindingAction
import toast.ToastHelper
import java.io.File
import java.util.ArrayList
import java.util.Date

/**
 * Each kind selects one action, and the expected type of data follows it: kind 1 takes an Intent,
 * 4 a Boolean, and any other kind a list of uris. A mismatched type throws
 * ClassCastException.
 */
class FolderEventHandler(
    private val activity: FolderActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                val intent = data as Intent
                when (intent.action) {
                    "update_all" -> {
                        // The folder's cover comes from the activity's cover cache, keyed by the
                        // folder node; a null result clears coverPath and leaves the cover view
                        // unchanged.
                        val cover = activity.groupCoverCache.getCover(activity.folder.node())
                        if (cover == null) {
                            activity.folder.coverPath = null
                        } else {
                            activity.folder.coverPath = cover
                            activity.binding().cover.loadFileThumbnail(File(cover)) { }
                        }
                        // A missing extra counts as false. The list is then re-filtered, which
                        // needs prefTypes to be set, because the !! throws on null.
                        activity.deleteMedias = intent.getBooleanExtra("delete_medias", false)
                        activity.viewModel.createViewModel()
                            .filterByTypes(activity.prefTypes!!.types())
                    }

                    "select_all" -> PageBindingAction(activity.viewModel, 5)(intent)
                    "close_folder", "folder_deleted" -> activity.finish()
                }
            }

            // Re-filters the list with the stored type preferences, the same way the "update_all"
            // branch does.
            2 -> activity.viewModel.createViewModel().filterByTypes(activity.prefTypes!!.types())
            // Kind 3 (a selection-mode reset) is in FolderEventHandlerUnusedKinds.kt, out of the build.

            4 -> if (data as Boolean) {
                // A false value does nothing; true opens the dialog with the folder passed as its
                // string form under "folder".
                val folder = activity.folder
                val fragmentManager = activity.supportFragmentManager
                val dialog = DeleteFolderDialog()
                dialog.arguments = bundleOf("folder" to folder.toString())
                dialog.show(fragmentManager, "delete_folder")
            }

            else -> {
                // The cast is unchecked, so the element type is never verified; a null entry
                // simply yields no Media.
                val uris = data as List<Uri?>
                if (uris.isEmpty()) {
                    ToastHelper.makeText(activity, R.string.nothing_selected, Toast.LENGTH_SHORT).show()
                } else {
                    val medias = ArrayList<Media>()
                    // Builds a Media entry from the provider row behind each picked uri
                    for (uri in uris) {
                        val media = uri?.let {
                            // Queries every column of the uri's row; a null cursor drops that uri,
                            // and use closes the cursor on every return path.
                            activity.contentResolver.query(it, null, null, null, null)
                                ?.use { cursor ->
                                    val idIndex = try {
                                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                                    } catch (_: Exception) { null }
                                    val sizeIndex = try {
                                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                                    } catch (_: Exception) { null }
                                    val durationIndex = try {
                                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
                                    } catch (_: Exception) { null }
                                    val dataIndex = try {
                                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                                    } catch (_: Exception) { null }
                                    // An empty result drops the uri.
                                    if (!cursor.moveToFirst()) return@use null
                                    // Pending or trashed rows are dropped; if either column is
                                    // missing, the exception is caught and the row is kept.
                                    try {
                                        if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.IS_PENDING)) == 1) return@use null
                                        if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.IS_TRASHED)) == 1) return@use null
                                    } catch (e: Exception) { e.printStackTrace() }
                                    // A DATA column holding null drops the uri, while a missing
                                    // DATA column falls back to resolvePath, and a null from that
                                    // also drops it.
                                    val path = if (dataIndex != null) {
                                        val p = if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex)
                                        if (p == null) return@use null
                                        p.replacePrefixIgnoreCase(MediaPathResolver.getRootPath())
                                    } else {
                                        MediaPathResolver.resolvePath(activity, it)
                                            ?: return@use null
                                    }
                                    // A null _ID drops the uri; a missing _ID column looks the id
                                    // up from the path.
                                    val id = if (idIndex != null) {
                                        (if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)) ?: return@use null
                                    } else {
                                        MediaPathResolver.getIdFromPath(activity, path)
                                    }
                                    // A null SIZE counts as 0; a missing SIZE column asks the
                                    // resolver for the size from the uri.
                                    val size = if (sizeIndex != null) {
                                        (if (cursor.isNull(sizeIndex)) null else cursor.getLong(sizeIndex)) ?: 0L
                                    } else {
                                        MediaPathResolver.getSizeFromUri(activity, it)
                                    }
                                    val mime = MediaPathResolver.getMimeType(
                                        AndroidUtils.getAppContext(),
                                        it
                                    )
                                    // Matching ignores case, so "Video/mp4" gives VIDEO; any other
                                    // prefix, such as "application/pdf", is treated as IMAGE.
                                    val type = when {
                                        mime.startsWith("image", ignoreCase = true) -> Media.Type.IMAGE
                                        mime.startsWith("video", ignoreCase = true) -> Media.Type.VIDEO
                                        mime.startsWith("audio", ignoreCase = true) -> Media.Type.AUDIO
                                        else -> Media.Type.IMAGE
                                    }
                                    // Both date fields of the Media take the current time in
                                    // milliseconds, not a value from the row.
                                    val date = Date().time
                                    var w = 0; var h = 0
                                    // Only images and videos get dimensions; missing columns leave
                                    // 0, and a width already read is kept if reading the height
                                    // fails.
                                    if (type == Media.Type.IMAGE || type == Media.Type.VIDEO) {
                                        try {
                                            val wi = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.WIDTH)
                                            val hi = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.HEIGHT)
                                            w = if (cursor.isNull(wi)) 0 else cursor.getInt(wi)
                                            h = try { if (cursor.isNull(hi)) 0 else cursor.getInt(hi) } catch (e: Exception) { e.printStackTrace(); 0 }
                                        } catch (e: Exception) { e.printStackTrace() }
                                    }
                                    // A null DURATION gives 0; a missing column asks
                                    // MediaStoreHelper for the duration by path.
                                    val duration = if (durationIndex != null) {
                                        cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)) ?: 0L
                                    } else {
                                        MediaStoreHelper.getDurationFromPath(activity, path)
                                    }
                                    Media(id, path, date, date, size, duration, type, width = w, height = h)
                                }
                        }
                        // Uris dropped by any check above are skipped, so medias can be shorter
                        // than uris.
                        if (media != null) medias.add(media)
                    }
                    val folder = activity.folder
                    // The list is passed on even when every uri was dropped. Once access is held, the
                    // picked media are copied into the folder (FolderOpenAction mode 0).
                    activity.runFolderOperation(folder, medias, FolderOpenAction(activity, folder, medias, 0))
                }
            }
        }
    }
}
