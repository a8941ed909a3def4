/*
 * Provides helpers that decide whether a path lies in a protected top-level folder, "Download" or
 * "Android", on Android 11 and later. `getVolumeIndex` picks the parent depth, 0 or 1, that
 * `isRestrictedPath` then inspects.
 */
package app.fileops

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import app.gallery.ui2.BaseGalleryActivity
import java.io.File

val protectedFolders = listOf("Download", "Android")

inline fun Context.canManageMedia(): Boolean {
    // `MediaStore.canManageMedia` exists only from API 31, so earlier versions return false
    // without calling it.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && MediaStore.canManageMedia(this)
}


/**
 * Returns 0 before Android 11, and 1 when the depth-0 parent is "Android". Otherwise it returns 1
 * only if the depth-1 name starts with "Download", has more than one non-empty "/" segment, and
 * its path is an existing directory. Example: a depth-1 name "Download/sub" gives 2 segments, so
 * the result is 1 if that folder exists.
 */
inline fun getVolumeIndex(activity: BaseGalleryActivity, path: String): Int {
    return when {
        !DeviceUtils.isAndroid11OrLater() -> {
            0
        }
        PathUtils.getFirstParentDirName(0, path, activity).equals("Android", true) -> {
            1
        }
        else -> {
            val volumeName = PathUtils.getFirstParentDirName(1, path, activity)
            // A null depth-1 name falls back to index 0.
            val documentName = volumeName ?: return 0
            val startsWithDownload = documentName.startsWith("Download", true)
            val hasSubfolder = documentName.split("/").filter { it.isNotEmpty() }.size > 1
            val firstParentPath = PathUtils.getFirstParentPath(1, path, activity)
            if (!startsWithDownload || !hasSubfolder || !File(firstParentPath).isDirectory) 0 else 1
        }
    }
}

inline fun isRestrictedPath(activity: BaseGalleryActivity, path: String): Boolean {
    val volumeIndex = getVolumeIndex(activity, path)
    val volumeName = PathUtils.getFirstParentDirName(volumeIndex, path, activity)
    val documentName = PathUtils.getFirstParentPath(volumeIndex, path, activity)
    val isDirectory = File(documentName).isDirectory
    // The result is true only on Android 11+, and then when the name is null, or when it is an
    // existing directory whose name matches a protected folder, ignoring case.
    return DeviceUtils.isAndroid11OrLater()
            && (volumeName == null
            || isDirectory
            && protectedFolders.any
            { volumeName.equals(it, true) })
}
