/*
 * Rotates the item by the angle the finger has swept around the item centre since the drag began.
 * That angle is added to the rotation the item had when the drag started.
 */
package app.overlay.buttons

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF

/** Top-right button: dragging around the item centre rotates the item. */
class RotateButton(context: Context, host: ButtonHost) : OverlayButton(host) {
    override val anchorX = 1
    override val anchorY = -1

    private val arcBounds = RectF()
    private var startAngle = 0f
    private var startRotation = 0f

    init {
        glyphPaint.strokeWidth = 2f * context.resources.displayMetrics.density
    }

    /**
     * Centred on the top-right corner of the unscaled bounds.
     */
    override fun computeRect(bounds: RectF): RectF =
        RectF(bounds.right - radius, bounds.top - radius, bounds.right + radius, bounds.top + radius)

    override fun drawGlyph(canvas: Canvas, cx: Float, cy: Float, r: Float) {
        // An open circular arrow.
        val a = r * 0.5f
        arcBounds.set(cx - a, cy - a, cx + a, cy + a)
        // The arc runs from -60° through 240°, leaving a gap at the top; the line then starts at
        // the arc's -60° end (cos 0.5, sin 0.87) as the arrow tip.
        canvas.drawArc(arcBounds, -60f, 300f, false, glyphPaint)
        canvas.drawLine(cx + a * 0.5f, cy - a * 0.87f, cx + a * 0.5f + r * 0.3f, cy - a * 0.87f, glyphPaint)
    }

    override fun onDragStart(point: PointF) {
        startAngle = angleFromCenter(point)
        startRotation = host.rotationDegrees
    }

    override fun onDrag(point: PointF) {
        // If the start is 30°, the finger is now at 75° and the start rotation was 10°, the result
        // is 55°. Crossing the left side makes atan2 jump between ±180, which shifts the value by
        // 360° but leaves the item looking the same.
        host.rotationDegrees = startRotation + (angleFromCenter(point) - startAngle)
    }
}
