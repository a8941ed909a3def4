/*
 * A Binder carrying a player and its PlayLiveData to bound clients.
 */
package app.playback

import android.os.Binder

import app.player.PlayLiveData

import java.lang.ref.WeakReference

class PlaybackBinder(playback: VideoPlayer, playLiveData: PlayLiveData) : Binder() {
	/**
	 * These are weak references, so get() can return null once the objects are collected.
	 */
	val playbackRef = WeakReference(playback)
	val playLiveDataRef = WeakReference(playLiveData)
}
