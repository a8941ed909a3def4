/*
 * Removes the given media from the audio dialog's collection of open media.
 */
package app.gallery2

import renmero.items.Media

suspend fun AudioDialogFragment.removeOpenMedia(media: Media) {
    val openMedias = prefOpenMediasAudio
    openMedias.remove(media)
}
