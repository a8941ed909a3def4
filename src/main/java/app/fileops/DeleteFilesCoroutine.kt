/*
 * Coroutine body that asks MediaStoreHelper to delete each listed file by its absolute path, in
 * list order, through the given activity.
 */
package app.fileops

import app.gallery.ui2.BaseGalleryActivity
import kotlinx.coroutines.CoroutineScope
import java.io.File

class deleteFilesCoroutine(val out: List<File>, val handler: BaseGalleryActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (file in out) {
            MediaStoreHelper.deleteFile(handler, file.absolutePath, null)
        }
    }

}
