package app.overlay.buttons

import android.graphics.PointF
import android.graphics.RectF

/**
 * The overlay item a corner button works on (implemented by app.overlay.TransformOverlayView).
 * Points are in view coordinates unless said otherwise.
 */
interface ButtonHost {
    var scaleFactor: Float
    var rotationDegrees: Float

    /** Top-left of the unscaled item bounds, in view coordinates. */
    val holderPosition: PointF

    /** Unscaled item bounds, in item-local coordinates. */
    val holderBounds: RectF

    /** Maps a view point into item-local coordinates (the space of [holderBounds]). */
    fun toLocal(x: Float, y: Float): PointF

    /** Called after a button changed the transform. */
    fun onTransformChanged()
}
