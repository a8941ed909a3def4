/*
 * Decodes the image file at full size, then scales it with filtering to fit the binding's root
 * view through ImageSizes.scaleToFit.
 */
package editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import app.gallery.ImageSizes
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding

fun scaledBitmapCoroutine(path: String, binding: FragmentEditImgDrawBinding): Bitmap {
    val bitmap = BitmapFactory.decodeFile(path)
    val view = binding.getRoot()
    // The target size is the root view's current width and height.
    val size2 = Size(view.getWidth(), view.getHeight())
    val scaleToFit = ImageSizes.scaleToFit(Size(bitmap.getWidth(), bitmap.getHeight()), size2, true)
    return Bitmap.createScaledBitmap(bitmap, scaleToFit.getWidth(), scaleToFit.getHeight(), true)
}
