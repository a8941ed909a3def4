package app.playback

import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import app.gallery.MediaPaths
import app.player.PlayLiveData
import app.player.PlaybackErrorListener
import renmero.items.Media
import renmero.playback.service.PlaybackService
import renmero.repo.pref_media_cache.open_media.PrefOpenMedias
import h2.c0_2
import h2.v_2
import k2.a_2
import k2.s_2
import kotlin.jvm.internal.u_2
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dispatch2.z0_2
import app.dispatch2.z_2
import progress.PlaybackProgressTracker
import video.VideoRenderersFactory
import xd.b0_2

class ExoMediaPlayer(var service: PlaybackService?, val openMedias: PrefOpenMedias, val liveData: PlayLiveData) : VideoPlayer {
    var playerJob: Job? = null
    var player: z_2? = null
    var shuffle: Boolean = false
    var sessionController: PlaybackProgressTracker? = null
    var playlist: List<Media> = emptyList()

    companion object {
        // The tracker is deactivated and detached before the player is released, so its sync loop
        // stops using that player.
        fun reset(controller: ExoMediaPlayer){
            controller.sessionController?.let { tracker ->
                tracker.active = false
                tracker.job?.cancel()
                tracker.job = null
                tracker.player = null
            }
            controller.sessionController = null
            
            controller.player?.D()
            controller.player?.c0()
            controller.player = null

            controller.playlist = emptyList()
        }
    }

    override fun indexOf(media: Media): Int {
        // Returns 0 when there is no player, before any lookup.
        val mp = player ?: return 0
        val mediaSize = mp.N().o()
        val index = media.index(playlist)
        // Removal happens only when the player holds items and the media is in the playlist;
        // otherwise the size is returned unchanged.
        if (mediaSize >= 1 && index >= 0 && index < playlist.size) {
            mp.u(index)
            val updatedMediaSize = mp.N().o()
            if (updatedMediaSize >= 1) {
                val lastIndex = updatedMediaSize - 1
                // An index past the new end is clamped to the last item: removing index 4 of 5
                // leaves 4 items and seeks to index 3.
                if (index >= lastIndex) {
                    mp.v(lastIndex, 0, false)
                } else {
                    mp.v(index, 0, false)
                }
            }
            // The same index is dropped from a copy, keeping the playlist aligned with the
            // player's items.
            playlist = playlist.toMutableList().apply {
                removeAt(index)
            }
        }
        return playlist.size
    }

    override fun getMediaCount(): Int {
        // Returns -1 when there is no player.
        return player?.J() ?: -1
    }

    override fun setVolume(volume: Float) {
        player?.apply {
            u0()
            k0(c0_2(volume, m0.o.b))
        }
        liveData.speed.h(volume)
    }

    override fun isMuted(): Boolean {
        return player != null
    }

    override fun destroy() {
        release()
        // With a load job, the service is cleared only after that job completes; without one, it
        // is cleared immediately.
        playerJob?.invokeOnCompletion(ReleaseAction(this, 1)) ?: run { service = null }
    }

    override fun getRepeatMode(): Int {
        return playlist.size
    }

    override fun setMuted(muted: Boolean) {
        // Stored so setRepeatMode can recompute shuffle later.
        shuffle = muted
        player?.apply {
            // Shuffle is only enabled when not muted and the repeat mode is 0
            val enabled = if (!muted) {
                u0()
                H == 0
            } else {
                false
            }
            u0()
            if (S != enabled) {
                S = enabled
                m.i.a(23, if (enabled) 1 else 0, 0).b()
            }
        }
    }

    override fun setPlaybackParameters(volume: Float, repeatMode: Int, muted: Boolean) {
        // While a load job exists, releasing the old player waits until that job completes.
        release()
        val service = service ?: throw NullPointerException("PlaybackService must not be null")
        val appCxt = service.applicationContext
        val lastItem = openMedias.last
        val isVideo = lastItem?.type == Media.Type.VIDEO
        val builder = o2.l_2(appCxt)
        if (isVideo) {
            val mediaSourceFactory = v2.n_2(appCxt, ot.c_2(23, 0.toByte()))
            a_2.j(!builder.w)
            builder.d = o2.k_2(1, mediaSourceFactory)
            val renderersFactory: o2.i = VideoRenderersFactory(appCxt)
            renderersFactory.b.c = 1
            a_2.j(!builder.w)
            builder.c = o2.k_2(2, renderersFactory)
        } else {
            val renderersFactory = o2.i(appCxt)
            renderersFactory.b.c = 1
            a_2.j(!builder.w)
            builder.c = o2.k_2(2, renderersFactory)
        }
        val loadControl = o2.h_2(z2.e_2(4096))
        val errorRef = u_2()
        a_2.j(!builder.w)
        builder.f = o2.k_2(0, loadControl)
        val newPlayer = builder.a()
        newPlayer.n.a(PlaybackErrorListener(errorRef))

        // Assigned before the setters below, which do nothing while the player is null.
        player = newPlayer
        setVolume(volume)
        setRepeatMode(repeatMode)
        setMuted(muted)
        // The last opened media is passed so loading can seek to its index and saved position.
        playerJob = service.lifecycleScope.launch { PlaylistLoader.load(this@ExoMediaPlayer, service, lastItem) }
    }

