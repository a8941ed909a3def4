/*
 * Turns the crop view's image a quarter turn on each click, in a direction fixed by the mode.
 * Rotations add up, so four clicks return the image to its start.
 */
package editor

import android.view.View
import com.canhub.cropper.CropImageView

class RotateClickListener(
    val imageBox: CropImageView,
    val mode: Int
) : View.OnClickListener {
    /**
     * Mode 0 rotates by 90 degrees; every other mode by -90.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                imageBox.rotateImage(90)
            }

            else -> {
                val imageBox = imageBox
                imageBox.rotateImage(-90)
            }
        }
    }
}
