package editor

import android.view.View
import com.google.android.gms.internal.measurement.i5_2
import app.overlay.TransformOverlayView

class EditClickListener(private val owner: ImageEditFragment, private val key: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (key) {
            0 -> {
                // Key 0 goes back; any other key deactivates overlays.
                i5_2.i(owner).onBackPressedDispatcher.d()
            }

            else -> {
                // Does nothing when the view binding is gone.
                owner.binding?.let {
                    val textFrame = it.textFrame
                    // Deactivate every overlay placed inside the text frame
                    for (child in ap.q_2(2, textFrame).filterIsInstance<TransformOverlayView>()) {
                        child.deactivate()
                    }
                }
            }
        }
    }

}
