/*
 * Compares the given list's first item with the first item that CoverActivityCoroutine loads on
 * the IO dispatcher, and unchecks useFirstItem when they differ.
 */
package app.gallery.ui2

import renmero.items.Media
import com.easy.apps.garbebex.activity.CoverActivity
import com.easy.apps.garbebex.databinding.ActivityFolderImageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.coverFirstItemTask(
    list: java.util.ArrayList<Media>,
    activity: CoverActivity
) {

    @Suppress("UNCHECKED_CAST")
    val coverImage = withContext(Dispatchers.IO, CoverActivityCoroutine(null, activity) as suspend CoroutineScope.() -> List<Media>).firstOrNull()

    val selectedCover = list.firstOrNull()

    // An empty list unchecks it even when the loaded cover list is also empty.
    if (selectedCover == null || selectedCover != coverImage) {
        (activity.viewBinding as ActivityFolderImageBinding).useFirstItem.setChecked(false)
    }
}
