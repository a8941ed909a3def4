package app.playback

import androidx.media3.ui.PlayerView

import renmero.items.Media

/**
 * Does nothing. Every command is ignored, indexOf always returns -1, and counts, positions and
 * durations stay zero.
 */
object NoopPlayback : VideoPlayer {
	override fun getMediaCount(): Int = 0
	override fun indexOf(media: Media): Int {
		return -1
	}

	override fun setPlayerView(playerView: PlayerView) {
	}

	override fun destroy() {
	}

	override fun setDataSource(path: String, userAgent: String) {
	}

	override fun play() {
	}

	override fun release() {
	}

	override fun setPlaybackParameters(
		playbackSpeed: Float, skip: Int, shouldPreservePitch: Boolean
	) {
	}

	override fun pause() {
	}

	override fun seek(position: Long) {
	}

	override fun getRepeatMode(): Int = 0

	override fun setRepeatMode(repeatMode: Int) {
	}

	override fun next() {
	}

	override fun previous() {
	}

	override fun isMuted(): Boolean = false

	override fun setMuted(mute: Boolean) {
	}
	override fun setVolume(volume: Float) {
	}

	override fun getCurrentPosition(): Long = 0
	override fun getDuration(): Long = 0

	override fun isPlaying(): Boolean = false
}
