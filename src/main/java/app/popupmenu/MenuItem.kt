package app.popupmenu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName keeps the serialized type name independent of this package.
 */
@Serializable
@SerialName("com.easy.apps.garbebex.dialogs.bottomsheet.popupmenu.MenuItem")
data class MenuItem(
    val id: Int,
    val titleRes: Int,
    val iconRes: Int? = null
)

/** The name other callers use for the same menu entry. */
typealias MenuItem2 = MenuItem
