/*
 * A VideoPlayer that does nothing: every command is ignored and every query reports an empty,
 * stopped player with no items, index 0, zero position and duration, not prepared and not playing.
 */
package app.playback

import androidx.media3.ui.PlayerView

import renmero.items.Media

object NoopPlayback : VideoPlayer {
	override fun getCurrentIndex(): Int = 0
	/**
	 * Returns -1 for any media, the usual not-found value, because no items are ever loaded.
	 */
	override fun indexOf(media: Media): Int {
		return -1
	}

	override fun attachView(playerView: PlayerView) {
	}

	override fun destroy() {
	}

	override fun setDataSource(path: String, userAgent: String) {
	}

	override fun play() {
	}

	override fun release() {
	}

	override fun setup(
		playbackSpeed: Float, skip: Int, shouldPreservePitch: Boolean
	) {
	}

	override fun pause() {
	}

	override fun seek(position: Long) {
	}

	override fun seekTo(index: Int, position: Long) {
	}

	override fun getItemCount(): Int = 0

	override fun setRepeatMode(repeatMode: Int) {
	}

	override fun next() {
	}

	override fun previous() {
	}

	override fun isPrepared(): Boolean = false

	override fun setMuted(mute: Boolean) {
	}
	override fun setSpeed(speed: Float) {
	}

	override fun getCurrentPosition(): Long = 0
	override fun getDuration(): Long = 0

	override fun isPlaying(): Boolean = false
}
