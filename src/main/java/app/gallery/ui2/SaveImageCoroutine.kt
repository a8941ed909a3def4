package app.gallery.ui2

import android.graphics.Bitmap

import com.easy.apps.garbebex.activity.EditImageActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.fileops.PathUtils

class SaveImageCoroutine(val activity: EditImageActivity, val bitmap: Bitmap, val path: String?, val index: Int) {

    /**
     * path must not be null; a null path throws at getFileName before anything is saved.
     */
    suspend fun invoke(scope: CoroutineScope) {
        val job = scope.launch { BackgroundSaveCoroutine(2).invoke(this) }
        val fileName = PathUtils.getFileName(path!!)
        androidx.appcompat.app.a_2.F(activity, bitmap, fileName, path)
        withContext(Dispatchers.IO) { UpdateSavedImageCoroutine(activity, index).invoke(this) }
        // The bitmap is recycled after the save and update have run and must not be touched after
        // this.
        bitmap.recycle()
        // Wait for the job started before saving
        job.join()
        // Advances to the next item but stops at the last, e.g. with 5 items index 4 stays 4.
        if (activity.currentIndex < activity.getItems().size - 1) activity.currentIndex++
        withContext(Dispatchers.Main) { RefreshEditorCoroutine(activity).invoke(this) }
    }
}
