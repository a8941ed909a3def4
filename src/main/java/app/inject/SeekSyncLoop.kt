package app.inject

import com.easy.apps.garbebex.activity.video.VideoActivity
import kotlinx.coroutines.delay

// Waits until the player is playing, then seeks to the restored position if the item still matches
class SeekSyncLoop(private val activity: VideoActivity) {

    suspend operator fun invoke() {
        // Loops until restoredPosition is -1. It polls every 200 ms while there is no player, the
        // player is paused, or its count is negative.
        while (activity.restoredPosition > -1L) {
            val playerItemCount = activity.playerController?.currentIndex ?: -1
            val player = activity.playerController
            if (player != null && player.isPlaying && playerItemCount >= 0) {
                // Seeks only when mediaCount equals restoredItemIndex. Both values reset either
                // way, which ends the loop.
                if (playerItemCount == activity.restoredItemIndex) {
                    activity.playerController?.seek(activity.restoredPosition)
                }
                // reset
                activity.restoredItemIndex = -1
                activity.restoredPosition = -1L
                continue
            }
            delay(200L)
        }
    }
}
