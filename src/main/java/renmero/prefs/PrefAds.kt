/*
 * Decides once per calendar day whether an interstitial should show for image editing, by
 * comparing a stored day of year with today's and letting the caller record today.
 */
package renmero.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import java.util.Calendar

class PrefAds(context: Context) {
  private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

  private var lastDayOpened: Int by PrefIntDelegate(currentDay(), 2, pref, "l_i_sh_d")
  var interSkipCount: Int by PrefIntDelegate(0, 2, pref, "i_s_c")

  private fun currentDay(): Int {
    return Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
  }

  fun isTimeToShowInterForEditImage(): Boolean {
    val currDay = currentDay()
    // Only the day of year is compared, so day 45 of one year matches day 45 of the next and gives
    // false.
    return lastDayOpened != currDay
  }

  fun setCurrentDay() {
    lastDayOpened = currentDay()
  }
}
