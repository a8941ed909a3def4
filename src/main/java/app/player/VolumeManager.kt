package app.player

import android.content.Context
import android.media.AudioManager
import app.util3.appContext

/**
 * Reads the music stream volume of the device.
 */
class VolumeManager {
    val audioManager: AudioManager =
        appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** Current STREAM_MUSIC volume as a fraction of its maximum (0..1). */
    val volume: Float
        get() {
            val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            if (max <= 0) return 0f
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max
        }
}
