package app.gallery.ui2

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectMediaTask(private val mediaQuery: BaseGalleryActivity) {
    suspend fun run() {
        val files = withContext(Dispatchers.IO) { MediaCacheDao(mediaQuery).run() }
        // Selection is cleared even with no files. The activity then stays open without a result.
        mediaQuery.selectablePlugin.selection.clear()
        val first = files.firstOrNull() ?: return
        val intent = withContext(Dispatchers.IO) { ShareIntentCoroutine(first, files).run() }
        mediaQuery.setResult(Activity.RESULT_OK, intent)
        mediaQuery.finish()
    }
}
