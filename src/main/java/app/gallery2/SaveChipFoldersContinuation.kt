/*
 * Saves the selected tag texts without duplicates on the IO dispatcher, then calls
 * returnSelectedTags and sends a "notify_adapter" broadcast.
 */
package app.gallery2

import app.gallery.sendBroadcast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TagPickDialog.saveChipFolders() {
    val selectedFolders = getSelectedTags().map { it.text.toString() }.distinct()
    withContext(Dispatchers.IO) {
        saveTags(this@saveChipFolders, selectedFolders)
    }
    returnSelectedTags()
    sendBroadcast("notify_adapter")
}
