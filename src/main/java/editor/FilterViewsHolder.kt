/*
 * Groups one filter type with its filter object and the image view and frame that show it.
 */
package editor

import android.widget.FrameLayout
import android.widget.ImageView
import filters.FilterType
import filters.PhotoFilter

data class FilterViewsHolder(
    val filter: FilterType,
    val photoFilter: PhotoFilter,
    val imageView: ImageView,
    val frame: FrameLayout
)
