package app.inject

import renmero.items.Media
import com.easy.apps.garbebex.activity.video.VideoActivity

// Removes the media from the stored open medias
class RemoveOpenMediaAction(
    private val activity: VideoActivity,
    private val media: Media
) {

    suspend fun invoke() {
        // Only the stored open medias change; the player is left untouched.
        activity.prefOpenMediasVideo.remove(media)
    }
}
