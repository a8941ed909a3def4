/*
 * Holds a list of items with a flag that defaults to not initialized.
 */
package app.folders

import renmero.items.Item

data class ItemsHolder(
    val items: List<Item> = emptyList(),
    val isInitialized: Boolean = false,
)
