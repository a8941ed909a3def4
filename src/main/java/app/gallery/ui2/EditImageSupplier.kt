package app.gallery.ui2

import android.net.Uri
import com.easy.apps.garbebex.activity.EditImageActivity
import java.io.File

/**
 * The result type depends on mode: a Uri for 0, a String path for 1, a Boolean otherwise.
 */
class EditImageSupplier(val activity : EditImageActivity, val mode : Int) : () -> Any {

    override fun invoke(): Any {
        when (mode) {
            // Source image uri
            0 -> {
                // Falls back to Uri.EMPTY rather than null when the intent has no data.
                return activity.intent.data ?: Uri.EMPTY
            }
            // Working directory for the edited image
            1 -> {
                File(activity.cacheDir, "current_image_edit").apply {
                    mkdirs()
                }
                return File(activity.cacheDir, "current_image_edit").absolutePath
            }
            // Whether the image is edited as a contact photo
            else -> {
                // A null action gives false.
                return activity.intent.action == "contact_photo"
            }
        }
    }
}
