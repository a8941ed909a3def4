package editor

import android.graphics.Bitmap
import app.ui.actions.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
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
            // The overlays are views: they are read and drawn on the main thread.
            withContext(Dispatchers.Main) {
                this@loadBitmapCoroutine.useVB(
                    ActionDispatcher(
                        file,
                        29, newBitmap
                    )
                )
            }
            this@loadBitmapCoroutine.editActivity.saveEditedBitmap(newBitmap)
            // Returns here so the failure task runs only when decoding or copying fails.
            return
        }
    }
    // The failure task runs on the main thread.
    // ShowErrorToast is a hand-written suspend lambda (SuspendLambda of arity 2).
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, ShowErrorToast(null, this@loadBitmapCoroutine) as suspend CoroutineScope.() -> Unit)
}
