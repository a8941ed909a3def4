/*
 * Handles a settings result by kind. Kind 0 publishes a Folder's path as the "folder_selected"
 * fragment result, and every other kind recreates the activity.
 */
package app.gallery.ui2

import android.content.Intent
import androidx.core.os.bundleOf
import renmero.items.Folder

class SettingsCallback(private val owner: BaseGalleryActivity, private val kind: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // For kind 0 the argument must be a Folder, or the cast throws.
                val folder = p1 as Folder
                owner.supportFragmentManager.setFragmentResult("folder_selected", bundleOf("folder_path" to folder.path))
            }

            else -> {
                val intent = p1 as Intent
                owner.recreate()
            }
        }
    }
}
