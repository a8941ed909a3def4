/*
 * Builds integer grouping keys and display labels from Calendar values, with month names read from
 * app string resources when the object is first used. dateKey, monthKey and weekKey turn a
 * calendar into digits that are parsed as an Int, and todayKey applies dateKey to the current time
 * that newCalendar gives.
 */
package app.gallery

import renmero.prefs.PrefSortGroup.GroupDateBy
import com.easy.apps.garbebex.R
import app.util3.appContext
import java.util.Calendar

object DateUtils {

    /**
     * Indexed by the 0-based Calendar.MONTH, so index 0 holds the January string. The list is
     * filled once, on first access to DateUtils, so appContext must be ready by then.
     */
    val MONTH_NAMES: List<String> = listOf(
        getString(R.string.january),
        getString(R.string.february),
        getString(R.string.march),
        getString(R.string.april),
        getString(R.string.may),
        getString(R.string.june),
        getString(R.string.july),
        getString(R.string.august),
        getString(R.string.september),
        getString(R.string.october),
        getString(R.string.november),
        getString(R.string.december),
    )
    private val MONTH_NAMES_SHORT: List<String> = listOf(
        getString(R.string.january_short),
        getString(R.string.february_short),
        getString(R.string.march_short),
        getString(R.string.april_short),
        getString(R.string.may_short),
        getString(R.string.june_short),
        getString(R.string.july_short),
        getString(R.string.august_short),
        getString(R.string.september_short),
        getString(R.string.october_short),
        getString(R.string.november_short),
        getString(R.string.december_short),
    )

    private fun getString(stringResId: Int): String = appContext.getString(stringResId)

    /**
     * Year, 1-based month and day are joined with month and day padded to two digits, so 5 March 2024
     * gives "20240305" = 20240305. DAY_OF_YEAR is used only if the digits overflow Int.
     */
    fun dateKey(cal: Calendar): Int = "${cal[Calendar.YEAR]}${(1+cal[Calendar.MONTH]).formatTwoDigits()}${cal[Calendar.DAY_OF_MONTH].formatTwoDigits()}".toIntOrNull() ?: cal[Calendar.DAY_OF_YEAR]

    /**
     * Month is not padded, so January 2024 gives "20241" = 20241 and November 2024 gives 202411.
     * If parsing fails, the fallback is the plain sum of the year and the 0-based month.
     */
    fun monthKey(cal: Calendar): Int = "${cal[Calendar.YEAR]}${1+cal[Calendar.MONTH]}".toIntOrNull() ?: (cal[Calendar.YEAR] + cal[Calendar.MONTH])

    fun weekKey(cal: Calendar): Int {
        // This changes the caller's calendar, which stays changed after the call and affects its
        // WEEK_OF_YEAR. Week 7 of 2024 gives 20247.
        cal.firstDayOfWeek = Calendar.MONDAY
        return "${cal[Calendar.YEAR]}${cal[Calendar.WEEK_OF_YEAR]}".toIntOrNull() ?: (cal[Calendar.YEAR] + cal[Calendar.WEEK_OF_YEAR])
    }

    fun todayKey(): Int = dateKey(newCalendar(-1))

    /**
     * A time of zero or below keeps the current moment, which is how todayKey gets today.
     */
    fun newCalendar(time: Long): Calendar = Calendar.getInstance().also { cal ->
        if (time > 0) cal.timeInMillis = time }

    fun formatGroupLabel(cal: Calendar, groupDateBy: GroupDateBy): String = when (groupDateBy) {
        GroupDateBy.Year -> "${cal[Calendar.YEAR]}"
        GroupDateBy.Month -> "${MONTH_NAMES[cal[Calendar.MONTH]]} ${cal[Calendar.YEAR]}"
        // Day 15 of November 2024 gives "15.11.2024", and No gives an empty label.
        GroupDateBy.Day -> "${cal[Calendar.DAY_OF_MONTH].formatTwoDigits()}.${(1 + cal[Calendar.MONTH]).formatTwoDigits()}.${cal[Calendar.YEAR]}"
        GroupDateBy.No -> ""
    }

    fun formatDayLabel(cal: Calendar): String =
        "${cal[Calendar.DAY_OF_MONTH].formatTwoDigits()} ${MONTH_NAMES[cal[Calendar.MONTH]]} ${cal[Calendar.YEAR]}"
}
