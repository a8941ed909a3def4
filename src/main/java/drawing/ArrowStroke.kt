/*
 * Draws an arrowhead as a trail of paired circles that shrink as they fall behind the touch point,
 * turned to face the recent direction of movement. drawShape pushes each stamped position into the
 * history as "x:y", and draw pops that history back to the last point lying beyond allowedSize on
 * either axis. The vector from that point gives the angle. The history is then cleared, so the
 * next direction is measured afresh. If no usable direction exists, nothing is drawn, and a
 * "undo_arrow" broadcast is sent when the history had entries.
 */
package drawing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.easy.apps.garbebex.R
import app.gallery.sendBroadcast
import app.tiles.TouchEvent
import app.gallery.AppUtils
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.roundToInt

class ArrowStroke(
    bmp: Bitmap,
    size: Int,
    paint: Paint,
    rotation: Int,
    jitter: Float,
    private val position: TouchEvent
) : ShapeStroke(bmp, size, paint, rotation, jitter, 0) {

    private val allowedSize = AppUtils.getAppContext().resources.getDimension(R.dimen.arrow_allowed_size)
    private val history = BoundedStack()
    /**
     * The bounds are a square of half-side size + 3*size around the local origin; for size 10 that
     * is -40..40 on both axes, and computeBounds maps it through the matrix.
     */
    private val queueSize: Float = 3 * size.toFloat()
    private val left = -(size + queueSize)
    private val top = left
    private val right = size + queueSize
    private val bottom = right

    override fun draw(toCanvas: Canvas) {
        val isHistoryEmpty = history.isEmpty()

        val x = position.x
        val y = position.y
        var prevX: Float
        var prevY: Float
        // Each pop consumes an entry, so points near the current touch are discarded; an empty
        // history leaves prevX and prevY at 0.
        while(true) {
            val pair = history.pop()
            if (pair == null) {
                prevX = 0f
                prevY = 0f
                break
            }

            // skip previous touch positions that are still inside of the allowed limit
            prevX = pair.substringBefore(':').toFloat()
            prevY = pair.substringAfter(':').toFloat()
            // Absolute coordinates are compared, not signed distances, so x = -5 against prevX = 5
            // gives a diff of 0.
            val diffX = abs(abs(x) - abs(prevX))
            val diffY = abs(abs(y) - abs(prevY))
            if (diffX > allowedSize || diffY > allowedSize) break
        }

        // calculate angle
        val endPos = if (prevX == 0f && prevY == 0f) TouchEvent() else TouchEvent(x - prevX, y - prevY, 0f)
        if (endPos.x == 0f && endPos.y == 0f) {
            // The broadcast is sent only if the history held entries when draw began.
            if (!isHistoryEmpty) sendBroadcast("undo_arrow")
            return
        }
        history.clear()
        // atan2 returns -180..180 degrees; adding 360 and taking the remainder maps the angle to
        // 0..360, e.g. -90 becomes 270.
        val angle = ((Math.toDegrees(atan2(endPos.y, endPos.x).toDouble()) + 360) % 360).toFloat()
        val offset = -size / 2f
        val maxRadius = size / 2f
        val count = queueSize.roundToInt()
        // With size 12, maxRadius is 6, count is 36 and radiusDecrement is 1/6, so at i = 35 the
        // radius is 6 - 35*0.333/6 ≈ 4.06, about two thirds of the first.
        val reductionFactor = 0.333f
        val radiusDecrement = maxRadius / count

        for (i in 0 until count) {
            // draw left part of arrow
            matrix.setTranslate(x - i, y - i)
            matrix.preTranslate(offset, offset)
            matrix.postRotate(angle, x, y)
            toCanvas.setMatrix(matrix)
            var currentRadius = maxRadius - i * reductionFactor * radiusDecrement
            toCanvas.drawCircle(currentRadius, currentRadius, currentRadius, paint)

            // draw right part of arrow
            matrix.setTranslate(x - i, y + i)
            matrix.preTranslate(offset, offset)
            matrix.postRotate(angle, x, y)
            toCanvas.setMatrix(matrix)
            currentRadius = maxRadius - i * reductionFactor * radiusDecrement
            toCanvas.drawCircle(currentRadius, currentRadius, currentRadius, paint)
        }
    }

    /**
     * Touch not used on arrow-shape stroke
     */
    override fun onTouch(position: TouchEvent) {}

    /**
     * Stamps the base circle, then records this position for the next call to draw's direction
     * search.
     */
    public override fun drawShape(canvas: Canvas) {
        super.drawShape(canvas)
        val currentPositionAsString = "${position.x}:${position.y}"
        history.push(currentPositionAsString)
    }

    override fun getLeft(): Float = left

    override fun getTop(): Float = top

    override fun getRight(): Float = right

    override fun getBottom(): Float = bottom
}
