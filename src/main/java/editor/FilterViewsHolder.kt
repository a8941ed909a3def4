package editor

import android.widget.FrameLayout
import android.widget.ImageView
import editor.adjustments.FilterType
import editor.adjustments.PhotoFilter

/**
 * Keeps one filter together with the image view and frame that show it.
 */
data class FilterViewsHolder(
    val filter: FilterType,
    val photoFilter: PhotoFilter,
    val imageView: ImageView,
    val frame: FrameLayout
)
