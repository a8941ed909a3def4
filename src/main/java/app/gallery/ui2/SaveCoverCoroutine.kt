/*
 * Copies the image behind a content URI into a new JPEG under the public Pictures directory and
 * reports the outcome to CoverActivity on the main thread. A missing stream or any exception ends
 * in an error toast coroutine; on success the new file goes to CoverPathCoroutine.
 */
package app.gallery.ui2

import android.net.Uri
import android.os.Environment
import com.easy.apps.garbebex.activity.CoverActivity
import com.google.android.gms.internal.measurement.i5_2
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveCover(
    receiver: CoverActivity,
    sourceUri: Uri
) {
    runCatching {
        val inputStream: InputStream = receiver.getContentResolver().openInputStream(sourceUri)
            ?: run {
                // Nothing to read: report back on the main thread
                withContext(Dispatchers.Main, CoverErrorToastCoroutine(null, receiver))
                // Returns from saveCover itself, so no folder or file is created.
                return
            }

        inputStream.use { input ->
            val coversDir: File = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                ".eg_covers"
            )

            // The result is ignored, and an existing folder is reused.
            coversDir.mkdirs()

            // Each file is named after the current time in milliseconds.
            val timestamp: Long = System.currentTimeMillis()
            val outputFile: File = File(
                coversDir,
                "cover_${timestamp}.jpg"
            )

            FileOutputStream(outputFile).use { output ->
                i5_2.e(input, output, 8192)
            }

            // Hand the saved file to the activity on the main thread
            withContext(Dispatchers.Main, CoverPathCoroutine(null, receiver, outputFile))
        }
    }.onFailure {
        // Report the failure on the main thread
        withContext(Dispatchers.Main, CoverErrorToastCoroutine2(null, receiver))
    }
}
