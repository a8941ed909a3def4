/*
 * Stores the media appearance in the cache under the main key, or, when save is false, deletes
 * that entry and writes the appearance to preferences instead; both paths broadcast the change.
 */
package app.navigation

import renmero.items.MediaAppearance
import app.gallery.sendBroadcast
import com.easy.apps.garbebex.activity.main.MainActivity

suspend fun saveAppearance(save: Boolean, activity: MainActivity, appearance: MediaAppearance) {
    if (save) {
        activity.mediaAppearanceCache.setAppearance("main", appearance)
        sendBroadcast("appearance_changed_media")
    } else {
        activity.mediaAppearanceCache.delete("main")
        activity.prefAppearance.mediaAppearance = appearance
        sendBroadcast("appearance_changed_media")
    }
}
