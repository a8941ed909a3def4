package app.gallery.ui2

import android.graphics.Bitmap

import com.easy.apps.garbebex.activity.EditImageActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.FileOutputStream

class SaveImageCoroutine(val activity: EditImageActivity, val bitmap: Bitmap, val path: String?, val index: Int) {

    /**
     * path must not be null; a null path throws before anything is saved.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // Holds the progress dialog for at least 500 ms while the file is written.
        val job = scope.launch { delayedJobTask() }
        // The new version is written as "<index>.<ext>" next to the older ones.
        val format = if (path!!.endsWith(".png", ignoreCase = true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        FileOutputStream(path).use { bitmap.compress(format, 95, it) }
        // Versions after the new one belong to an undone branch and are dropped.
        withContext(Dispatchers.IO) {
            activity.imageFilesSorted.filter { it.nameWithoutExtension.toInt() > index }.forEach { it.delete() }
        }
        // The bitmap is recycled after the save and update have run and must not be touched after
        // this.
        bitmap.recycle()
        // Wait for the job started before saving
        job.join()
        // Advances to the next version but stops at the last, e.g. with 5 versions 4 stays 4.
        if (activity.currentVersion < activity.imageFilesSorted.size - 1) activity.currentVersion++
        withContext(Dispatchers.Main) { RefreshEditorCoroutine(activity).invoke(this) }
    }
}
