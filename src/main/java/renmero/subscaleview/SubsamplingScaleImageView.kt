package renmero.subscaleview

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.absoluteValue

/**
 * The app's zoom view: the library view, which also tells its listener of turns, of vertical drags
 * on the unzoomed image, of each lifted touch and of each drawn frame.
 */
class SubsamplingScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView(context, attrs) {

    interface OnImageEventListener {
        fun onReady()

        fun onImageLoadError(e: Exception) {}

        /** The image was turned by [delta] degrees. */
        fun onImageRotation(delta: Int) {}

        /** A drag on the unzoomed image is [deltaY] pixels below (or above) where it began. */
        fun onMovedVertical(deltaY: Float) {}

        /** The last finger left the view. */
        fun onUpEvent() {}

        /**
         * A frame was drawn: the image's own width and height on screen, the view point of its
         * source origin and its turn in degrees.
         */
        fun onDraw(
            initialScale: Float,
            minScale: Float,
            maxScale: Float,
            dimAmount: Float,
            scaleFactor: Double,
        ) {}
    }

    private var listener: OnImageEventListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var movingVertical = false

    /** The scale at which the whole image fits the view. */
    val fullScale: Float
        get() = minScale

    fun setOnImageEventListener(listener: OnImageEventListener) {
        this.listener = listener
        setOnImageEventListener(object : DefaultOnImageEventListener() {
            override fun onReady() = listener.onReady()

            override fun onImageLoadError(e: Exception) = listener.onImageLoadError(e)
        })
    }

    fun setMaxZoom(maxZoom: Float) = setMaxScale(maxZoom)

    fun rotateBy(degrees: Int) {
        orientation = (appliedOrientation + degrees % 360 + 360) % 360
        listener?.onImageRotation(degrees)
    }

    fun finalRotationDegrees(): Float = appliedOrientation.toFloat()

    /** Animates a zoomed image back to fit; false when it is not zoomed. */
    fun unscale(): Boolean {
        if (!isReady || scale <= minScale) return false
        animateScaleAndCenter(minScale, PointF(sWidth / 2f, sHeight / 2f))?.withDuration(200L)?.start()
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                movingVertical = false
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && isReady && scale <= minScale) {
                val deltaY = event.y - downY
                if (movingVertical ||
                    (deltaY.absoluteValue > touchSlop && deltaY.absoluteValue > (event.x - downX).absoluteValue)
                ) {
                    movingVertical = true
                    listener?.onMovedVertical(deltaY)
                }
            }
            MotionEvent.ACTION_UP -> listener?.onUpEvent()
        }
        return handled
    }

    override fun onDraw(canvas: Canvas) {
        // A picture smaller than the view is fitted whole and centred: its fit is not held down by
        // the library's default maximum scale, which would place it first at that smaller scale.
        if (sWidth > 0 && width > 0 && maxScale < minScale) maxScale = minScale
        super.onDraw(canvas)
        // A vertical drag fades the background itself; the frames it draws leave it.
        if (!isReady || movingVertical) return
        val origin = sourceToViewCoord(0f, 0f) ?: return
        listener?.onDraw(sWidth * scale, sHeight * scale, origin.x, origin.y, appliedOrientation.toDouble())
    }
}
