package app.gallery

/** DecimalFormat patterns for sizes. */
object DecimalPatterns {
    /** "#" followed by up to [decimals] optional fraction digits: 2 gives "#.##". */
    @JvmStatic
    fun buildHashPrefix(decimals: Int): String = if (decimals <= 0) "#" else "#." + "#".repeat(decimals)
}
