/*
 * Builds a placeholder drawable for the frame size on the IO dispatcher, then sets it as the image
 * view's background only if the receiver scope is still active.
 */
package app.gallery.holders

import android.util.Size
import androidx.appcompat.widget.AppCompatImageView
import app.gallery.PlaceholderProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.applyCoverImage(
    imageView: AppCompatImageView,
    frameSize: Size,
) {
    val placeholder = withContext(Dispatchers.IO) {
        // 8 dp converted to pixels and truncated by toInt; a density of 2.75 gives 22.
        val p = 8 * imageView.context.resources.displayMetrics.density
        PlaceholderProvider.createPlaceholder(p.toInt(), frameSize)
    }
    if (isActive) imageView.background = placeholder
}
