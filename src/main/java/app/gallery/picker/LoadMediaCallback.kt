/*
 * Passes the chosen folder and the cached transfer media list to the holder's callback.
 */
package app.gallery.picker

import renmero.items.Folder

suspend fun loadMediaCallback(holder: MediaTransferLauncher, folder: Folder) {
    val medias = holder.activity.prefCopyMoveMediaCache.getMedias()
    holder.callback(folder, medias)
}
