/*
 * Removes entries from the cached media list on the IO dispatcher. If the count dropped, it
 * rebinds the pager near the old position, or finishes the activity when the list is empty.
 */
package app.gallery.ui2

import com.easy.apps.garbebex.activity.ImageActivity
import renmero.items.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

suspend fun ImageActivity.imageRefreshTask() {

    val cachedImage = mediaViewModel.items
    val countBeforeDelete = cachedImage.size

    withContext(Dispatchers.IO) {
        RemoveItemsCoroutine(cachedImage as ArrayList<Media>, null).invoke(this, null)
    }
    if (cachedImage.size < countBeforeDelete ) {

        // Clamps to the new last index: at page 5 with 3 items left, the pager shows index 2.
        val itemPosition = min(viewPager.currentItem, (mediaViewModel.items.size - 1))

        openMedias.filterExisted()

        if (cachedImage.isNotEmpty()) {
            viewPager.setAdapter(mediaViewModel)
            viewPager.setCurrentItem(itemPosition, false)
        } else {
            // nothing left to show
            finish()
        }

    }
}
