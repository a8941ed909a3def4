/*
 * Holds an index with its value; equality and hashing use both.
 */
package app.callback

data class IndexedValue<out T>(public val index: Int, public val value: T)
