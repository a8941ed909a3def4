/*
 * Stamps a solid shape into a size-by-size box: a circle when mode is 0, or otherwise a flat oval.
 */
package drawing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

open class ShapeStroke(
    bmp: Bitmap,
    protected val size: Int,
    protected val paint: Paint,
    rotation: Int,
    jitter: Float,
    protected val mode: Int
) : BaseStroke(bmp, rotation, jitter) {
    protected override fun drawShape(canvas: Canvas) {
        when (mode) {
            // Mode 0 draws a circle inscribed in the box; any other mode draws an oval as wide as
            // size and a quarter of size high, placed along the top edge.
            0 -> canvas.drawCircle(
                size / 2f,
                size / 2f,
                size / 2f, paint
            )
            else -> canvas.drawOval(
                0f, 0f,
                size.toFloat(), size / 4f, paint
            )
        }
    }

    /**
     * Every mode reports size for both width and height, so centring in applyMatrix uses the full
     * square even for the oval.
     */
    final override fun getWidth(): Int {
        return when (mode) {
            0 -> size
            else -> size
        }
    }

    final override fun getHeight(): Int {
        return when (mode) {
            0 -> size
            else -> size
        }
    }
}
