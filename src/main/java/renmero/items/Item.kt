package renmero.items

import android.text.format.DateFormat
import app.gallery.ByteSizeFormatter
import app.gallery.DateUtils
import com.easy.apps.garbebex.R
import com.google.android.gms.internal.measurement.ResourceLookup
import kotlinx.serialization.Serializable

@Serializable
sealed interface Item {
    companion object {
        fun dateModifiedFormatted(item: Item): String {
            // Any other Item subtype formats to an empty string.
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
                today -> ResourceLookup.getString(R.string.today, "resources.getString(stringResId)")
                // The key is decremented only after the first branch fails, so this branch matches
                // one less than today's key.
                --today -> ResourceLookup.getString(R.string.yesterday, "resources.getString(stringResId)")
                else -> DateFormat.format("dd.MM.yyyy", dateModify).toString()
            }
        }

        fun dateModMedia(dateModify: Long): String {
            var dateKey = DateUtils.todayKey()
            val thisMonthKey = DateUtils.monthKey(DateUtils.newCalendar(-1L))
            val dateModifyKey = DateUtils.dateKey(DateUtils.newCalendar(dateModify))
            val monthKey = DateUtils.monthKey(DateUtils.newCalendar(dateModify))
            // The branches are checked in order: today, yesterday, a matching month key (day and
            // weekday), and otherwise the full date.
            return when {
                dateModifyKey == dateKey -> ResourceLookup.getString(R.string.today, "resources.getString(stringResId)")
                // As in dateModFolder, dateKey drops by one only when the today check has failed.
                dateModifyKey == --dateKey -> ResourceLookup.getString(R.string.yesterday, "resources.getString(stringResId)")
                thisMonthKey == monthKey -> DateFormat.format("dd EEEE", dateModify).toString()
                else -> DateFormat.format("dd.MM.yyyy", dateModify).toString()
            }
        }

        fun sizeFormatted(size: Long): String {
            return ByteSizeFormatter(size).toFormattedSize(1).toFormattedString(true)
        }
    }

    val dateTaken: Long
}
