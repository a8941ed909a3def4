/*
 * Predicate over folder paths. In mode 0 the argument is a Media and its folder path is tested. In
 * any other mode it is an Item, and only a Folder whose path passes is accepted.
 */
package app.clusters

import renmero.items.Folder
import renmero.items.FoldersData
import renmero.items.Item
import renmero.items.Media

class FolderFilter(
    private val foldersData: FoldersData,
    private val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> foldersData.pathPredicate((arg as Media).folderPath)
            else -> arg as Item is Folder && foldersData.pathPredicate((arg as Folder).path)
        }
    }
}
