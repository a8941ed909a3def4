/*
 * Holds the transform shared by stroke shapes. onTouch runs applyMatrix, which places, rotates and
 * centres a shape of getWidth by getHeight at the touch point, and computeBounds maps the shape's
 * local box through that same matrix.
 */
package drawing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import app.tiles.TouchEvent
import kotlin.math.ceil

abstract class BaseStroke(bmp: Bitmap?, protected val rotation: Int, protected val jitter: Float) {
    protected val canvas = Canvas(bmp)
    protected val bounds = RectF()
    protected val matrix = Matrix()
    open fun draw(toCanvas: Canvas) {
        drawShape(canvas = toCanvas)
    }

    fun computeBounds(result: Rect?) {
        if (result != null) {
            bounds.set(getLeft(), getTop(), getRight(), getBottom())
            matrix.mapRect(bounds)
            // The left and top edges are truncated to Int, while the right and bottom edges use
            // ceil, so the rounded Rect is not narrower on the right or bottom than the mapped
            // float box.
            result[bounds.left.toInt(), bounds.top.toInt(), ceil(bounds.right).toInt()] =
                ceil(bounds.bottom).toInt()
        }
    }

    open fun getTop(): Float {
        return 0f
    }

    open fun getRight(): Float {
        return getWidth().toFloat()
    }

    open fun getBottom(): Float {
        return getHeight().toFloat()
    }

    open fun getLeft(): Float {
        return 0f
    }

    open fun onTouch(position: TouchEvent) {
        applyMatrix(position)
    }

    protected fun applyMatrix(position: TouchEvent) {
        matrix.reset()

        // The order of steps matters: the shape is centred, then rotated, then moved to the touch
        // point. The random term spans -180..180 degrees scaled by jitter, so a jitter of 0.5 adds
        // up to ±90 degrees.
        matrix.setTranslate(position.x, position.y)
        matrix.preRotate(
            (rotation + (360 * Math.random().toFloat() - 180) * jitter)
        )
        matrix.preTranslate(-getWidth() / 2f, -getHeight() / 2f)
        canvas.setMatrix(matrix)
    }

    protected abstract fun drawShape(canvas: Canvas)
    protected abstract fun getWidth(): Int
    protected abstract fun getHeight(): Int
}
