/*
 * Feeds an already built PDF file to the Android print framework. Layout reports a document with
 * an unknown page count. Write copies the whole file, byte for byte, to the destination descriptor
 * and ignores the requested page ranges.
 */
package app.pdf

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Print adapter that copies the given file to the print destination.
 */
class PdfPrintAdapter(val file: File) : PrintDocumentAdapter() {

    override fun onLayout(
        attributes: PrintAttributes?,
        attributes1: PrintAttributes?,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        bundle: Bundle?,
    ) {
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }
        val info = PrintDocumentInfo.Builder("file name")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(-1).build()
        // Content is marked as changed only when the old and new print attributes differ, so a
        // re-layout with the same attributes need not trigger a new write.
        callback.onLayoutFinished(info, attributes != attributes1)
    }

    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback,
    ) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = FileInputStream(file)
            outputStream = FileOutputStream(destination.fileDescriptor)
            inputStream.copyTo(outputStream, 8 * 1024)
            // Cancellation is checked only after the full copy, so a cancelled write still copies
            // every byte before it reports.
            if (cancellationSignal.isCanceled) {
                callback.onWriteCancelled()
            } else {
                // Reports all pages as written, which matches the whole-file copy.
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        } catch (e: Exception) {
            // Any exception from opening or copying becomes a failed write with its message, and
            // the finally block closes whichever streams were opened.
            callback.onWriteFailed(e.message)
            Log.e("PDFDocumentAdapter", "Error: ${e.localizedMessage}")
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

}
