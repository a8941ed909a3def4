/*
 * Handles the text overlay, with the mode chosen by the order of the constructor arguments. Mode 0
 * loads the sticker's text into the input field and moves the cursor to its end. Mode 1 places the
 * given overlay near the top centre of the text frame, opens the input panel, focuses the field
 * and shows the overlay.
 */
package editor

import android.graphics.PointF
import android.view.View
import androidx.core.view.isVisible
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import app.gallery.requestFocusWhenReady
import app.ui.textoverlay.TextOverlayView

internal class TextInputHandler private constructor(
    private val binding: FragmentEditAddTextBinding,
    private val stickerView: TextOverlayView,
    private val fragment: ImageEditFragment,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * Binding first selects mode 1, the placement.
     */
    constructor(
        binding: FragmentEditAddTextBinding,
        stickerView: TextOverlayView,
        fragment: ImageEditFragment
    ) : this(binding, stickerView, fragment, 1)

    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                // Load the sticker's current text into the input field
                fragment.textConfigController.refresh()
                binding.editText.setText(stickerView.text)
                // An empty text keeps the default selection.
                if (stickerView.text.length > 0) {
                    binding.editText.setSelection(stickerView.text.length)
                }
            }

            else -> {
                val h = target as TextOverlayView
                // The anchor is the horizontal centre, one third of the way down the frame; a
                // 900×1200 frame gives (450, 400).
                val f = PointF(binding.textFrame.width / 2f, binding.textFrame.height / 3f)
                h.position.set(f.x, f.y)
                h.invalidate()
                // Center the sticker on the anchor point
                val b = stickerView.bounds
                // The half-size offset comes from stickerView, not from the target. With bounds of
                // 300×100, the anchor (450, 400) becomes (300, 350).
                h.position.offset(-b.width() / 2f, -b.height() / 2f)
                h.invalidate()

                fragment.binding?.let {
                    it.setTextFrame.visibility = View.VISIBLE
                    it.editText.requestFocusWhenReady(null)
                }
                // The overlay is shown only after it has been placed and the panel opened.
                h.isVisible = true
            }
        }
    }

    /**
     * Fragment first selects mode 0, which loads the text.
     */
    constructor(
        fragment: ImageEditFragment,
        binding: FragmentEditAddTextBinding,
        stickerView: TextOverlayView
    ) : this(binding, stickerView, fragment, 0)
}
