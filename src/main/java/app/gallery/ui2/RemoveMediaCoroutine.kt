/*
 * Removes one media from the image viewer and refreshes its list.
 */
package app.gallery.ui2

import app.gallery.ui.TaskRunnable
import renmero.items.Media
import com.easy.apps.garbebex.activity.ImageActivity

class RemoveMediaCoroutine(
    private val activity : ImageActivity,
    private val media  : Media,
    private val items  : ArrayList<Any>,
    private val position  : Int) {

    suspend operator fun invoke(){

        activity.openMedias.remove(media)
        val list = items.toMutableList()
        // An out-of-range position leaves the copied list unchanged.
        if (position >= 0 && position < list.size) {
            list.removeAt(position)
        }
        activity.mediaViewModel.setMedia(list as List<Media>, false)
        activity.mediaViewModel.notifyItemRemoved(position)
        // Posting defers the TaskRunnable until after the current main-thread work, so it runs
        // after the removal has been applied.
        activity.viewPager.post(TaskRunnable(26, activity))

    }

}
