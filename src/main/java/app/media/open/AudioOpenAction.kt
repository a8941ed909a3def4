/*
 * Opens audio media by passing the chosen item and list to the base class's setMedias, logging the
 * event, and then, unless the activity is already destroyed, stopping current playback and showing
 * the audio dialog.
 */
package app.media.open


import renmero.items.Media
import app.gallery.ui2.BaseGalleryActivity
import app.gallery2.AudioDialogFragment
import app.gallery.logMessage
import app.playback.PlaybackLauncher

class AudioOpenAction(val activity: BaseGalleryActivity, mediaList:List<Media>): OpenMediaAction(activity.prefOpenMediasAudio, mediaList) {
    override fun B(media: Media){
        c.setMedias(b, media)

        logMessage("open_audio")
        if (!activity.isDestroyed) {
            PlaybackLauncher.stopPlayback(activity)

            val handle = activity.supportFragmentManager
            AudioDialogFragment.create().show(handle, "audio_dialog")
        }

    }
}
