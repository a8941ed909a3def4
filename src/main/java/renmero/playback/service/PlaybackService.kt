/*
 * Runs media playback in a lifecycle-aware service that clients bind to. On create, fields are
 * injected once through a lazily built component manager. The player stays a no-op until the first
 * bind, which builds an ExoMediaPlayer from the chosen open-media list and registers an audio
 * focus observer on the process lifecycle. Destroy releases the player and undoes both that
 * registration and the static flags.
 */
package renmero.playback.service

import android.content.Intent
import android.os.IBinder

import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ProcessLifecycleOwner

import renmero.prefs.PrefSettings
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasAudio
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasVideo

import app.di2.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import javax.inject.Inject

import app.playback.ExoMediaPlayer
import app.playback.NoopPlayback
import app.playback.PlaybackBinder
import app.di3.ServiceBinding
import app.playback.VideoPlayer

import app.player.AudioFocusObserver
import app.player.PlayLiveData

class PlaybackService : LifecycleService(), GeneratedComponentManager<Any> {
    companion object {
        @JvmStatic
        var instance: PlaybackService? = null

        @JvmStatic
        var running = false
    }

    @Inject
    lateinit var prefSettings: PrefSettings

    @Inject
    lateinit var prefOpenMediasVideo: PrefOpenMediasVideo

    @Inject
    lateinit var prefOpenMediasAudio: PrefOpenMediasAudio

    private val lock = Any()
    private var initialized = false
    internal val playbackState = PlayLiveData()
    internal var player: VideoPlayer = NoopPlayback
    /**
     * Lazy, like binder, so both are first built in onBind after player is replaced and hold that
     * player; touching either earlier would tie it to the no-op player.
     */
    private val playbackObserver by lazy {
        AudioFocusObserver(this, player)
    }
    val binder by lazy {
        PlaybackBinder(player, playbackState)
    }

    override fun onDestroy() {
        player.destroy()
        player = NoopPlayback
        instance = null
        running = false
        ProcessLifecycleOwner.get().lifecycle
            .removeObserver(playbackObserver)
        super.onDestroy()
    }

    @Volatile
    private var injector: ServiceComponentManager? = null

    /**
     * Injects fields at most once, then runs the base onCreate; onCreate relies on this instead of
     * calling super itself.
     */
    fun initialize() {
        if (!initialized) {
            initialized = true
            // Field injection happens once, before the service is created
            (generatedComponent() as ServiceBinding).injectPlaybackService(this)
        }
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        // Double-checked locking on the volatile field builds a single component manager even
        // under concurrent calls.
        if (injector == null) {
            synchronized(lock) {
                if (injector == null) {
                    injector = ServiceComponentManager(this)
                }
            }
        }
        return injector!!.generatedComponent()
    }

    override fun onBind(intent: Intent): IBinder? {
        // Only the first bind builds a player: action "audio" selects the audio list and any other
        // action the video one, while later binds reuse that player whatever their action.
        if (player == NoopPlayback) {
            val prefOpenMedias = when (intent.action) {
                "audio" -> prefOpenMediasAudio
                else -> prefOpenMediasVideo
            }
            player = ExoMediaPlayer(this, prefOpenMedias, playbackState)
            ProcessLifecycleOwner.get().lifecycle
                .addObserver(playbackObserver)
        }
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        instance = this
        running = true
        initialize()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        instance = this
        running = true
        super.onStartCommand(intent, flags, startId)
        // Asks the system to recreate the service if it is killed.
        return START_STICKY
    }
}
