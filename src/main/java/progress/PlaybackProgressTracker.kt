package progress

import androidx.media3.common.Player
import app.player.PlayLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import renmero.items.Media
import renmero.prefs.PrefSettings
import renmero.repo.pref_media_cache.open_media.PrefOpenMedias

/**
 * Follows the player every 100 ms while active: when the player's item changes it seeks to the
 * item's remembered position (if the setting is on), publishes the media, its position and the
 * playing flag to [liveData], and records the item as the last opened media.
 * The loop body is the one of app/player/MediaPositionSync (out of the build).
 */
class PlaybackProgressTracker(
    val openMedias: PrefOpenMedias,
    val prefSettings: PrefSettings,
    val scope: CoroutineScope,
    val liveData: PlayLiveData,
    var player: Player?,
) {
    var active = true
    var job: Job? = null
    var lastMedia: Media? = null
    var lastPlaying = false

    /** [playlist] gives the controller's current playlist, in the player's item order. */
    suspend fun startCurrentMediaSync(playlist: () -> List<Media>) {
        while (active && scope.isActive) {
            val player = player ?: return
            val list = playlist()
            // Only when the player's item count matches the playlist can its index address the list.
            if (player.mediaItemCount == list.size) {
                var pos = player.currentPosition
                list.getOrNull(player.currentMediaItemIndex)?.let { media ->
                    val equalsToLastMedia = lastMedia == media
                    if (!equalsToLastMedia) {
                        pos = if (prefSettings.isRememberMediaLastPosition) media.currentPositionMls else 0L
                        if (pos > 0) player.seekTo(pos)
                        liveData.mediaLive.value = media
                    }
                    if (!equalsToLastMedia || lastMedia?.currentPositionMls != pos) {
                        media.currentPositionMls = pos
                        liveData.positionLive.value = media
                    }
                    val isPlaying = player.isPlaying
                    if (isPlaying != lastPlaying) {
                        lastPlaying = isPlaying
                        liveData.playingLive.value = isPlaying
                    }
                    lastMedia = media
                    if (!equalsToLastMedia) {
                        withContext(Dispatchers.IO) { openMedias.last = media }
                    }
                }
            }
            delay(100L)
        }
    }
}
