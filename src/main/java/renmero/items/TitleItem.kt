package renmero.items

import kotlinx.serialization.Serializable

/** A section title in a media list ("Today", a month, a folder name); [folderPath] is the folder it heads, if any. */
@Serializable
open class TitleItem(val info: String, val folderPath: String? = null) : Item {
    override val dateTaken: Long
        get() = 0L

    override fun equals(other: Any?): Boolean =
        other is TitleItem && other.javaClass == javaClass && other.info == info && other.folderPath == folderPath

    override fun hashCode(): Int = 31 * info.hashCode() + (folderPath?.hashCode() ?: 0)
}
