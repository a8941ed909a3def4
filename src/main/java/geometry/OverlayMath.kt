package geometry

/** Maps an overlay's on-screen position onto the picture it is drawn into. */
object OverlayMath {
    /**
     * [position] on screen, less the letterbox [offset], times the picture/screen [scale], plus the
     * [correction] for content that grows around its centre.
     */
    @JvmStatic
    fun toImageCoordinate(position: Float, offset: Float, scale: Float, correction: Float): Float =
        (position - offset) * scale + correction
}
