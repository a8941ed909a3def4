package app.player

import androidx.lifecycle.MutableLiveData
import renmero.items.Media

/**
 * What the playback service publishes to its bound screens: the current media, the media whose
 * position changed, the playing flag, the speed and the repeat mode. Screens from different
 * versions read the same streams under other names (media/transitedMedia, positionUpdates/
 * seekPosition, status/playState).
 */
class PlayLiveData {
    val mediaLive = MutableLiveData<Media>()
    val positionLive = MutableLiveData<Media>()
    val playingLive = MutableLiveData<Boolean>()
    val speed = MutableLiveData<Float>()
    val repeatMode = MutableLiveData<Int>()

    val media: MutableLiveData<Media> get() = mediaLive
    val transitedMedia: MutableLiveData<Media> get() = mediaLive
    val positionUpdates: MutableLiveData<Media> get() = positionLive
    val seekPosition: MutableLiveData<Media> get() = positionLive
    val status: MutableLiveData<Boolean> get() = playingLive
    val playState: MutableLiveData<Boolean> get() = playingLive
}
