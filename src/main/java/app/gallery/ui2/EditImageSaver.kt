/*
 * Runs the edit-image work on the IO dispatcher and waits for it. Afterwards it launches a
 * contacts permission request in the lifecycle scope of the controller's owner activity.
 */
package app.gallery.ui2

import androidx.lifecycle.lifecycleScope
import app.gallery.picker.ContactsPermissionRequest
import com.easy.apps.garbebex.activity.EditImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class EditImageSaver(private val activity: EditImageActivity, private val file: File) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            EditImageCoroutine(activity, file).run()
        }

        val controller = activity.controller
        (controller.owner as BaseGalleryActivity).lifecycleScope.launch {
            ContactsPermissionRequest(controller).run()
        }
    }
}
