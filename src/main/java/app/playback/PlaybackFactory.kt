/*
 * A function object that builds a helper for one PlaybackService. Kind 0 gives an
 * AudioFocusObserver over its player. Any other kind gives a PlaybackBinder.
 */
package app.playback

import app.player.AudioFocusObserver

import renmero.playback.service.PlaybackService

class PlaybackFactory(private val service: PlaybackService, private val kind: Int) : () -> Any? {
	override fun invoke(): Any? {
        val service = service
        return when (kind) {
            0 -> {
                AudioFocusObserver(service, service.player)
            }
            else -> {
                PlaybackBinder(service.player, service.playbackState)
            }
        }
    }
}
