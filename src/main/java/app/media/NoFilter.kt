package app.media

import app.filter.LabelHolder
import renmero.items.Item

/** The inactive filter: every item passes. */
object NoFilter : LabelHolder {
    override val isActive: Boolean
        get() = false

    override suspend fun filter(items: List<Item>): List<Item> = items
}
