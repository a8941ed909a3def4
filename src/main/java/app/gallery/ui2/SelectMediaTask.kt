/*
 * Answers a pick request with the loaded media. The list loads on the IO dispatcher and the
 * selection is cleared. A share intent built from the first item and all the files becomes the
 * result before the activity finishes.
 */
package app.gallery.ui2

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import renmero.items.Media

class SelectMediaTask(private val mediaQuery: BaseGalleryActivity) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val files = withContext(Dispatchers.IO, BaseStateCoroutine(null, mediaQuery) as suspend CoroutineScope.() -> List<Media>)
        mediaQuery.selectablePlugin.selection.clear()
        // An empty list returns early, which leaves the activity open with no result set.
        val first = files.firstOrNull() ?: return
        @Suppress("UNCHECKED_CAST")
        val intent = withContext(Dispatchers.IO, ShareIntentCoroutine(null, first, files) as suspend CoroutineScope.() -> Intent)
        mediaQuery.setResult(Activity.RESULT_OK, intent)
        mediaQuery.finish()
    }
}
