/*
 * Predicate that matches only items that are folders marked as trash.
 */
package app.folders

import renmero.items.Folder
import renmero.items.Item

object TrashFolderFilter : (Item) -> Boolean {
    override fun invoke(item: Item): Boolean {
        return (item is Folder) && item.isTrash
    }
}
