/*
 * Turns a byte count into a ByteSize. It divides by 1024 step by step, then picks the largest unit
 * whose value is above one. It rounds that value with the requested pattern and attaches a unit
 * label read from the app's string resources. If anything fails, it returns zero with an empty
 * label instead of throwing.
 */
package app.gallery

import app.util3.appContext
import com.easy.apps.garbebex.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ByteSizeFormatter(
    val bytes: Long
) {
    fun toFormattedSize(decimalSize: Int): ByteSize {
        return try {
            // US symbols make '.' the decimal separator, so the formatted text can be read back
            // with toFloat further down.
            val formatter = DecimalFormat(
                DecimalPatterns.buildHashPrefix(decimalSize),
                DecimalFormatSymbols(Locale.US)
            )
            val kb = bytes / 1024f
            val mb = kb / 1024f
            val gb = mb / 1024f
            val tb = gb / 1024f

            val formatted: String
            val unit: String
            // The comparisons are strict: 1536 bytes gives kb = 1.5 and shows in KB, but exactly
            // 1024 bytes gives kb = 1.0, fails every check and shows as 1024 in bytes.
            when {
                tb > 1f -> {
                    formatted = formatter.format(tb)
                    unit = appContext.resources.getString(R.string.size_tb)
                }

                gb > 1f -> {
                    formatted = formatter.format(gb)
                    unit = appContext.resources.getString(R.string.size_gb)
                }

                mb > 1f -> {
                    formatted = formatter.format(mb)
                    unit = appContext.resources.getString(R.string.size_mb)
                }

                kb > 1f -> {
                    formatted = formatter.format(kb)
                    unit = appContext.resources.getString(R.string.size_kb)
                }

                else -> {
                    formatted = formatter.format(bytes)
                    unit = appContext.resources.getString(R.string.size_b)
                }
            }

            // The size is the rounded text parsed back, so it carries the formatter's rounding and
            // not the raw quotient.
            ByteSize(
                formatted.replace(',', '.').toFloat(),
                decimalSize,
                unit
            )
        } catch (error: Exception) {
            // Any exception, such as a parse failure, gives size 0 with an empty unit.
            error.printStackTrace()
            ByteSize(0f, decimalSize, "")
        }
    }
}
