/*
 * Sends the error_play_next broadcast once per failure run: the shared flag blocks repeats until
 * the player reports state 3, which clears it for the next error.
 */
package app.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.gallery.sendBroadcast
import kotlin.jvm.internal.Ref

class PlaybackErrorListener(
    private val errorReported: Ref.BooleanRef
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state == 3) {
            errorReported.element = false
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        if (!errorReported.element) {
            errorReported.element = true
            sendBroadcast("error_play_next")
        }
    }
}
