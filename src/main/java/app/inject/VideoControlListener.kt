/*
 * Routes a click on a video-player control to the matching action on the hosting VideoActivity,
 * chosen by the action code fixed at construction. Playback actions go through the activity's
 * playerController and then call showControls. Speed changes are stored in prefPlayer before being
 * sent to the player. Any code outside the companion constants toggles screen orientation.
 */
package app.inject

import android.content.pm.ActivityInfo
import android.view.View
import com.easy.apps.garbebex.activity.video.VideoActivity
import app.rename.VideoPrefDialog
import app.gallery.isPortrait
import app.gallery.logEvent

class VideoControlListener(private val activity: VideoActivity, private val action: Int) : View.OnClickListener {
	override fun onClick(v: View?) {
		when (action) {
			PLAY -> {
				// A null playState counts as not playing, so the click calls play.
				if (activity.mediaViewModel?.playState?.value == true) {
					activity.playerController?.pause()
				} else {
					activity.playerController?.play()
				}
				activity.showControls()
			}
			// The also block runs showControls even when playerController is null.
			NEXT -> activity.playerController?.next().also { activity.showControls() }
			PREVIOUS -> activity.playerController?.previous().also { activity.showControls() }
			// The stored speed is written first and then read back for setSpeed, so 1.5 becomes 2
			// in both places.
			CHANGE_SPEED -> activity.apply {
				// Cycles 0.5 -> 1 -> 1.5 -> 2, anything else falls back to 0.5
				prefPlayer.speedVideo = when (prefPlayer.speedVideo) {
					0.5f -> 1f
					1f -> 1.5f
					1.5f -> 2f
					else -> 0.5f
				}
			}.also { activity.playerController?.setSpeed(activity.prefPlayer.speedVideo) }
				.also { activity.showControls() }
			SETTINGS -> {
				val fragmentManager = activity.supportFragmentManager
				logEvent("open_video_pref")
				VideoPrefDialog().show(fragmentManager, "video_pref")
				// The result listener is registered on every open and is bound to the activity's
				// lifecycle.
				activity.supportFragmentManager.setFragmentResultListener(
					"video_pref_changed",
					activity,
					VideoFragmentResultListener(activity, 0)
				)
			}
			BACK -> activity.onBackPressed()
			else -> if (activity.isPortrait) {
				activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
			} else {
				activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
			}
		}
	}

	companion object {
		const val SETTINGS = 0
		const val PLAY = 1
		const val NEXT = 2
		const val PREVIOUS = 3
		const val BACK = 4
		const val CHANGE_SPEED = 5
	}
}
