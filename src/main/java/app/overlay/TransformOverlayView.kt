/*
 * Draws an overlay item (a text layout inside a frame) and turns touch gestures into changes of
 * its position, uniform scale, rotation and per-axis stretch. Drawing builds one matrix that moves
 * the centre of bounds to the origin, scales, rotates and then moves it to position plus half the
 * bounds size. The frame, the stretched text and, while active, the edge handles and buttons are
 * all drawn under that matrix. Touches go to the buttons first, then to a handle stretch, a
 * one-finger drag or a two-finger pinch, and toLocalPoint inverts the transform so hit tests run
 * in bounds coordinates. Activation is exclusive among sibling overlays, and drags, pinches and
 * button changes are reported through positionCallback.
 */
package app.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.animation.ViewUtils
import app.gallery.copyPointF
import app.gallery.dpToPx
import app.gallery.requestFocusWhenReady
import app.gallery.scaleRectAroundCenter
import app.overlay.buttons.ButtonHost
import app.overlay.buttons.OverlayButton
import app.ui.textoverlay.TextOverlayClickListener
import app.ui.textoverlay.TextOverlayView
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import editor.ImageEditFragment
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * Base view for a draggable/rotatable/pinch-scalable overlay item.
 *
 * Owns the transform state, input handling, and drawing.
 */
abstract class TransformOverlayView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    View(context, attrs, defStyle), ButtonHost {

    /**
     * Only consulted in ACTION_UP, where a non-null value is cast to ImageEditFragment.
     */
    open var overlayClickListener: TextOverlayClickListener? = null

    /**
     * Reset on ACTION_DOWN and set by a pinch or by a drag of at least 3 px; a release only counts
     * as a tap while it is still false.
     */
    private var moved = false

    /**
     * Stamped every time active is set to true, even when it was already true.
     */
    var lastActivatedTime = 0L
        private set

    /**
     * Last touch point in view coordinates; it is both the drag anchor and the point containsTouch
     * tests.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /**
     * Pinch start values captured on ACTION_POINTER_DOWN; each pinch move computes scale and
     * rotation relative to them, so errors do not accumulate.
     */
    private var pinchStartRotation = 0f
    private var pinching = false
    private var pinchStartDistance = 0f
    private var pinchStartAngle = 0f
    private var primaryPointerId = -1
    private var secondaryPointerId = -1

    /**
     * Untransformed content rectangle in local coordinates; its half-size is the pivot for every
     * transform, and hit tests run against it.
     */
    val bounds = RectF()

    var active = false
        set(v) {
            // onSelectListener fires only on a false-to-true change, handed to
            // ViewUtils.runAfterLayout. Setting false does not redraw, so callers invalidate.
            val prev = field
            field = v
            if (v) {
                lastActivatedTime = System.currentTimeMillis()
                if (!prev) ViewUtils.runAfterLayout(this) { onSelectListener(this) }
            }
        }

    val position = PointF()

    var onSelectListener: (TransformOverlayView) -> Unit = {}

    override var scaleFactor = 1f
        set(v) {
            // Clamped to 0.4..4. The dash lengths are divided by the scale so they stay 8 and 6 dp
            // on screen after the canvas scales: at density 2 and scale 2 the intervals are 8 and
            // 6 px locally, drawn as 16 and 12 px. No redraw happens here.
            field = v.coerceIn(MIN_SCALE, MAX_SCALE)
            val density = context.resources.displayMetrics.density
            strokePaint.pathEffect = DashPathEffect(
                floatArrayOf(
                    8f * density / field,
                    6f * density / field
                ), 0f
            )
        }

    /**
     * Per-axis stretch, applied around the bounds centre on top of scaleFactor; unlike scaleFactor
     * it redraws on every change.
     */
    var scaleXFactor = 1f
        set(v) {
            field = v.coerceIn(MIN_SCALE, MAX_SCALE)
            invalidate()
        }
    var scaleYFactor = 1f
        set(v) {
            field = v.coerceIn(MIN_SCALE, MAX_SCALE)
            invalidate()
        }

    /**
     * A plain field; callers must invalidate after changing it.
     */
    override var rotationDegrees = 0f
    private var pinchStartScale = 1f
    /**
     * Reused by drawContent and reset on each call.
     */
    private val matrix = Matrix()

    open val holderScale get() = scaleFactor
    open val holderRotation get() = rotationDegrees
    override val holderPosition: PointF get() = position
    override val holderBounds: RectF get() = bounds

    override fun toLocal(x: Float, y: Float): PointF = toLocalPoint(x, y)

