/*
 * Wraps a Media3 ExoPlayer behind the VideoPlayer interface and keeps the player, a playlist of
 * Media and a PlaybackProgressTracker in mutable fields that PlaylistLoader and ReleaseAction also
 * read and write. setup must run first: it releases any earlier player, builds a new one and
 * applies speed, repeat mode and the end-of-item pause flag. It then launches PlaylistLoader in
 * the service's lifecycle scope. Most other methods do nothing, or return a default, when no
 * player exists. release and destroy wait for the loader job to finish before they reset state or
 * drop the service.
 */
package app.playback

import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import app.gallery.updatePath
import app.player.PlayLiveData
import app.player.PlaybackErrorListener
import renmero.items.Media
import renmero.playback.service.PlaybackService
import renmero.repo.pref_media_cache.open_media.PrefOpenMedias
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.DefaultAllocator
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import progress.PlaybackProgressTracker

class ExoMediaPlayer(var service: PlaybackService?, val openMedias: PrefOpenMedias, val liveData: PlayLiveData) : VideoPlayer {
    /**
     * Job of the PlaylistLoader launch; while it is non-null, release and destroy defer their work
     * until it completes.
     */
    var playerJob: Job? = null
    var player: ExoPlayer? = null
    /**
     * Holds the last value passed to setMuted, so setRepeatMode can apply the pause rule again.
     */
    var shuffle: Boolean = false
    var sessionController: PlaybackProgressTracker? = null
    var playlist: List<Media> = emptyList()

    companion object {
        // Stops the tracker first so it no longer touches the player, then stops and releases the
        // player and clears the playlist; ReleaseAction kind 0 also calls this.
        fun reset(controller: ExoMediaPlayer){
            controller.sessionController?.let { tracker ->
                tracker.active = false
                tracker.job?.cancel()
                tracker.job = null
                tracker.player = null
            }
            controller.sessionController = null
            
            controller.player?.stop()
            controller.player?.release()
            controller.player = null

            controller.playlist = emptyList()
        }
    }

    /**
     * Removes the given media from both the player and the playlist, then seeks to whatever item
     * now fills that slot, or to the last item. For example, with 3 items, removing index 2 leaves
     * 2 items, so lastIndex is 1 and the player seeks to 1. Returns the remaining playlist size,
     * or 0 when there is no player.
     */
    override fun indexOf(media: Media): Int {
        val mp = player ?: return 0
        val mediaSize = mp.currentTimeline.windowCount
        val index = media.index(playlist)
        if (mediaSize >= 1 && index >= 0 && index < playlist.size) {
            mp.removeMediaItem(index)
            val updatedMediaSize = mp.currentTimeline.windowCount
            if (updatedMediaSize >= 1) {
                val lastIndex = updatedMediaSize - 1
                if (index >= lastIndex) {
                    mp.seekTo(lastIndex, 0)
                } else {
                    mp.seekTo(index, 0)
                }
            }
            playlist = playlist.toMutableList().apply {
                removeAt(index)
            }
        }
        return playlist.size
    }

    override fun getCurrentIndex(): Int {
        return player?.currentMediaItemIndex ?: -1
    }

    override fun setSpeed(speed: Float) {
        // Only the speed changes; the pitch is kept.
        player?.setPlaybackSpeed(speed)
        liveData.speed.value = speed
    }

    override fun isPrepared(): Boolean {
        return player != null
    }

    override fun destroy() {
        release()
        // When a loader job exists, the service is cleared once the job completes; otherwise it is
        // cleared at once.
        playerJob?.invokeOnCompletion(ReleaseAction(this, 1)) ?: run { service = null }
    }

    override fun getItemCount(): Int {
        return playlist.size
    }

    override fun setMuted(muted: Boolean) {
        shuffle = muted
        player?.apply {
            // Pausing at the end of each item is only enabled when not muted and the repeat mode is 0
            val enabled = !muted && repeatMode == 0
            if (pauseAtEndOfMediaItems != enabled) {
                pauseAtEndOfMediaItems = enabled
            }
        }
    }

