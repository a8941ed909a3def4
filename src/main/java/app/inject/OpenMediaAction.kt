package app.inject

import android.os.Bundle
import renmero.items.Media
import com.easy.apps.garbebex.activity.video.VideoActivity
import app.gallery.withNewPath

// Points the player at the new source, stores the media as last opened and optionally resumes playback
class OpenMediaAction(
    private val activity: VideoActivity,
    private val media: Media,
    private val source: String,
    private val extras: Bundle
) {

    suspend operator fun invoke() {
        activity.playerController?.setDataSource(media.path, source)
        // The stored and indexed entry is the Media returned by withNewPath, not the one passed
        // in.
        val openedMedia = media.withNewPath(source)
        activity.prefOpenMediasVideo.last = openedMedia
        activity.bindMedia(openedMedia)
        // Playback starts only when extras holds is_play as true; an absent key counts as false.
        if (extras.getBoolean("is_play", false)) {
            activity.playerController?.play()
        }
    }
}
