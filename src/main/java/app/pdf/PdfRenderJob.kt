/*
 * Turns each image URI into one page of a shared PdfDocument, then writes the document to the
 * output file. While the scope is active, each image is decoded and shrunk so that no side exceeds
 * 1000 pixels. It is then JPEG-compressed at the given quality and decoded again, and that bitmap
 * becomes a page of the same pixel size. A runnable is posted to the main thread after every URI,
 * and the file is written only if the scope is still active after the loop.
 */
package app.pdf

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.appcompat.widget.v0_2
import app.gallery.ui2.BaseGalleryActivity
import app.core.MainThreadHandler
import com.google.android.gms.internal.ads.kl0
import entitlement.EntitlementObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import analytics.RegistryParams
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfRenderJob(
    val uris: ArrayList<Uri>,
    val outputFile: File,
    val holder: EntitlementObserver,
    val quality: Int,
    val document: PdfDocument,
    val settings: RegistryParams,
) {
    suspend fun render(scope: CoroutineScope) {
        for ((index, item) in uris.withIndex()) {
            // Once the scope is cancelled, the remaining items add no page but still get the post
            // below.
            if (scope.isActive) {
                try {
                    (holder.activity as BaseGalleryActivity).contentResolver.openInputStream(item)
                        ?.use { inputStream ->
                            val original = BitmapFactory.decodeStream(inputStream)
                            // A stream that cannot be decoded yields null and adds no page, with
                            // no error raised.
                            original?.let {
                                val maxResolution = 1000

                                var originalWidth = it.width
                                var originalHeight = it.height
                                var aspectRatio = originalWidth.toFloat() / originalHeight.toFloat()
                                // Example: 4000x3000 has aspect 1.333, giving width 1000 and
                                // height (1000 / 1.333).toInt() = 750. 3000x4000 gives height 1000
                                // and width 750. A square 1200x1200 has aspect 1, takes the else
                                // branch and ends at 1000x1000. An image under 1000 on both sides
                                // keeps its size.
                                if (originalWidth >= maxResolution || originalHeight >= maxResolution) {
                                    if (aspectRatio > 1) {
                                        originalWidth = maxResolution
                                        originalHeight = (originalWidth / aspectRatio).toInt()
                                    } else {
                                        originalHeight = maxResolution
                                        originalWidth = (originalHeight * aspectRatio).toInt()
                                    }
                                }
                                // Scale down and JPEG-compress the image
                                val bitmap = Bitmap.createScaledBitmap(
                                    it, originalWidth, originalHeight, true
                                )
                                val imageData = ByteArrayOutputStream().apply {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, this)
                                }.toByteArray()
                                // Decoding the compressed bytes makes the page show the JPEG
                                // quality loss, and this bitmap's size sets the page size.
                                val byteArrayInputStream = BitmapFactory.decodeByteArray(
                                    imageData,
                                    /* offset = */ 0,
                                    imageData.size,
                                )
                                bitmap.recycle()
                                // Add the image as a page
                                val pageInfo =
                                    PdfDocument.PageInfo.Builder(
                                        byteArrayInputStream.width,
                                        byteArrayInputStream.height,
                                        index,
                                    ).create()
                                // Page numbers come from the URI index, so a skipped or failed
                                // item leaves a gap in the numbering.
                                val page = document.startPage(pageInfo)
                                val canvas = page.canvas
                                canvas.drawBitmap(byteArrayInputStream, 0f, 0f, null)

                                document.finishPage(page)
                                byteArrayInputStream.recycle()
                                it.recycle()
                            }
                        }
                } catch (ex: Exception) {
                    // A failure on one item is only printed, so one bad URI does not stop the
                    // rest.
                    ex.printStackTrace()
                }
            }
            // Posted for every index, including skipped and failed ones, with the index, 3, the
            // settings and the URI list.
            MainThreadHandler.handler.post(
                v0_2(
                    index,
                    3,
                    settings,
                    uris,
                ),
            )
        }
        if (scope.isActive) {
            try {
                FileOutputStream(outputFile).use { stream ->
                    document.writeTo(stream)
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
                // Only an IOException from writing is handled here; it is printed and posted to
                // the main thread with the settings, 8 and the exception.
                MainThreadHandler.handler.post(kl0(settings, 8, ex))
            }
        }
    }
}
