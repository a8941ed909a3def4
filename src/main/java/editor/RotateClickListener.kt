package editor

import android.view.View
import com.canhub.cropper.CropImageView

class RotateClickListener(
    val imageBox: CropImageView,
    val mode: Int
) : View.OnClickListener {
    /**
     * Mode 0 passes 90 to f; every other mode passes -90.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                imageBox.f(90)
            }

            else -> {
                val imageBox = imageBox
                imageBox.f(-90)
            }
        }
    }
}
