package storage

import java.io.File

/** Free and total bytes of the volume that holds a destination folder. */
class StorageSpace(val kind: Int) {
    var freeBytes = 0L
    var totalBytes = 0L

    /** Reads the sizes from the file system of [path], or of its nearest existing parent. */
    fun readFromPath(path: String) {
        var dir: File? = File(path)
        while (dir != null && !dir.exists()) dir = dir.parentFile
        if (dir == null) return
        freeBytes = dir.usableSpace
        totalBytes = dir.totalSpace
    }
}
