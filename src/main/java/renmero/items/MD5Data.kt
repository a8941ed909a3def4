/*
 * Path and digest pair; roomId sits outside the constructor, so equals, hashCode and copy ignore
 * it.
 */
package renmero.items

data class MD5Data(
    val path: String,
    val md5: String
) {
    var roomId: Long = 0
}
