/*
 * Scales the item by how far the drag has moved from the item centre. The ratio of the finger's
 * current distance to its distance at the start of the drag multiplies the scale the item had when
 * the drag began.
 */
package app.overlay.buttons

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF

/** Bottom-right button: dragging away from or towards the item centre scales the item. */
class ResizeButton(host: ButtonHost) : OverlayButton(host) {
    override val anchorX = 1
    override val anchorY = 1

    /**
     * Captured by onDragStart and read on every onDrag; the initial 1f values are only
     * placeholders.
     */
    private var startDistance = 1f
    private var startScale = 1f

    override fun computeRect(bounds: RectF): RectF =
        RectF(bounds.right - radius, bounds.bottom - radius, bounds.right + radius, bounds.bottom + radius)

    override fun drawGlyph(canvas: Canvas, cx: Float, cy: Float, r: Float) {
        // A diagonal double arrow.
        val d = r * 0.5f
        val h = r * 0.3f
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, glyphPaint)
        canvas.drawLine(cx + d, cy + d, cx + d - h, cy + d, glyphPaint)
        canvas.drawLine(cx + d, cy + d, cx + d, cy + d - h, glyphPaint)
        canvas.drawLine(cx - d, cy - d, cx - d + h, cy - d, glyphPaint)
        canvas.drawLine(cx - d, cy - d, cx - d, cy - d + h, glyphPaint)
    }

    override fun onDragStart(point: PointF) {
        // Clamped to 1 so that a press on the exact centre cannot make onDrag divide by zero.
        startDistance = distanceFromCenter(point).coerceAtLeast(1f)
        startScale = host.scaleFactor
    }

    override fun onDrag(point: PointF) {
        // Starting 100 px out at scale 1.5 and dragging to 150 px gives 1.5 × 150 / 100 = 2.25.
        host.scaleFactor = startScale * distanceFromCenter(point) / startDistance
    }
}
