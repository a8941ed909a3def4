package app.overlay.buttons

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * A round button on a corner of an overlay item's frame. [rect] is in item-local coordinates
 * (see [ButtonHost.holderBounds]); a drag that starts on it is handed to [onDragStart]/[onDrag].
 */
abstract class OverlayButton(protected val host: ButtonHost) {
    val rect = RectF()

    protected val density = Resources.getSystem().displayMetrics.density
    protected val radius = 12f * density

    protected val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    protected val glyphPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.BLACK
        strokeWidth = 2f * density
        strokeCap = Paint.Cap.ROUND
    }

    private var dragging = false

    /** Where the button sits for the given item bounds. */
    abstract fun computeRect(bounds: RectF): RectF

    /** Called after [rect] was set from [computeRect]. */
    open fun onRectChanged() {}

    /** Corner of the frame the button follows when the item is stretched: -1, 0 or 1 per axis. */
    protected abstract val anchorX: Int
    protected abstract val anchorY: Int

    protected abstract fun drawGlyph(canvas: Canvas, cx: Float, cy: Float, r: Float)

    protected abstract fun onDragStart(point: PointF)

    protected abstract fun onDrag(point: PointF)

    /**
     * Draws on the item canvas (already scaled by the item scale and rotated). [rotation] undoes
     * the item rotation for the glyph, [scale] keeps the size constant on screen, and the extra
     * width/height are what the axis stretch adds to the frame.
     */
    fun draw(canvas: Canvas, rotation: Float, scale: Float, extraWidth: Float, extraHeight: Float) {
        val cx = rect.centerX() + anchorX * extraWidth / 2f
        val cy = rect.centerY() + anchorY * extraHeight / 2f
        val r = radius * scale
        val save = canvas.save()
        try {
            canvas.rotate(rotation, cx, cy)
            canvas.drawCircle(cx, cy, r, fillPaint)
            glyphPaint.strokeWidth = 2f * density * scale
            drawGlyph(canvas, cx, cy, r)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /** Returns true when the event belongs to a drag of this button. */
    fun handleTouch(action: Int, point: PointF): Boolean {
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                val local = host.toLocal(point.x, point.y)
                val hit = RectF(rect).apply { inset(-radius, -radius) }
                if (!hit.contains(local.x, local.y)) return false
                dragging = true
                onDragStart(point)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false
                onDrag(point)
                host.onTransformChanged()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return false
                dragging = false
                return true
            }
        }
        return dragging
    }

    /** Centre of the item in view coordinates. */
    protected fun itemCenter(): PointF {
        val b = host.holderBounds
        val p = host.holderPosition
        return PointF(p.x + b.width() / 2f, p.y + b.height() / 2f)
    }

    protected fun distanceFromCenter(point: PointF): Float {
        val c = itemCenter()
        return hypot(point.x - c.x, point.y - c.y)
    }

    protected fun angleFromCenter(point: PointF): Float {
        val c = itemCenter()
        return Math.toDegrees(atan2((point.y - c.y).toDouble(), (point.x - c.x).toDouble())).toFloat()
    }
}
