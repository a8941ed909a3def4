package app.fileops

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.print.PrintManager
import androidx.fragment.app.DialogFragment
import app.adapter.MediaEditor
import app.gallery.ui2.BaseGalleryActivity
import app.pdf.PdfPrintAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import renmero.items.Media
import java.io.File
import java.io.FileOutputStream

/**
 * Asks for a SAF grant on the SD card or USB folder that holds [path]: remembers the path and
 * opens the folder picker; BaseGalleryActivity.onActivityResult (request 1003) checks the answer.
 */
fun requestSdCardAccess(activity: BaseGalleryActivity, path: String) {
    activity.selectedPath = path
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
    @Suppress("DEPRECATION")
    activity.startActivityForResult(intent, 1003)
}

/**
 * Prints the images of [media] as one document (one page per image, scaled to at most 1000 px)
 * and closes the "progress_line" dialog when the document is ready.
 */
suspend fun printMedia(editor: MediaEditor, media: Collection<Media?>, activity: BaseGalleryActivity) {
    val pdf = withContext(Dispatchers.IO) {
        val document = PdfDocument()
        var pageNumber = 1
        for (item in media) {
            if (item == null || item.type != Media.Type.IMAGE) continue
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(item.path, bounds)
            var sample = 1
            while (bounds.outWidth / sample > 1000 || bounds.outHeight / sample > 1000) sample *= 2
            val bitmap = BitmapFactory.decodeFile(item.path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: continue
            val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, pageNumber++).create())
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            document.finishPage(page)
            bitmap.recycle()
        }
        val file = File(activity.cacheDir, "print_images.pdf")
        FileOutputStream(file).use { document.writeTo(it) }
        document.close()
        if (pageNumber > 1) file else null
    }
    (activity.supportFragmentManager.findFragmentByTag("progress_line") as? DialogFragment)?.dismissAllowingStateLoss()
    if (pdf == null) return
    val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
    printManager.print("GarbeBex images", PdfPrintAdapter(pdf), null)
}
