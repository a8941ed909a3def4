/*
 * Turns clicks on the image viewer's controls into actions. Rotation acts at once on the current
 * page, while every other control becomes an ImageActionCallback code passed to the activity's
 * debouncer.
 */
package app.gallery.ui2

import android.view.View
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding

/**
 * View codes map to different callback codes, e.g. 1 runs save (6), 4 runs move (7). All but
 * rotate go through the debouncer.
 */
class ImageViewerClickListener(val activity: ImageActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Rotation turns the page's image view by 90 degrees, and only once the page reports
            // ready.
            0 -> activity.mediaViewModel.fragmentAt(activity.viewPager.currentItem)?.let { item ->
                if (item.ready) (item.binding as FragmentImageViewerBinding?)?.scaleImageView?.rotateBy(90)
            }
            1 -> activity.debouncer.runThrottled(ImageActionCallback(activity, 6))
            2 -> activity.debouncer.runThrottled(ImageActionCallback(activity, 2))
            3 -> activity.debouncer.runThrottled(ImageActionCallback(activity, 3))
            4 -> activity.debouncer.runThrottled(ImageActionCallback(activity, 7))
            5 -> activity.debouncer.runThrottled(ImageActionCallback(activity, 4))
            // Code 6 maps to delete, and any unlisted code maps to edit.
            6 -> activity.debouncer.runThrottled(ImageActionCallback(activity, 1))
            else -> activity.debouncer.runThrottled(ImageActionCallback(activity, 5))
        }
    }
}
