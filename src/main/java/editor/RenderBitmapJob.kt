/*
 * Builds the bitmap for the draw editor's result. It decodes the image file and draws the rasm
 * layers into an ARGB bitmap. That bitmap is scaled with ImageSizes.scaleToFit and painted onto
 * the image's top-left corner. With no decodable image, only the drawn layers are returned.
 */
package editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Size
import androidx.core.graphics.scale
import app.gallery.ImageSizes
import app.gallery.copyBitmap
import app.gallery.decodeFileRotated
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding
import com.google.android.gms.internal.measurement.i5_2
import drawing.buildFrameSet
import java.io.File

internal class RenderBitmapJob(
    private val binding: FragmentEditImgDrawBinding,
    private val fragment: DrawEditFragment
) {
    /**
     * Reads the file and decodes it; ApplyRenderedBitmapJob calls this inside Dispatchers.IO.
     */
    suspend fun render(): Bitmap {
        val path = i5_2.i(fragment).getImagePath()
        val imgFile = File(path)
        // A Canvas is built on this bitmap later, and Android allows that only on mutable bitmaps.
        // The result is null if decoding fails.
        val originalImage = imgFile.decodeFileRotated(0, -1)?.copyBitmap(true)
        val rasm = binding.drawImage.rasmContext

        val layerWidth = rasm.b()
        val layerHeight = rasm.a()
        // The width comes from rasm.b() and the height from rasm.a().
        val drawBitmap = Bitmap.createBitmap(layerWidth, layerHeight, Bitmap.Config.ARGB_8888)
        // The second argument is true exactly when no image was decoded.
        val bitmap = buildFrameSet(rasm, originalImage == null)
        return if (originalImage != null) {
            bitmap.draw(Canvas(drawBitmap))
            val canvas = Canvas(originalImage)
            val destDimens = Size(originalImage.width, originalImage.height)
            val srcDimens = Size(drawBitmap.width, drawBitmap.height)
            // The layer size is fitted into the image's size, and the scaled layer is drawn at 0,
            // 0 with anti-aliasing over the decoded image.
            val fitSize = ImageSizes.scaleToFit(srcDimens, destDimens, true)
            val refBitmap = drawBitmap.scale(fitSize.width, fitSize.height)
            canvas.drawBitmap(refBitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
            originalImage
        } else {
            // With no image, a fresh bitmap of the same rasm.b() by rasm.a() size receives a new
            // frame set built with true.
            val refBitmap =
                Bitmap.createBitmap(rasm.b(), rasm.a(), Bitmap.Config.ARGB_8888)
            buildFrameSet(rasm, true).draw(Canvas(refBitmap))
            refBitmap
        }
    }
}
