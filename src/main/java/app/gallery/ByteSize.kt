/*
 * Holds a number with its unit label and prints it through a DecimalFormat pattern built from
 * decimalSize, with the unit in upper or lower case.
 */
package app.gallery

import java.text.DecimalFormat
import java.util.Locale

data class ByteSize(
    val size: Float,
    val decimalSize: Int,
    val valueType: String
) {
    fun format(upperCaseValue: Boolean): String {
        val formatter = DecimalFormat(DecimalPatterns.buildHashPrefix(decimalSize))
        val unit = if (upperCaseValue) valueType.uppercase(Locale.ROOT) else valueType.lowercase(Locale.ROOT)
        return formatter.format(size) + " " + unit
    }
}
