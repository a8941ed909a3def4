/*
 * Keeps items whose lowercased name contains the lowercased search text. Blank text or an empty
 * list returns the input unchanged.
 */
package app.filter

import renmero.items.Cluster
import renmero.items.Folder
import renmero.items.Item
import renmero.items.Media

class TextFilter(val searchText: String) : LabelHolder {

    override val isActive: Boolean = searchText.isNotBlank()

    override suspend fun filter(items: List<Item>): List<Item> = if (!isActive || items.isEmpty()) items else {
        val filterText = searchText.lowercase()
        // The first item's type picks the kept type, so a list that starts with a Folder loses
        // every Media and Cluster in it, whatever their names.
        when (items.first()) {
            is Media -> items.filterIsInstance<Media>().filter { it.name.lowercase().contains(filterText) }
            is Folder -> items.filterIsInstance<Folder>().filter { it.name.lowercase().contains(filterText) }
            is Cluster -> items.filterIsInstance<Cluster>().filter { it.name.lowercase().contains(filterText) }
            else -> items
        }
    }
}