    override fun getCurrentPosition(): Long {
        return player?.L() ?: 0L
    }

    override fun getDuration(): Long {
        return player?.k() ?: 0L
    }

    override fun setPlayerView(playerView: PlayerView) {
        playerView.player = player
    }

    override fun isPlaying(): Boolean {
        return player?.let { mp ->
            mp.s()
        } ?: false
    }

    override fun setDataSource(path: String, override_path: String) {
        player?.let { mp ->
            val media = playlist.firstOrNull { it.path == path } ?: return
            val index = playlist.indexOf(media)
            if (index < 0 || index >= playlist.size) return
            // The position is saved before the item is swapped, so playback can resume there.
            val lastPosition = mp.L()
            val current = playlist[index]
            MediaPaths.updatePath(override_path, current)
            mp.u(index)
            val positionedMediaSource = b0_2.t(v_2.a(current.uriOfMediaContent))
            mp.u0()
            val newMediaSources = mp.E(positionedMediaSource)
            mp.u0()
            a_2.d(index >= 0)
            val oldTimeline = mp.q
            // min keeps the insertion index within the timeline size.
            val currentWindowIndex = min(index, oldTimeline.size)

            // Insert the replacement source where the removed one was
            if (oldTimeline.isEmpty()) {
                mp.h0(newMediaSources, if (mp.n0 != -1) false else true)
            } else {
                val oldPlaybackInfo = mp.m0
                val previousTimeline = oldPlaybackInfo.a
                mp.J++
                val shuffleOrder = mp.B(currentWindowIndex, newMediaSources)
                val newTimeline = z0_2(oldTimeline, mp.Q)
                val newPlaybackInfo = mp.Y(oldPlaybackInfo, newTimeline, mp.R(previousTimeline, newTimeline, mp.P(oldPlaybackInfo), mp.G(oldPlaybackInfo)))
                val handler = mp.m.i
                val refreshSourceInfo = o2.c0_2(shuffleOrder, mp.Q, -1, -9223372036854775807L)
                val message = s_2.c()
                message.a = handler.a.obtainMessage(18, currentWindowIndex, 0, refreshSourceInfo)
                message.b()
                mp.s0(newPlaybackInfo, 0, false, 5, -9223372036854775807L, -1, false)
            }
            // Returns to the replaced item at the saved position.
            mp.v(index, lastPosition, false)
        }
    }

    fun isNearEnd(): Boolean {
        // Within 16 of the duration counts as finished; false when there is no player.
        return player?.let { it.L() >= it.k() - 16 } ?: false
    }

    override fun next() {
        // Taken before moving, because the move changes the position; a finished item is resumed
        // after the move.
        val isFinished = !isPlaying() && isNearEnd()
        player?.x()
        if (isFinished) {
            player?.j0(true)
        }
    }

    override fun pause() {
        player?.j0(false)
    }

    override fun play() {
        // Restarts from 0 at the end, so play does not finish at once.
        if (isNearEnd()) {
            seek(0)
        }
        player?.j0(true)
    }

    override fun previous() {
        val isFinished = !isPlaying() && isNearEnd()
        player?.z()
        if (isFinished) {
            player?.j0(true)
        }
    }

    override fun release() {
        playerJob?.invokeOnCompletion(ReleaseAction(this, 0)) ?: run { reset(this) }
    }

    override fun seek(l1: Long) {
        player?.w(5, l1)
    }

    override fun setRepeatMode(repeatMode: Int) {
        player?.l0(repeatMode)
        // Shuffle depends on the repeat mode being 0, so it is reapplied after every mode change.
        setMuted(shuffle)
        liveData.repeatMode.h(repeatMode)
    }

}
