/*
 * Checks on the IO dispatcher whether the media path has positive dimensions, then shows or hides
 * the cover view. It must run in a main-thread coroutine because the view is changed after the IO
 * switch returns.
 */
package app.gallery.holders

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import renmero.items.Media

import app.gallery.hasPositiveDimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverVisibilityUpdater(
    private val view: AppCompatImageView,
    private val holder: MediaItemViewHolder,
    private val media: Media
) {
    suspend fun update() {
        val isImage = withContext(Dispatchers.IO) { hasPositiveDimensions(media.path) }

        view.apply {
            if (isImage) {
                val params = layoutParams
                params.width = (holder.appearance.mediaGeoSize * view.context.resources.displayMetrics.density).toInt()
                // Height is 1.25 times the width. With mediaGeoSize 40 and density 2.0, this gives
                // 80 px by 100 px.
                params.height = (params.width * 1.25f).toInt()
                layoutParams = params
            }

            visibility = if (isImage) View.VISIBLE else View.GONE
        }
    }
}
