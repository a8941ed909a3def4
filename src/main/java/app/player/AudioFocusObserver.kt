/*
 * Ties playback and audio focus to a lifecycle: onPause() records whether the player was playing,
 * pauses it and gives up focus, and onResume() requests focus again and restarts playback only
 * when that record is true. The focus request is kept in a field so abandonFocus() can release the
 * same request it made.
 */
package app.player

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.playback.VideoPlayer

class AudioFocusObserver(
    private val context: Context,
    private var player: VideoPlayer?
) : DefaultLifecycleObserver {

    private var wasPlaying = false

    private var focusRequest: AudioFocusRequest? = null

    /**
     * Ignores focus changes; the same instance is passed to the pre-O request and abandon calls,
     * which pair them by listener.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { }

    /**
     * Playback restarts only if onPause() found the player playing. Focus is requested before play().
     */
    override fun onResume(owner: LifecycleOwner) {
        if (wasPlaying) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // Запрашиваем фокус аудио при возобновлении
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build()
                    )
                    .build()

                this.focusRequest = focusRequest
                // The request's result is not checked; play() follows whether or not focus was
                // granted.
                audioManager.requestAudioFocus(focusRequest)
            } else {
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(
                    focusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
            player?.play()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Records the state before pausing, because onResume() reads it to decide whether to resume.
        wasPlaying = player?.isPlaying() == true
        player?.pause()
        abandonFocus()
    }

    private fun abandonFocus() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Clearing the field makes a second pause without a resume release nothing on O and
            // later.
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            focusRequest = null
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(focusListener)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // After this, pause and play calls from later lifecycle events reach no player.
        player = null
    }
}
