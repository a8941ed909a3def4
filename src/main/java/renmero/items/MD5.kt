/*
 * Pairs a file path with its MD5 digest string.
 */
package renmero.items

data class MD5(
    val path: String,
    val md5: String
)
