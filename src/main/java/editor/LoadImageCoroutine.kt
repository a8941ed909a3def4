/*
 * Reloads the image file and shows it with the fragment's current adjustment drawn in. Decoding,
 * copying and colour filtering run on the IO dispatcher. The result goes to the edit activity. If
 * decoding returns null, the screen is closed through back navigation.
 */
package editor

import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import app.gallery.MediaUtils
import app.gallery.copyBitmap
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadImage(
    binding: FragmentEditImgAdjustmentBinding,
    fragment: AdjustmentFragment,
    file: File
) {

    // When unscale returns true, a 200 ms wait comes before the decode starts.
    if (binding.scaleImageView.unscale()) {
        delay(200)
    }

    val bitmap = withContext(Dispatchers.IO) {
        val decoded = MediaUtils.decodeFileScaled(file)
        if (decoded != null) {
            // The canvas below draws onto this copy, and Canvas accepts only a mutable bitmap.
            val copy = decoded.copyBitmap(true)
            val adjustment = fragment.adjustment()
            val context = fragment.requireContext()
            // Combine the adjustment matrix with the tint matrix and draw it onto the copy
            val matrix = adjustment.colorMatrix()
            // postConcat applies the hue tint after the adjustment matrix.
            matrix.postConcat(adjustment.tintMatrix())
            val canvas = Canvas(copy)
            val drawable = BitmapDrawable(context.resources, copy)
            drawable.colorFilter = ColorMatrixColorFilter(matrix)
            drawable.setBounds(0, 0, copy.width, copy.height)
            // The drawable wraps the same copy the canvas targets, so drawing replaces its pixels
            // with their colour-filtered values.
            drawable.draw(canvas)
            copy
        } else {
            null
        }
    }

    if (bitmap != null) {
        fragment.editActivity.showBitmap(bitmap)
    } else {
        // A null decode leaves nothing to show, so the screen is closed.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
