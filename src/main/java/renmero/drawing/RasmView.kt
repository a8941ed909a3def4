package renmero.drawing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Picture
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.tiles.TouchEvent
import drawing.ArrowStroke

/**
 * The editor's drawing canvas: shows a layer bitmap fitted into the view, records finger strokes in
 * layer coordinates and draws them onto the layer. Strokes can be undone and redone; the result is
 * read back with [RasmContext.copyBitmapRegion].
 */
class RasmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    val rasmContext = RasmContext(this)

    /** True once a stroke was drawn since the last save. */
    var newDraw = false

    private val toLayer = Matrix()
    private val toView = Matrix()
    private val point = FloatArray(2)
    private var current: Stroke? = null
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    /** The arrow tool's head (the tree's stamp stroke): it records the touch points and draws the head when the finger lifts. */
    private var arrow: ArrowStroke? = null
    private val touch = TouchEvent()
    private val scratch by lazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }

    private fun recordArrowPoint() {
        val head = arrow ?: return
        touch.x = point[0]
        touch.y = point[1]
        head.drawShape(Canvas(scratch))
    }

    /** Recomputes the fit of the layer into the view and redraws. */
    fun refresh() {
        updateMatrices()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrices()
    }

    private fun updateMatrices() {
        val layer = rasmContext.layer ?: return
        if (width == 0 || height == 0) return
        toView.setRectToRect(
            RectF(0f, 0f, layer.width.toFloat(), layer.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER,
        )
        toView.invert(toLayer)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val layer = rasmContext.layer ?: return false
        point[0] = event.x
        point[1] = event.y
        toLayer.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val stroke = Stroke(Path().apply { moveTo(point[0], point[1]) }, rasmContext.drawSettings.newPaint(layer))
                current = stroke
                arrow = if (rasmContext.drawSettings.isArrow) {
                    ArrowStroke(scratch, stroke.paint.strokeWidth.toInt(), Paint(stroke.paint).apply { style = Paint.Style.FILL }, 0, 0f, touch)
                } else null
                recordArrowPoint()
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                current?.path?.lineTo(point[0], point[1])
                recordArrowPoint()
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                current?.let { stroke ->
                    stroke.path.lineTo(point[0], point[1])
                    recordArrowPoint()
                    arrow?.let { head ->
                        val picture = Picture()
                        head.draw(picture.beginRecording(layer.width, layer.height))
                        picture.endRecording()
                        stroke.head = picture
                    }
                    rasmContext.historyManager.add(stroke)
                    newDraw = true
                }
                current = null
                arrow = null
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                arrow = null
                current = null
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rendered = rasmContext.render(current) ?: return
        canvas.drawBitmap(rendered, toView, bitmapPaint)
    }
}

/** One recorded stroke: its path in layer coordinates and the paint it is drawn with. */
class Stroke(val path: Path, val paint: Paint) {
    /** The arrow head drawn over the path (arrow tool), or null. */
    var head: Picture? = null
}

/** Brush settings used for the next stroke. Sizes are fractions of the layer's shorter side. */
class DrawSettings {
    var brushSize: Float = 0.15f
    var strokeColor: Int = Color.BLACK
    var opacity: Float = 1f
    var isEraser: Boolean = false
    var isArrow: Boolean = false

    internal fun newPaint(layer: Bitmap): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // The brush size maps to at most a tenth of the layer's shorter side.
        strokeWidth = maxOf(1f, brushSize * minOf(layer.width, layer.height) / 10f)
        if (isEraser) {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            color = strokeColor
            alpha = (opacity.coerceIn(0f, 1f) * 255).toInt()
        }
    }
}

/** Undo and redo lists of strokes. */
class HistoryManager(private val owner: RasmContext) {
    val undoList = ArrayList<Stroke>()
    val redoList = ArrayList<Stroke>()

    val canUndo: Boolean get() = undoList.isNotEmpty()
    val canRedo: Boolean get() = redoList.isNotEmpty()

    internal fun add(stroke: Stroke) {
        undoList.add(stroke)
        redoList.clear()
        owner.changed()
    }

    fun undo() {
        if (undoList.isEmpty()) return
        redoList.add(undoList.removeAt(undoList.lastIndex))
        owner.changed()
    }

    fun redo() {
        if (redoList.isEmpty()) return
        undoList.add(redoList.removeAt(redoList.lastIndex))
        owner.changed()
    }

    fun clear() {
        undoList.clear()
        redoList.clear()
        owner.changed()
    }
}

/** State of a [RasmView]: the layer under the strokes, the brush settings and the history. */
class RasmContext(private val view: RasmView) {
    val drawSettings = DrawSettings()
    val historyManager = HistoryManager(this)

    internal var layer: Bitmap? = null
        private set
    private var strokes: Bitmap? = null
    private var rendered: Bitmap? = null
    private var dirty = true

    val width: Int get() = layer?.width ?: 0
    val height: Int get() = layer?.height ?: 0

    /** Sets the picture to draw on; the strokes and history are cleared. */
    fun setLayer(bitmap: Bitmap) {
        layer = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        strokes = null
        rendered = null
        historyManager.undoList.clear()
        historyManager.redoList.clear()
        changed()
    }

    internal fun changed() {
        dirty = true
        view.refresh()
    }

    /**
     * The layer with every kept stroke drawn over it, plus the one being drawn, if any. Strokes go
     * to their own transparent layer first, so the eraser clears strokes and not the picture.
     */
    internal fun render(inProgress: Stroke?): Bitmap? {
        val base = layer ?: return null
        var ink = strokes
        if (ink == null) {
            ink = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
            strokes = ink
            dirty = true
        }
        if (dirty) {
            val canvas = Canvas(ink!!)
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            for (stroke in historyManager.undoList) {
                canvas.drawPath(stroke.path, stroke.paint)
                stroke.head?.let { canvas.drawPicture(it) }
            }
            dirty = false
        }
        var top: Bitmap = ink!!
        if (inProgress != null) {
            top = ink.copy(Bitmap.Config.ARGB_8888, true)
            Canvas(top).drawPath(inProgress.path, inProgress.paint)
        }
        val out = rendered ?: Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888).also { rendered = it }
        val canvas = Canvas(out)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawBitmap(base, 0f, 0f, null)
        canvas.drawBitmap(top, 0f, 0f, null)
        return out
    }

    /** A copy of the drawn picture inside rect (layer coordinates; clipped to the layer). */
    fun copyBitmapRegion(rect: Rect): Bitmap? {
        val picture = render(null)?.copy(Bitmap.Config.ARGB_8888, false) ?: return null
        val r = Rect(rect)
        if (!r.intersect(0, 0, picture.width, picture.height)) return null
        return Bitmap.createBitmap(picture, r.left, r.top, r.width(), r.height())
    }

    /** A copy of the whole drawn picture. */
    fun copyBitmap(): Bitmap? = copyBitmapRegion(Rect(0, 0, width, height))
}
