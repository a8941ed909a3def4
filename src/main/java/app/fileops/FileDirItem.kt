/*
 * Holds an immutable snapshot of a file or directory entry. Its ordering puts directories before
 * files. Directories are then compared by name and files by extension, both case-insensitively in
 * the default locale.
 */
package app.fileops

import java.util.Locale

data class FileDirItem(
    val path: String,
    val name: String = "",
    val isDirectory: Boolean = false,
    val childCount: Int = 0,
    val size: Long = 0L,
    val modified: Long = 0L
) : Comparable<FileDirItem> {
    /**
     * This is declared in the body, not the constructor, so it is left out of `equals`, `hashCode`
     * and `copy`, and it is always 0.
     */
    val mediaStoreId = 0L

    override fun compareTo(other: FileDirItem): Int {
        return if (other.isDirectory == isDirectory) {
            // Example: files "a/x.JPG" and "b/y.png" compare "jpg" with "png", giving a negative
            // result. A path with no dot yields "".
            val thisValue = if (isDirectory) name else path.substringAfterLast('.', "")
            val anotherValue = if (other.isDirectory) other.name else other.path.substringAfterLast('.', "")
            thisValue.lowercase(Locale.getDefault()).compareTo(anotherValue.lowercase(Locale.getDefault()))
        } else if (isDirectory) {
            -1
        } else {
            1
        }
    }

    override fun toString() =
        "FileDirItem(path=$path, name=$name, isDirectory=$isDirectory, children=$childCount, size=$size, modified=$modified, mediaStoreId=$mediaStoreId)"
}
