package editor

import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.internal.measurement.c4_2
import filters.PhotoFilter

/**
 * Keeps one filter together with the image view and frame that show it.
 */
data class FilterViewsHolder(
    val filter: c4_2,
    val photoFilter: PhotoFilter,
    val imageView: ImageView,
    val frame: FrameLayout
)
