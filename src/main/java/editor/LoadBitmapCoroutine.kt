package editor

import android.graphics.Bitmap
import app.ui.actions.d_2
import com.google.android.gms.internal.measurement.i5_2
import app.gallery.MediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ImageEditFragment.loadBitmapCoroutine(file: File) {
    // A null result skips straight to the failure path.
    val bitmap = MediaUtils.decodeFileScaled(file)
    if (bitmap != null) {
        // Work on a mutable copy of the decoded image
        val newBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        if (newBitmap != null) {
            this@loadBitmapCoroutine.useVB(
                d_2(
                    file,
                    29, newBitmap
                )
            )
            i5_2.i(this@loadBitmapCoroutine).saveEditedBitmap(newBitmap)
            // Returns here so the failure task runs only when decoding or copying fails.
            return
        }
    }
    // The failure task runs on the main thread.
    withContext(Dispatchers.Main, DecodeFailureTask(null, this@loadBitmapCoroutine))
}
