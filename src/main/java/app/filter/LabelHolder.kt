package app.filter

import renmero.items.Item

/**
 * A filter over gallery items (media, folders, clusters); inactive filters return the list as is.
 */
interface LabelHolder {
    val isActive: Boolean

    suspend fun filter(items: List<Item>): List<Item>
}
