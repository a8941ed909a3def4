/*
 * Builds a PDF from a list of image URIs in the activity's cache directory. It creates an empty
 * PdfDocument and a timestamp-named target file, cancels any job already kept in the holder's
 * shared job slot, and launches a PdfRenderJob in that slot. It then suspends until rendering
 * ends, closes the document, and returns the file whether or not rendering completed.
 */
package app.pdf

import android.graphics.pdf.PdfDocument
import android.net.Uri
import app.gallery.ui2.BaseGalleryActivity
import entitlement.EntitlementObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.RegistryParams
import java.io.File

class PdfCreateJob(
    val holder: EntitlementObserver,
    val uris: ArrayList<Uri>,
    val quality: Int,
    val settings: RegistryParams,
) {
    suspend fun create(
        scope: CoroutineScope,
    ): File {
        val document = PdfDocument()

        val pdfFile = File(
            (holder.activity as BaseGalleryActivity).cacheDir,
            "${System.currentTimeMillis()}.pdf",
        )
        pdfFile.parentFile?.mkdirs()
        // Cancel running job if any
        (holder.job as Job?)?.cancel()

        holder.job = scope.launch {
            val job = PdfRenderJob(
                uris = uris,
                outputFile = pdfFile,
                holder = holder,
                quality = quality,
                document = document,
                settings = settings,
            )
            job.render(this)
        }
        val renderJob = holder.job as Job?
        try {
            // Wait for rendering to finish before closing the document
            renderJob?.join()
        } finally {
            // Runs even when the caller was cancelled, so the render coroutine has stopped using
            // the document before it is closed.
            withContext(NonCancellable) { renderJob?.cancelAndJoin() }
            document.close()
        }
        return pdfFile
    }
}
