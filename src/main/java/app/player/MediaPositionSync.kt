/*
 * Polls the player every 100 ms until its coroutine is cancelled and mirrors it into the holder's
 * live data. A tick does work only when player.N().o() equals the playlist size. The result of J()
 * then indexes the playlist, and comparing that item with lastMedia decides whether a new item is
 * announced, a start position restored and DialogCallback run.
 */
package app.player

import androidx.lifecycle.e1_2
import app.playback.ExoMediaPlayer
import holder.PlayerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class MediaPositionSync(
    private val viewModel: e1_2,
    private val playerHolder: PlayerHolder
) {
    /**
     * Waiting the player to be ready and then try to set media active
     * And save current position of the media
     */
    suspend fun syncPosition() = coroutineScope {
        while (isActive) {
            val list = (viewModel.c as ExoMediaPlayer).playlist
            val player = playerHolder.observer
            if (player.N().o() == list.size) {
                val id = player.J()
                var pos = player.L()
                // An index outside the playlist skips the tick.
                list.getOrNull(id)
                    ?.let { media ->
                        val equalsToLastMedia = playerHolder.lastMedia == media
                        val livePlayer = playerHolder.liveData
                        if (!equalsToLastMedia) {
                            // A newly seen item starts from its saved position only with the
                            // remember setting on; w(5, pos) is called only for a positive
                            // position.
                            pos = if (
                                playerHolder.prefSettings
                                    .isRememberMediaLastPosition()
                            ) {
                                media.getCurrentPositionMls()
                            } else {
                                0L
                            }
                            if (pos > 0) {
                                player.w(
                                    5,
                                    pos
                                )
                            }
                            livePlayer.mediaLive.h(media)
                        }
                        // For the same item, the position from L() is stored and pushed only when
                        // it differs from the stored one, e.g. 12000 stored and 12100 read.
                        if (!equalsToLastMedia || playerHolder.lastMedia?.getCurrentPositionMls() != pos) {
                            media.setCurrentPositionMls(pos)
                            livePlayer.positionLive.h(media)
                        }
                        val isPlaying = player.s()
                        if (isPlaying != playerHolder.lastPlaying) {
                            playerHolder.lastPlaying = isPlaying
                            livePlayer.playingLive.h(isPlaying)
                        }
                        playerHolder.lastMedia = media
                        if (!equalsToLastMedia) {
                            // The loop waits for DialogCallback to finish on the IO dispatcher
                            // before its next delay.
                            withContext(Dispatchers.IO) {
                                DialogCallback(playerHolder).invoke()
                            }
                        }
                    }
            }
            delay(100L)
        }
    }

}
