package app.playback

import androidx.media3.ui.PlayerView

import renmero.items.Media

/**
 * Does nothing. Every command is ignored, indexOf always returns -1, and counts, positions and
 * durations stay zero.
 */
object NoopPlayback : VideoPlayer {
	override val mediaCount: Int get() = 0
	override fun indexOf(media: Media): Int {
		return -1
	}

	override fun setPlayerView(playerView: PlayerView) {
	}

	override fun destroy() {
	}

	override fun setDataSource(path: String, userAgent: String?) {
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

	override var repeatMode: Int
		get() = 0
		set(value) {}

	override fun next() {
	}

	override fun previous() {
	}

	override var isMuted: Boolean
		get() = false
		set(value) {}
	override fun setVolume(volume: Float) {
	}

	override val currentPosition: Long = 0
	override val duration: Long = 0

	override val isPlaying: Boolean = false
}
