/*
 * Turns one click-action kind into an audio viewer command: kind 0 closes the activity, 1 toggles
 * play and pause, 2 skips back, and any other value skips forward on the activity's player.
 */
package app.viewer

import android.view.View
import com.easy.apps.garbebex.activity.action_view.ActionViewAudioActivity

class AudioActionClickListener(
    private val activity: ActionViewAudioActivity,
    private val actionKind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionKind) {
            0 -> activity.finish()
            1 -> {
                val presenter = activity.player
                // Flips playWhenReady against the current state, so a paused player resumes.
                if (presenter.isPlaying) {
                    presenter.playWhenReady = false
                } else {
                    presenter.playWhenReady = true
                }
            }
            2 -> {
                val presenter = activity.player
                presenter.previous()
            }
            else -> {
                val presenter = activity.player
                presenter.next()
            }
        }
    }
}
