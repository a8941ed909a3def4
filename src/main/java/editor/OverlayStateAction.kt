/*
 * Acts on the owner's current text overlay, chosen by kind. Kind 0 returns the overlay's config,
 * or null if none is found. Every other kind marks the overlay active, then redraws and relayouts
 * it, and does nothing without one.
 */
package editor

internal class OverlayStateAction(
    val owner: ImageEditFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val overlayView = owner.findOverlay()
                return overlayView?.config
            }

            else -> {
                val overlayView2 = owner.findOverlay()
                if (overlayView2 != null) {
                    overlayView2.active = true
                    overlayView2.invalidate()
                    overlayView2.refreshLayout()
                }
                return Unit
            }
        }
    }
}
