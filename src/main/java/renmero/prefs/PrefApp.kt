/*
 * Holds app-wide settings in the default shared preferences through property delegates and
 * publishes itself as a static instance. Visibility flags keep separate copies for picker and
 * normal launches, and isPickIntent chooses between them on each read and write. A stored
 * timestamp schedules the rating prompt: it is first set one day ahead, pushed seven days by a
 * later request, or made unreachable.
 */
package renmero.prefs

import android.content.Context

import androidx.preference.PreferenceManager

import app.gallery.isPickIntent

import kotlin.time.Duration.Companion.days

class PrefApp(context: Context) {
  companion object {
    var instance: PrefApp? = null
  }

  private val pref = PreferenceManager.getDefaultSharedPreferences(context)
  private var _temporarilyShowExcluded: Boolean by PrefBooleanDelegate(5, pref, "temp_show_excluded", false)
  private var _temporarilyShowExcludedPicker: Boolean by PrefBooleanDelegate(5, pref, "temp_show_excluded_picker", false)
  private var _isVisibleHidedFolders: Boolean by PrefBooleanDelegate(5, pref, "visible_hided", false)
  private var _isVisibleHidedFoldersPicker: Boolean by PrefBooleanDelegate(5, pref, "visible_hided_picker", false)
  var isVisibleHidedCollections: Boolean by PrefBooleanDelegate(5, pref, "visible_hided_collections", false)

  /**
   * Reads and writes go to the picker copy while isPickIntent is true, so toggling in a picker
   * never changes the normal setting.
   */
  var temporarilyShowExcluded
    get() = if (isPickIntent) _temporarilyShowExcludedPicker else _temporarilyShowExcluded
    set(value) {
      if (isPickIntent) _temporarilyShowExcludedPicker = value else _temporarilyShowExcluded = value
    }

  var isVisibleHidedFolders
    get() = if (isPickIntent) _isVisibleHidedFoldersPicker else _isVisibleHidedFolders
    set(value) {
      if (isPickIntent) _isVisibleHidedFoldersPicker = value else _isVisibleHidedFolders = value
    }
  var currentVersionName: String by pref.string("app_version_name", "")

  private var pr: Int by PrefIntDelegate(-178765456, 2, pref, "META-T")

  // Premium state is stored as a fixed magic number; any other value means not premium
  var isPremium: Boolean
    get() = pr == 13198904
    set(value) {
      // The random range tops out at 9876543, below 13198904, so writing false can never read back
      // as premium.
      pr =
        if (value) 13198904 else (-999_99..9876543).random()
    }

  var isFirstHiddenScan: Boolean by PrefBooleanDelegate(5, pref, "first_hidden_scan", true)

  var isMetricActivated: Boolean by PrefBooleanDelegate(5, pref, "metric_activated", false)

  var lastPageOpened: Int by PrefIntDelegate(1, 2, pref, "last_page")
  var lastDayOpened: Int by PrefIntDelegate(0, 2, pref, "last_day")
  private var secondRateTime: Long by PrefRateTimeDelegate(pref)
  var isRated: Boolean by PrefBooleanDelegate(5, pref, "is_rated", false)

  fun isRateTime(): Boolean {
    // -1 means unscheduled: the first check sets the prompt one day ahead and returns false, e.g.
    // now T gives T+86400000; after that it returns true only once that time has passed and the
    // app is not rated.
    if (secondRateTime == -1L)
      secondRateTime =
        System.currentTimeMillis() + 1.days.inWholeMilliseconds
    return if (isRated || secondRateTime >= System.currentTimeMillis()) false else true
  }

  fun showRateLater() {
    secondRateTime =
      System.currentTimeMillis() + 7.days.inWholeMilliseconds
  }

  fun doNotShowAgain() {
    // Long.MAX_VALUE is never below the current time, so isRateTime stays false.
    secondRateTime = Long.MAX_VALUE
  }

  /**
   * Runs after every property initializer above, so the published instance is fully set up.
   */
  init {
    instance = this
  }
}
