/*
 * Keeps media player settings in the default shared preferences, with separate repeat mode, speed
 * and autoplay values for audio and for video. Video resize mode is kept under two keys, one per
 * screen orientation, and the getter and setter below pick the key by whether the passed activity
 * is portrait when they are called.
 */
package renmero.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.preference.PreferenceManager.getDefaultSharedPreferences
import app.gallery.isPortrait
import app.player.VolumeManager

@SuppressLint("UnsafeOptInUsageError")
class PrefPlayer(private val context: Context, volumeManager: VolumeManager) {

    private val pref: SharedPreferences = getDefaultSharedPreferences(context)

    var repeatModeAudio by pref(Player.REPEAT_MODE_OFF, "repeat_mode_a")
    var repeatModeVideo by pref(Player.REPEAT_MODE_OFF, "repeat_mode_v")
    var speedAudio by pref(1f, "speed_a")
    var speedVideo by pref(1f, "speed_vde")

    // Defaults to the current music stream volume as a percentage
    var volume by pref((volumeManager.volume * 100).toInt(), "volume")
    var brightness by pref(100, "brightness")
    var autoPlayAudio by pref(false, "autoplay_a")
    var autoPlayVideo by pref(false, "autoplay_v")


    private var resizeModeLandscape by pref(AspectRatioFrameLayout.RESIZE_MODE_FIT, "resize_video_mode")
    private var resizeModePortrait by pref(AspectRatioFrameLayout.RESIZE_MODE_FIT, "resize_video_mode_p")
    /**
     * Reads only the value for the current orientation, so a mode chosen in portrait leaves the
     * landscape value unchanged.
     */
    fun getResizeMode(activity: FragmentActivity): Int {
        return if (activity.isPortrait) resizeModePortrait
        else resizeModeLandscape
    }

    /**
     * Writes to the orientation at call time; if the screen rotates between a get and a set, the
     * two calls touch different keys.
     */
    fun setResizeMode(activity: FragmentActivity, value: Int) {
        if (activity.isPortrait)
            resizeModePortrait = value
        else
            resizeModeLandscape = value
    }

}
