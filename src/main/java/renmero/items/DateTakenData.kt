/*
 * Pairs a media path with its date-taken timestamp in an immutable data class.
 */
package renmero.items

data class DateTakenData(val path: String, val dateTaken: Long)
