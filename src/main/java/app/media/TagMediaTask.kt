/*
 * Gets media by running ReloadLambda on the IO dispatcher, then passes them to
 * activity.runMediaTask with the flag set to false.
 */
package app.media

import renmero.items.Media
import androidx.lifecycle.lifecycleScope
import app.gallery.ui2.tagMediaCoroutine
import kotlinx.coroutines.launch
import app.gallery.ui2.BaseGalleryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TagMediaTask(
    private val activity: BaseGalleryActivity,
    private val owner: SelectionMenuController
) {
    suspend fun run() {
        val medias = withContext(Dispatchers.IO, ReloadLambda(null, owner) as suspend CoroutineScope.() -> Any?) as List<Media>
        // The tags handed to the callback are applied by tagMediaCoroutine in a new lifecycleScope
        // coroutine, which run() does not wait for.
        activity.runMediaTask(
            medias,
            false
        ) { tags -> activity.lifecycleScope.launch { tagMediaCoroutine(tags, medias, activity) } }
    }
}
