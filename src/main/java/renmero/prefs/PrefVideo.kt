/*
 * Stores on/off flags for the video player's gestures in the default shared preferences, and every
 * flag is enabled by default.
 */
package renmero.prefs

import android.content.Context
import androidx.preference.PreferenceManager

class PrefVideo(context: Context) {

    private val pref = PreferenceManager.getDefaultSharedPreferences(context)

    var gestureVolume by pref.boolean("g_vol", true)
    var gestureBrightness by pref.boolean("g_brightness", true)
    /**
     * The stored key is "g_play_pause", so renaming the property while keeping this key preserves
     * existing settings.
     */
    var gestureCenterDoubleClick by pref.boolean("g_play_pause", true)
    var gestureSeeking by pref.boolean("g_seeking", true)
    var gestureFastForward by pref.boolean("g_fast_forward", true)
    var gestureFastBackward by pref.boolean("g_fast_backward", true)
}
