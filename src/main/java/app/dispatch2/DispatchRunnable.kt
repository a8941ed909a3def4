package app.dispatch2

import android.graphics.drawable.BitmapDrawable
import android.util.Size
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.launch
import app.gallery.PlaceholderProvider
import app.gallery.holders.applyCoverImage
import app.gallery.holders.MediaImageViewHolder

/**
 * Runs one of several deferred actions, selected by [kind], on [target] with [payload].
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int,
    val payload: Any,
) : Runnable {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun run() {
        // Only kind 13 has a caller in the build; the other kinds are in
        // DispatchRunnableLibraryKinds.kt (out of the build).
        when (kind) {
            13 -> {
                val cover = target as AppCompatImageView
                val mediaImageViewHolder = payload as MediaImageViewHolder
                // The size comes from the view's current width and height. The cache lookup and
                // the loader both use it.
                val size = Size(cover.width, cover.height)
                val cached: BitmapDrawable? = PlaceholderProvider.cachedPlaceholder(size)
                // A cached placeholder is applied at once. Otherwise a coroutine loads it, and the
                // job is stored on the holder.
                if (cached != null) {
                    cover.background = cached
                } else {
                    mediaImageViewHolder.coverJob = mediaImageViewHolder.adapter.owner.launch {
                        applyCoverImage(cover, size)
                    }
                }
            }
        }
    }
}
