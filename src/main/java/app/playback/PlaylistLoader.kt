/*
 * Fills the player with items built from the opened medias and starts progress tracking;
 * ExoMediaPlayer.setup launches it. It reads the playlist from openMedias, builds the MediaItems
 * on the IO dispatcher and returns early if the player was released in the meantime. It then seeks
 * to the given media's saved position and prepares the player. Finally it replaces any earlier
 * PlaybackProgressTracker with a new one whose sync coroutine reads the controller's live
 * playlist.
 */
package app.playback

import androidx.lifecycle.lifecycleScope
import renmero.items.Media
import renmero.playback.service.PlaybackService
import androidx.media3.common.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import progress.PlaybackProgressTracker

object PlaylistLoader {
    suspend fun load(controller: ExoMediaPlayer, service: PlaybackService, media: Media?) {
        controller.playlist = controller.openMedias.getMedias()
        val medias = withContext(Dispatchers.IO) {
            controller.playlist.map { MediaItem.fromUri(it.getUriOfMediaContent()) }
        }
        val list = controller.playlist
        val mp = controller.player
        if (mp == null) {
            return
        }
        var playFromIndex: Int
        mp.playWhenReady = true
        mp.setMediaItems(medias, true)
        if (media != null) {
            playFromIndex = media.index(list)
            if (playFromIndex > -1) {
                // The seek is skipped when the media is not in the list, which gives index -1, and
                // playback then starts at the first item.
                mp.seekTo(playFromIndex, media.currentPositionMls)
            }
        }
        mp.prepare()
        val prefSettings = service.prefSettings
        val scope = service.lifecycleScope
        val sessionController = PlaybackProgressTracker(controller.openMedias, prefSettings, scope, controller.liveData, mp)
        // A lambda is passed rather than the list, so the tracker sees later removals made by
        // indexOf.
        val currentPlaylist = { controller.playlist }
        controller.sessionController?.job?.cancel()
        sessionController.job = scope.launch { sessionController.startCurrentMediaSync(currentPlaylist) }
        controller.sessionController = sessionController
    }
}