    override fun setup(speed: Float, repeatMode: Int, autoPlay: Boolean) {
        release()
        // The service supplies both the context and the lifecycle scope, so setup fails once
        // destroy has cleared it.
        val service = service ?: throw NullPointerException("PlaybackService must not be null")
        val appCxt = service.applicationContext
        val lastItem = openMedias.last
        // A DefaultMediaSourceFactory is set explicitly only when the last opened media is a
        // video.
        val isVideo = lastItem?.type == Media.Type.VIDEO
        val builder = ExoPlayer.Builder(appCxt)
        if (isVideo) {
            builder.setMediaSourceFactory(DefaultMediaSourceFactory(appCxt))
        }
        // Both kinds queue codec input asynchronously.
        val renderersFactory = DefaultRenderersFactory(appCxt).forceEnableMediaCodecAsynchronousQueueing()
        builder.setRenderersFactory(renderersFactory)
        // The allocator trims its memory on reset and hands out 4096-byte segments.
        val loadControl = DefaultLoadControl.Builder().setAllocator(DefaultAllocator(true, 4096)).build()
        val errorRef = Ref.BooleanRef()
        builder.setLoadControl(loadControl)
        val newPlayer = builder.build()
        newPlayer.addListener(PlaybackErrorListener(errorRef))

        // The player is assigned before the setters run, because each of them acts on the player
        // field.
        player = newPlayer
        setSpeed(speed)
        setRepeatMode(repeatMode)
        setMuted(autoPlay)
        // Loading runs in a coroutine, so the playlist and the player's items stay empty until
        // PlaylistLoader.load fills them.
        playerJob = service.lifecycleScope.launch { PlaylistLoader.load(this@ExoMediaPlayer, service, lastItem) }
    }

    override fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0L
    }

    override fun getDuration(): Long {
        return player?.duration ?: 0L
    }

    override fun attachView(playerView: PlayerView) {
        playerView.player = player
    }

    override fun isPlaying(): Boolean {
        return player?.let { mp ->
            mp.isPlaying
        } ?: false
    }

    /**
     * Finds the playlist entry whose path equals path and points it at override_path. Its player
     * item is then swapped for one built from the new URI at the same index, and the earlier
     * playback position is restored.
     */
    override fun setDataSource(path: String, override_path: String) {
        player?.let { mp ->
            val media = playlist.firstOrNull { it.path == path } ?: return
            val index = playlist.indexOf(media)
            if (index < 0 || index >= playlist.size) return
            val lastPosition = mp.currentPosition
            val current = playlist[index]
            current.updatePath(override_path)
            mp.removeMediaItem(index)
            // min keeps the insertion index within the player's item count.
            val currentWindowIndex = min(index, mp.mediaItemCount)
            // Insert the replacement item where the removed one was
            mp.addMediaItem(currentWindowIndex, MediaItem.fromUri(current.getUriOfMediaContent()))
            mp.seekTo(index, lastPosition)
        }
    }

    fun isNearEnd(): Boolean {
        // Counts any position within 16 ms of the duration as the end.
        return player?.let { it.currentPosition >= it.duration - 16 } ?: false
    }

    override fun next() {
        // An item that has stopped near its end starts playing after the skip, so moving on from a
        // finished item does not leave the player paused.
        val isFinished = !isPlaying() && isNearEnd()
        player?.seekToNext()
        // After a failed item ("error_play_next") the player is idle and must prepare again.
        if (player?.playbackState == Player.STATE_IDLE) player?.prepare()
        if (isFinished) {
            player?.playWhenReady = true
        }
    }

    override fun pause() {
        player?.playWhenReady = false
    }

    override fun play() {
        // When the current item is at its end, it restarts from 0 before playback resumes.
        if (isNearEnd()) {
            seek(0)
        }
        player?.playWhenReady = true
    }

    override fun previous() {
        val isFinished = !isPlaying() && isNearEnd()
        player?.seekToPrevious()
        if (isFinished) {
            player?.playWhenReady = true
        }
    }

    override fun release() {
        // Reset waits for the loader job to complete, even if the job was cancelled, and happens
        // at once if no job was ever launched; invokeOnCompletion runs the handler right away when
        // the job has already finished.
        playerJob?.invokeOnCompletion(ReleaseAction(this, 0)) ?: run { reset(this) }
    }

    override fun seek(l1: Long) {
        player?.seekTo(l1)
    }

    override fun seekTo(index: Int, position: Long) {
        player?.seekTo(index, position)
    }

    override fun setRepeatMode(repeatMode: Int) {
        player?.repeatMode = repeatMode
        // Pausing at the end depends on the repeat mode being 0, so it is reapplied after every mode change.
        setMuted(shuffle)
        liveData.repeatMode.value = repeatMode
    }

}
