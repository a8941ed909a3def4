/*
 * Click handler for the image edit screen. Key 0 sends a back press to the edit activity. Any
 * other key deactivates and redraws every TransformOverlayView that is a direct child of the text
 * frame, and does nothing once the binding is gone.
 */
package editor

import android.view.View
import androidx.core.view.children
import app.overlay.TransformOverlayView

internal class EditClickListener(private val owner: ImageEditFragment, private val key: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (key) {
            0 -> {
                owner.editActivity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                owner.binding?.let {
                    val textFrame = it.textFrame
                    // Deactivate every overlay placed inside the text frame
                    for (child in textFrame.children.filterIsInstance<TransformOverlayView>()) {
                        child.active = false
                        child.invalidate()
                    }
                }
            }
        }
    }

}
