/*
 * Saves a media appearance either per media or as the default, broadcasting the change in both
 * cases.
 */
package app.gallery.ui2

import app.gallery.sendBroadcast
import renmero.items.MediaAppearance

class MediaAppearanceSaver(
    private val save: Boolean,
    val owner: BaseFolderActivity,
    private val mediaId: String,
    private val appearance: MediaAppearance) {

    suspend operator fun invoke(){
        val cache = owner.mediaAppearanceCache
        // Setting the default first removes the per-media entry, so the new default applies to
        // this media too.
        if(save){
            cache.setAppearance(mediaId, appearance)
            app.gallery.sendBroadcast("appearance_changed_media")
        } else {
            cache.delete(mediaId)
            owner.prefAppearance.mediaAppearance = appearance
            sendBroadcast("appearance_changed_media")
        }
    }

}
