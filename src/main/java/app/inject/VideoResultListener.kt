/*
 * Handles a fragment result for VideoActivity. In the open branch nothing happens unless both the
 * "path" string and the current media are non-null. OpenMediaAction then runs in the activity's
 * lifecycle scope, so it is cancelled if the activity is destroyed, and it receives the whole
 * result bundle.
 */
package app.inject

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.easy.apps.garbebex.activity.video.VideoActivity
import kotlinx.coroutines.launch

/**
 * caseId 0 re-syncs mute with the autoPlayVideo preference. Any other id opens the returned "path"
 * against the current media.
 */
class VideoResultListener(private val activity: VideoActivity, private val caseId: Int): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when(caseId){
            0 -> {
                // Mute follows autoPlayVideo directly: true mutes the player and false unmutes it.
                activity.playerController?.setMuted(activity.prefPlayer.autoPlayVideo)
            }
            else -> {
                result.getString("path")?.let { path ->
                    activity.currentMedia?.let {
                        activity.lifecycleScope.launch { OpenMediaAction(activity, it, path, result)() }
                    }
                }
            }
        }
    }
}
