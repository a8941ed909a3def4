/*
 * Stamps a given bitmap at the stroke's origin with the given paint, sizing the stroke from that
 * bitmap's width and height.
 */
package drawing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

class BitmapStroke(
    bmp: Bitmap,
    protected val bitmap: Bitmap,
    protected val paint: Paint,
    rotation: Int,
    jitter: Float
) : BaseStroke(bmp, rotation, jitter) {
    protected override fun drawShape(canvas: Canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
    }

    override fun getWidth(): Int {
        return bitmap.getWidth()
    }

    override fun getHeight(): Int {
        return bitmap.getHeight()
    }
}
