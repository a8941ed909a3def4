package renmero.items

import androidx.annotation.Keep

/**
 * An inclusive filter range (bytes or ms) with the slider positions, in percent, that produced it.
 * [initialValue] is the start slider position and [maxSize] the end one.
 */
@Keep
class RangeValue(
    var start: Long,
    var end: Long,
    initialValue: Float? = null,
    maxSize: Float? = null
) {
    var percentStart: Float = initialValue ?: 0f
    var percentEnd: Float = maxSize ?: 100f

    val range: LongRange
        get() = start..end
}

/** A date filter (ms); 0..0 means no limit. */
@Keep
class RangeDate(var start: Long = 0L, var end: Long = 0L) {
    fun onRange(value: Long): Boolean =
        (start == 0L && end == 0L) || value in start..end
}
