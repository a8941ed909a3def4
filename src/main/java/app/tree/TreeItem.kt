package app.tree

/** A node of the folder tree whose children load lazily. */
interface DiffItem {
    fun isSameItem(other: DiffItem): Boolean

    fun hasSameContents(other: DiffItem): Boolean

    fun getKey(): String

    /** The children, loading them first if needed. */
    suspend fun awaitResult(): List<DiffItem>

    /** Whether the node has no children (loads them first if needed). */
    suspend fun isEmpty(): Boolean
}
