/*
 * Draws a two-color checkerboard placeholder of a requested size and keeps only the latest one.
 * cachedPlaceholder is a non-suspending lookup that reports a miss unless the stored bitmap has
 * exactly that size and no build is in progress. createPlaceholder builds under a Mutex, so
 * concurrent callers queue and then reuse a result of the same size; a new size replaces the
 * stored one.
 */
package app.gallery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.Size
import app.util3.AndroidUtils
import kotlinx.coroutines.sync.Mutex

object PlaceholderProvider {
    private val ioDispatcher = Mutex()
    private var placeholder: BitmapDrawable? = null
    private var placeholderSize: Size = Size(0, 0)

    // Bitmap.createBitmap rejects a zero width or height.
    private fun isEmptySize(size: Size) = size.width <= 0 || size.height <= 0

    @JvmStatic
    fun cachedPlaceholder(size: Size): BitmapDrawable? {
        // While a build holds the lock, this reports a miss instead of waiting.
        if (isEmptySize(size) || ioDispatcher.isLocked) {
            return null
        }

        val cached = placeholder
        if (cached != null && cached.bitmap.width == size.width && cached.bitmap.height == size.height) {
            return cached
        }

        return null
    }

    suspend fun createPlaceholder(step: Int, size: Size): BitmapDrawable? {
        if (isEmptySize(size)) {
            return null
        }

        val cached = placeholder
        if (cached != null && cached.bitmap.width == size.width && cached.bitmap.height == size.height) {
            return cached
        }

        ioDispatcher.lock()
        try {
            // Checked again under the lock, since another caller may have built this size while
            // this one waited.
            val cached = placeholder
            if (size == placeholderSize && cached != null) {
                return cached
            }

            val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            val colors = intArrayOf(0xFFCCCCCC.toInt(), 0xFF444444.toInt())
            val sizeFloat = step.toFloat()
            // For a width of 105 and a step of 10, this gives 11.
            val cols = (size.width + step - 1) / step
            val rows = (size.height + step - 1) / step

            for (col in 0 until cols) {
                for (row in 0 until rows) {
                    // Neighboring cells alternate by the parity of col plus row: cell (0,0) is
                    // light, and (1,0) and (0,1) are dark.
                    paint.color = colors[(col + row) % 2]
                    canvas.drawRect(
                        col * sizeFloat,
                        row * sizeFloat,
                        (col + 1) * sizeFloat,
                        (row + 1) * sizeFloat,
                        paint,
                    )
                }
            }

            placeholderSize = size
            placeholder = BitmapDrawable(AndroidUtils.getAppContext().resources, bitmap)
            return placeholder
        } finally {
            // Also runs on the early return above and on any exception, so the lock is not left
            // held.
            ioDispatcher.unlock()
        }
    }
}