    /**
     * Reports position, scale and rotation to positionCallback, then redraws.
     */
    override fun onTransformChanged() {
        notifyPositionChanged()
        invalidate()
    }


    // Paints
    protected val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // Overwritten in drawFrame with 2 dp divided by scaleFactor.
        strokeWidth = 2f * resources.displayMetrics.density
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = dpToPx(1f)
        strokeJoin = Paint.Join.ROUND
        // Alpha 0, so the background fill is invisible unless the colour is changed.
        color = Color.argb(0, 255, 255, 255)
    }

    private val cornerRadius = dpToPx(4f)

    protected val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    /**
     * A radius in screen pixels; it is divided by scaleFactor when drawn and used as the base of
     * the handle hit square.
     */
    protected val handleRadius = 4f * resources.displayMetrics.density

    /**
     * Chosen on ACTION_DOWN. While it is not NONE, moves stretch the frame instead of dragging it.
     */
    private var activeHandle = Handle.NONE
    /**
     * View-space point where the handle drag started; each move measures its delta from here, not
     * from the previous move.
     */
    private val touchDownOffset = PointF()
    private var scaleXStart = 1f
    private var scaleYStart = 1f

    private fun notifyPositionChanged() {
        positionCallback?.invoke(position.copyPointF(), scaleFactor, rotationDegrees)
    }

    var positionCallback: ((PointF, Float, Float) -> Unit)? = null

    abstract fun refreshLayout()

    abstract val buttons: List<OverlayButton>

    // ── Draw ──────────────────────────────────────────────────────────────────

    abstract val bound: RectF

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawContent(canvas, position, scaleFactor)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refreshLayout()
    }

    protected fun drawFrame(canvas: Canvas) {
        // Frame is bounds stretched by the per-axis factors. Because padding is negative,
        // newBounds is the frame inset by 4 dp per side: at density 2 a 100 px wide frame gives an
        // 84 px wide background.
        val frame = bounds.scaleRectAroundCenter(scaleXFactor, scaleYFactor)
        val density = context.resources.displayMetrics.density
        val padding = -(density * 4f)
        val paddedFrame = frame.scaleRectAroundCenter(1f, 1f)
        val newBounds = RectF(
            paddedFrame.left - padding,
            paddedFrame.top - padding,
            paddedFrame.right + padding,
            paddedFrame.bottom + padding
        )
        // A frame narrower or shorter than 8 dp would invert the inset rectangle, so it collapses
        // to a zero-size rectangle at the centre.
        val rect = if (newBounds.width() < 0f || newBounds.height() < 0f) {
            val centerX = paddedFrame.centerX()
            val centerY = paddedFrame.centerY()
            RectF(centerX, centerY, centerX, centerY)
        } else {
            newBounds
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
        if (active) {
            // Divided by scaleFactor because the canvas is already scaled, keeping the outline 2
            // dp on screen.
            strokePaint.strokeWidth = 2f * context.resources.displayMetrics.density / scaleFactor
            canvas.drawRoundRect(
                frame,
                cornerRadius,
                cornerRadius,
                strokePaint
            )
        }
    }

    /**
     * Handles sit at the edge midpoints of the stretched frame, with the radius divided by scale
     * so they keep a constant screen size.
     */
    protected fun drawHandles(canvas: Canvas) {
        val inv = 1f / scaleFactor
        val r = handleRadius * inv
        val frame = bounds.scaleRectAroundCenter(scaleXFactor, scaleYFactor)
        val left = getHandlePoint(Handle.LEFT, frame)
        val top = getHandlePoint(Handle.TOP, frame)
        val right = getHandlePoint(Handle.RIGHT, frame)
        val bottom = getHandlePoint(Handle.BOTTOM, frame)

        canvas.drawCircle(left.x, left.y, r, handlePaint)
        canvas.drawCircle(top.x, top.y, r, handlePaint)
        canvas.drawCircle(right.x, right.y, r, handlePaint)
        canvas.drawCircle(bottom.x, bottom.y, r, handlePaint)
    }

    /** Draws the overlay onto [canvas] (another picture) at [position] and [scale]. */
    fun drawOn(canvas: Canvas, position: PointF, scale: Float) = drawContent(canvas, position, scale)

    /**
     * position is where the unscaled bounds' top-left would sit. With bounds 200x100 and position
     * (50,30), the bounds centre maps to (150,80) whatever the scale and rotation are.
     */
    protected fun drawContent(canvas: Canvas, position: PointF, scaleFactor: Float) {
        val save = canvas.save()
        try {
            val b = bounds
            val cx = b.width() / 2f
            val cy = b.height() / 2f
            val tx = position.x + cx
            val ty = position.y + cy

            matrix.reset()
            matrix.postTranslate(-cx, -cy)
            matrix.postScale(scaleFactor, scaleFactor)
            matrix.postRotate(rotationDegrees)
            matrix.postTranslate(tx, ty)
            canvas.concat(matrix)
            drawFrame(canvas)

            val scaleXVal = scaleXFactor
            val scaleYVal = scaleYFactor

            val pivotX = b.width() / 2f
            val pivotY = b.height() / 2f

            // The per-axis stretch applies only to the text. Handles and buttons are drawn after
            // it is restored, so they are not distorted.
            val saveCount = canvas.save()
            canvas.scale(scaleXVal, scaleYVal, pivotX, pivotY)
            try {
                val textView = this as TextOverlayView
                val magicValue = 0.1f
                // Shifts the text down by 90% of verticalPadding, e.g. 18 px when the padding is
                // 20.
                val adjustedY = textView.verticalPadding - magicValue * textView.verticalPadding
                val bubbleSaveCount = canvas.save()
                canvas.translate(textView.horizontalPadding, adjustedY)
                try {
                    textView.textLayout.draw(canvas)
                } finally {
                    canvas.restoreToCount(bubbleSaveCount)
                }
            } finally {
                canvas.restoreToCount(saveCount)
            }
            if (active) {
                drawHandles(canvas)
                // Buttons get the counter-rotation, a size factor of 1/scale capped at 2, and the
                // extra width and height the stretch adds; with width 200 and scaleX 1.5 that
                // extra width is 100.
                buttons.forEach { button ->
                    button.draw(canvas, -rotationDegrees, min(2f, 1 / scaleFactor), b.width() * scaleXVal - b.width(), b.height() * scaleYVal - b.height())
                }
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    // ── Touch ─────────────────────────────────────────────────────────────────

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        val actionMasked = event.actionMasked
        val touchX = event.x
        val touchY = event.y

        // The first button that handles the event consumes it, and no other gesture sees it.
        buttons.forEach { button ->
            if(button.handleTouch(actionMasked, PointF(touchX, touchY))) {
                return true
            }
        }


        // Captured before any state change; the default return values use it, so an overlay that
        // was active keeps receiving the stream.
        val wasActive = active
        // Id of pointer index 0, not necessarily of the pointer that triggered the action.
        val pointerId = event.getPointerId(0)
        val bounds = bounds
        val touchDownOffset = touchDownOffset
        
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val localBounds = bounds

                val leftHandle = getHandlePoint(Handle.LEFT, localBounds)
                val topHandle = getHandlePoint(Handle.TOP, localBounds)
                val rightHandle = getHandlePoint(Handle.RIGHT, localBounds)
                val bottomHandle = getHandlePoint(Handle.BOTTOM, localBounds)

                // Handles are hit-tested only when the overlay is already active. Overlaps resolve
                // in the order left, top, right, bottom, against the unstretched bounds.
                activeHandle = when {
                    !active -> Handle.NONE
                    isNearHandle(touchX, touchY, leftHandle) -> Handle.LEFT
                    isNearHandle(touchX, touchY, topHandle) -> Handle.TOP
                    isNearHandle(touchX, touchY, rightHandle) -> Handle.RIGHT
                    isNearHandle(touchX, touchY, bottomHandle) -> Handle.BOTTOM
                    else -> Handle.NONE
                }

                if (activeHandle != Handle.NONE) {
                    // Records the start point and the start stretch so every move is measured from
                    // the grab.
                    touchDownOffset.set(touchX, touchY)
                    scaleXStart = scaleXFactor
                    scaleYStart = scaleYFactor
                    return true
                }
                lastTouchX = touchX
                lastTouchY = touchY
                primaryPointerId = pointerId
                moved = false
                // lastTouch is set first, so containsTouch tests this down point. The stream is
                // claimed only when the touch falls inside the bounds.
                return containsTouch() || super.onTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (activeHandle != Handle.NONE) {
                    // The screen delta is rotated by -rotationDegrees so dx and dy run along the
                    // overlay's own axes.
                    val delta = floatArrayOf(touchX - touchDownOffset.x, touchY - touchDownOffset.y)
                    val unrotate = Matrix()
                    unrotate.setRotate(-rotationDegrees)
                    unrotate.mapVectors(delta)
                    val dx = delta[0]
                    val dy = delta[1]
                    when (activeHandle) {
                        Handle.TOP -> {
                            // The factor is relative to the start size. With height 100 and
                            // scaleYStart 1, moving the top handle 20 px up (dy -20) gives 1.2.
                            val factor = 1 - dy / (bounds.height() * scaleYStart)
                            scaleYFactor = (scaleYStart * factor).coerceIn(MIN_SCALE, MAX_SCALE)
                        }
                        Handle.BOTTOM -> {
                            val factor = 1 + dy / (bounds.height() * scaleYStart)
                            scaleYFactor = (scaleYStart * factor).coerceIn(MIN_SCALE, MAX_SCALE)
                        }
                        Handle.LEFT -> {
                            val factor = 1 - dx / (bounds.width() * scaleXStart)
                            scaleXFactor = (scaleXStart * factor).coerceIn(MIN_SCALE, MAX_SCALE)
                        }
                        Handle.RIGHT -> {
                            val factor = 1 + dx / (bounds.width() * scaleXStart)
                            scaleXFactor = (scaleXStart * factor).coerceIn(MIN_SCALE, MAX_SCALE)
                        }
                        else -> {}
                    }
                    invalidate()
                    return true
                }
                when {
                    // Scale follows the ratio of finger distances: start 1 with a spread from 100
                    // to 150 px gives 1.5, and the setter clamps the result. Rotation adds the
                    // change in angle of the line from pointer 0 to pointer 1.
                    pinching && event.pointerCount == 2 -> {
                        refreshActive()
                        val dist = hypot(
                            event.getX(0) - event.getX(1),
                            event.getY(0) - event.getY(1)
                        )
                        val angle = Math.toDegrees(
                            atan2(
                                (event.getY(1) - event.getY(0)).toDouble(),
                                (event.getX(1) - event.getX(0)).toDouble()
                            )
                        ).toFloat()
                        scaleFactor = pinchStartScale * (dist / pinchStartDistance)
                        rotationDegrees = pinchStartRotation + (angle - pinchStartAngle)
                        notifyPositionChanged()
                        invalidate()
                        moved = true
                    }

                    // containsTouch tests the previous anchor, not the current point. lastTouch
                    // advances only after the 3 px Manhattan threshold is met, so small jitters
                    // add up from the down point.
                    containsTouch() && event.pointerCount == 1 -> {
                        val dx = touchX - lastTouchX
                        val dy = touchY - lastTouchY
                        moved = moved || (abs(dx) + abs(dy)) >= 3f
                        if (moved) {
                            refreshActive()
                            val hw = bounds.width() / 2f
                            val hh = bounds.height() / 2f
                            // Keeps the centre inside the view: with a width of 1000 and bounds
                            // 200 wide, x stays in -100..900, so the centre stays in 0..1000.
                            position.x = (position.x + dx).coerceIn(-hw, width - hw)
                            position.y = (position.y + dy).coerceIn(-hh, height - hh)
                            notifyPositionChanged()
                            invalidate()
                            lastTouchX = touchX
                            lastTouchY = touchY
                        }
                    }
                }

            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the second finger starts a pinch; later fingers are ignored here.
                if (event.pointerCount == 2) {
                    pinching = true
                    primaryPointerId = pointerId
                    secondaryPointerId = event.getPointerId(1)
                    pinchStartDistance = hypot(
                        event.getX(0) - event.getX(1),
                        event.getY(0) - event.getY(1)
                    )
                    pinchStartAngle = Math.toDegrees(
                        atan2(
                            (event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble()
                        )
                    ).toFloat()
                    pinchStartScale = scaleFactor
                    pinchStartRotation = rotationDegrees
                    val midX = (event.getX(0) + event.getX(1)) / 2f
                    val midY = (event.getY(0) + event.getY(1)) / 2f
                    PointF(midX, midY)
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // When a pinch finger lifts, the drag anchor moves to the remaining finger so the
                // next one-finger move does not jump. Index 1 remains when pointer 0 lifts.
                val liftedPointerId = event.getPointerId(event.actionIndex)
                if (pinching && (liftedPointerId == primaryPointerId || liftedPointerId == secondaryPointerId)) {
                    val remainingIndex = if (pointerId == liftedPointerId) 1 else 0
                    lastTouchX = event.getX(remainingIndex)
                    lastTouchY = event.getY(remainingIndex)
                }
                // Cleared on any pointer lift.
                pinching = false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Ends a handle stretch without tap handling.
                if (activeHandle != Handle.NONE) {
                    activeHandle = Handle.NONE
                    return true
                }
                val wasAlreadyActive = active
                refreshActive()
                // The first tap only activates the overlay. Only a tap without movement on an
                // overlay that was already active shows the text frame and focuses the editor.
                if (active && !moved) {
                    val wasJustActivated = !wasAlreadyActive && active
                    val cb = overlayClickListener
                    if (cb != null) {
                        val listener = cb as ImageEditFragment
                        if (this is app.ui.textoverlay.TextOverlayView) {
                            // Special handling for text overlays: show the text frame and focus the editor
                            if (!wasJustActivated) {
                                val binding = listener.binding as FragmentEditAddTextBinding?
                                binding?.let { frag ->
                                    frag.setTextFrame.visibility = View.VISIBLE
                                    val editText = frag.editText
                                    editText.requestFocusWhenReady(null)
                                }
                            }
                        }
                    }
                }
                invalidate()
                // Undoes the intercept block set in refreshActive.
                parent.requestDisallowInterceptTouchEvent(false)
                return wasActive || super.onTouchEvent(event)
            }
        }
        return wasActive || super.onTouchEvent(event)
    }

    /**
     * active follows whether the last touch point is inside the bounds, so this can also
     * deactivate. On becoming active, every sibling TransformOverlayView is deactivated and the
     * parent is asked not to intercept.
     */
    protected fun refreshActive() {
        val wasActive = active
        active = containsTouch()
        if (!wasActive && active) {
            val parentView = parent as? ViewGroup
            if (parentView != null) {
                parentView.children.filterIsInstance<TransformOverlayView>().filter { it != this }.forEach {
                    it.apply {
                        active = false
                        invalidate()
                    }
                }
            }
            parent.requestDisallowInterceptTouchEvent(active)
        }
    }

    /**
     * Maps lastTouch through the inverse transform and tests it against the untransformed bounds.
     */
    protected fun containsTouch(): Boolean {
        val point = toLocalPoint(lastTouchX, lastTouchY)
        return bounds.contains(point.x, point.y)
    }

    protected fun deactivate() {
        active = false
        invalidate()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Coordinate helpers
    // ─────────────────────────────────────────────────────────────────────────

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Shared limits for scaleFactor, scaleXFactor and scaleYFactor.
         */
        private const val MIN_SCALE = 0.4f
        private const val MAX_SCALE = 4f

        @JvmStatic
        fun getHandlePoint(handle: Handle, rect: RectF): PointF = when (handle) {
            Handle.LEFT -> PointF(rect.left, rect.centerY())
            Handle.RIGHT -> PointF(rect.right, rect.centerY())
            Handle.TOP -> PointF(rect.centerX(), rect.top)
            Handle.BOTTOM -> PointF(rect.centerX(), rect.bottom)
            Handle.NONE -> PointF()
        }
    }
    private fun isNearHandle(touchX: Float, touchY: Float, handle: PointF): Boolean {
        val localPoint = toLocalPoint(touchX, touchY)
        val size = handleRadius
        // A square of side 2·handleRadius, grown around its centre by stretch·2/scale. With a
        // radius of 8 px and all factors 1, it becomes 32 px wide, so the touch must be within 16
        // px of the handle.
        val handleRect = RectF(handle.x - size, handle.y - size, handle.x + size, handle.y + size)
        val scale = 2 / scaleFactor
        val frame = handleRect.scaleRectAroundCenter(scaleXFactor * scale, scaleYFactor * scale)
        // Inclusive on every edge
        return localPoint.x in frame.left..frame.right && localPoint.y in frame.top..frame.bottom
    }

    // To convert screen (touch) coordinates → effective (logical) coordinates:
    private fun toLocalPoint(screenX: Float, screenY: Float): PointF {
        // Builds the forward transform, this time including the per-axis stretch, and inverts it.
        // With scale 1, no rotation, position (50,30) and bounds 200x100, screen (150,80) maps to
        // local (100,50).
        val centerX = position.x + bounds.width() / 2f
        val centerY = position.y + bounds.height() / 2f
        val matrix = Matrix()
        matrix.postTranslate(-bounds.width() / 2, -bounds.height() / 2)
        matrix.postScale(scaleFactor, scaleFactor)
        matrix.postScale(scaleXFactor, scaleYFactor)
        matrix.postRotate(rotationDegrees)
        matrix.postTranslate(centerX, centerY)

        val inverse = Matrix()
        // The scale clamp keeps factors at 0.4 or more, so this matrix is invertible.
        matrix.invert(inverse)

        val pts = floatArrayOf(screenX, screenY)
        inverse.mapPoints(pts)
        return PointF(pts[0], pts[1])
    }
}
