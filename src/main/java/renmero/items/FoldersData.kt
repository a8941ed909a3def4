/*
 * Holds folder filter settings: lists of included and excluded folder paths, each with a flag
 * saying whether subfolders count. The parcel form writes the two flags as ints and then the two
 * lists, and CREATOR reads them back in that same order. pathPredicate applies the include rule
 * and then the exclude rule to decide whether a single path passes.
 */
package renmero.items

import android.os.Parcel
import android.os.Parcelable

data class FoldersData(
    val nestedFoldersInclude: Boolean = true,
    val nestedFoldersExclude: Boolean = true,
    val selectedFoldersInclude: List<String> = emptyList(),
    val selectedFoldersExclude: List<String> = emptyList()
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (nestedFoldersInclude) 1 else 0)
        dest.writeInt(if (nestedFoldersExclude) 1 else 0)
        dest.writeStringList(selectedFoldersInclude)
        dest.writeStringList(selectedFoldersExclude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FoldersData> {
            // The reads must mirror the order used in writeToParcel, and a null list becomes an
            // empty one.
            override fun createFromParcel(parcel: Parcel): FoldersData = FoldersData(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList() ?: emptyList(),
                parcel.createStringArrayList() ?: emptyList()
            )

            override fun newArray(size: Int): Array<FoldersData?> = arrayOfNulls(size)
        }
    }

    /**
     * Concatenation keeps duplicates, so isEmpty is true only when both lists are empty.
     */
    fun getAllFolders() = selectedFoldersInclude + selectedFoldersExclude

    fun isEmpty() = getAllFolders().isEmpty()

    // Whether the path passes the include list and is not caught by the exclude list
    fun pathPredicate(path: String): Boolean {
        // Starting at true lets every path pass the include stage when no include folders are
        // chosen.
        var condition = true

        if (selectedFoldersInclude.isNotEmpty()) {
            if (nestedFoldersInclude) {

                // For folder "/a/b", the path "/a/b/c" matches because it starts with "/a/b/" and
                // has 3 slashes against 2, while "/a/bc" fails the prefix test.
                condition = selectedFoldersInclude.any { folderPath ->
                    val containsFolder = path == folderPath || path.startsWith(folderPath.removeSuffix("/") + "/") && path.count { it == '/' } > folderPath.count { it == '/' }

                    containsFolder
                }
            } else {
                // Without nesting, only an exact path string counts, so "/a/b/" does not match
                // "/a/b".
                condition = selectedFoldersInclude.contains(path)
            }
        }

        // Any exclude entry that is a string prefix of the path makes this block combine its
        // result with the include result.
        if (selectedFoldersExclude.any { path.startsWith(it) }) {
            if (nestedFoldersExclude) {

                // The same nested test removes the excluded folder itself and everything below it,
                // and it can only turn a passing path into a failing one.
                condition = condition && !selectedFoldersExclude.any { folderPath ->
                    val containsFolder = path == folderPath || path.startsWith(folderPath.removeSuffix("/") + "/") && path.count { it == '/' } > folderPath.count { it == '/' }

                    containsFolder
                }

            } else {
                condition = condition && !selectedFoldersExclude.contains(path)
            }
        }

        return condition
    }
}
