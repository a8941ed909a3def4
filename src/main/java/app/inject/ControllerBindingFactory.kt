/*
 * Builds one of three player controller view bindings on demand, chosen by caseId: 0 inflates the
 * bottom controls for the bottom bar, 1 the top controls, and any other value the center controls.
 * Each is inflated against its parent frame from the activity's own binding without being
 * attached, so the caller must add the root view itself. The center case also seeds its brightness
 * and volume bars from preferences, system settings and the music stream. It then wires their
 * change listeners to store each new level and apply it.
 */
package app.inject

import android.content.res.Configuration
import android.media.AudioManager
import android.provider.Settings
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.gallery.getNavigationBarHeight
import com.easy.apps.garbebex.activity.video.VideoActivity
import com.easy.apps.garbebex.databinding.ControllerBottomVideoBinding
import com.easy.apps.garbebex.databinding.ControllerCenterVideoBinding
import com.easy.apps.garbebex.databinding.ControllerTopVideoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class ControllerBindingFactory(private val activity: VideoActivity, private val caseId: Int): () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return when(caseId){
            0 -> {
                ControllerBottomVideoBinding.inflate(activity.layoutInflater, activity.viewBinding.bottomBar, false)
            }
            1 -> {
                ControllerTopVideoBinding.inflate(activity.layoutInflater, activity.viewBinding.topControllerFrame, false)
            }
            else -> {
                ControllerCenterVideoBinding.inflate(activity.layoutInflater, activity.viewBinding.centerControllerFrame, false).apply {
                    // In landscape the brightness bar's end margin is set to the navigation bar
                    // height, so the bar is kept clear of the navigation bar.
                    if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        brightProgressBar.updateLayoutParams<MarginLayoutParams> { marginEnd = activity.getNavigationBarHeight() }
                    }

                    // 20 dp converted to pixels: at density 2.0 this is 40 px, truncated by toInt
                    // when applied to both bars.
                    val radiusInPixels = 20f * activity.resources.displayMetrics.density

                    brightProgressBar.setBarCornerRadius(radiusInPixels.toInt())
                    // Full brightness wins over a saved value. Otherwise the system 0–255 setting
                    // is scaled to a percent, so 128 gives 50, and the result is capped at 100.
                    brightProgressBar.progress = when {
                        activity.prefSettings.isFullBrightness -> 100
                        activity.prefSettings.isSaveBrightness -> activity.prefPlayer.brightness
                        else  -> {
                            // Falls back to 175 of 255 when the system value can't be read
                            val current = try { Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 70) }
                            catch (e: Exception) { 175 }

                            (current / 255.0f * 100).toInt().coerceAtMost(100)
                        }

                    }

                    // Each change is stored as the saved brightness and applied through
                    // setBrightness, and only then is the bar shown via showVolumeBar.
                    brightProgressBar.setOnProgressChangeListener { progress ->
                        activity.prefPlayer.brightness = progress
                        activity.setBrightness(progress)

                        activity.showVolumeBar(brightProgressBar)
                    }

                    volumeProgressBar.setBarCornerRadius(radiusInPixels.toInt())
                    val audioManager = activity.volumeManager.audioManager
                    // The current music stream volume becomes a truncated percent of its maximum,
                    // so 7 of 15 gives 46.
                    volumeProgressBar.progress = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100.0f).toInt()

                    volumeProgressBar.setOnProgressChangeListener { progress ->
                        activity.showVolumeBar(volumeProgressBar)
                        activity.prefPlayer.volume = progress

                        // The stream volume is set on the IO dispatcher inside the activity's
                        // lifecycle scope. The percent maps back to a step, so 50 of a 15-step
                        // maximum gives 7.5, rounded to 8, and FLAG_PLAY_SOUND plays the system
                        // feedback sound.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            val manager = activity.volumeManager.audioManager
                            val fraction = maxOf(0.01f, progress.toFloat()) / 100
                            manager.setStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                (manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * fraction).roundToInt(),
                                AudioManager.FLAG_PLAY_SOUND
                            )
                        }
                    }
                }
            }
        }
    }
}
