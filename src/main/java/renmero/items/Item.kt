/*
 * A sealed item type that requires only dateTaken, with companion helpers that turn modify
 * timestamps and byte counts into display text. Folders and clusters show today, yesterday or a
 * dd.MM.yyyy date. Media also show day and weekday when the date falls in the compared month.
 */
package renmero.items

import android.text.format.DateFormat
import app.gallery.ByteSizeFormatter
import app.gallery.DateUtils
import com.easy.apps.garbebex.R
import app.util3.appContext
import kotlinx.serialization.Serializable

@Serializable
sealed interface Item {
    companion object {
        fun dateModifiedFormatted(item: Item): String {
            // Any other Item kind yields an empty string.
            return when (item) {
                is Media -> dateModMedia(item.dateModify)
                is Folder -> dateModFolder(item.dateModify)
                is Cluster -> dateModFolder(item.dateModify)
                else -> ""
            }
        }

        fun dateModFolder(dateModify: Long): String {
            var today = DateUtils.todayKey()
            val dateModifyKey = DateUtils.dateKey(DateUtils.newCalendar(dateModify))
            return when (dateModifyKey) {
                today -> appContext.getString(R.string.today)
                // This branch runs only if the first one failed; the decremented today key is then
                // compared as yesterday.
                --today -> appContext.getString(R.string.yesterday)
                else -> DateFormat.format("dd.MM.yyyy", dateModify).toString()
            }
        }

        fun dateModMedia(dateModify: Long): String {
            var dateKey = DateUtils.todayKey()
            val thisMonthKey = DateUtils.monthKey(DateUtils.newCalendar(-1L))
            val dateModifyKey = DateUtils.dateKey(DateUtils.newCalendar(dateModify))
            val monthKey = DateUtils.monthKey(DateUtils.newCalendar(dateModify))
            return when {
                dateModifyKey == dateKey -> appContext.getString(R.string.today)
                // The pre-decrement happens only when the today check fails, so dateKey is lowered
                // at most once.
                dateModifyKey == --dateKey -> appContext.getString(R.string.yesterday)
                // A match in the same month that is neither today nor yesterday shows the day
                // number and weekday name.
                thisMonthKey == monthKey -> DateFormat.format("dd EEEE", dateModify).toString()
                else -> DateFormat.format("dd.MM.yyyy", dateModify).toString()
            }
        }

        fun sizeFormatted(size: Long): String {
            return ByteSizeFormatter(size).toFormattedSize(1).format(true)
        }
    }

    val dateTaken: Long
}
