package editor

import sticker.TextStickerView
import util.BindingQuery

class OverlayStateAction(
    val owner: ImageEditFragment,
    val kind: Int
) : () -> Any? {
    /**
     * Kind 0 returns the current sticker's config, or null if there is none. Any other kind
     * reactivates the sticker and reapplies its config.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val overlayView = owner.withBinding(BindingQuery(2)) as TextStickerView?
                return overlayView?.config
            }

            else -> {
                val overlayView2 = owner.withBinding(BindingQuery(2)) as TextStickerView?
                if (overlayView2 != null) {
                    overlayView2.isActive = true
                    overlayView2.invalidate()
                    overlayView2.applyConfig()
                }
                // When no sticker exists this branch does nothing but still returns Unit.
                return Unit
            }
        }
    }
}
