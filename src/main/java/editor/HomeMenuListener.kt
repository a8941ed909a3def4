package editor

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.fileops.MediaPathResolver
import app.gallery.ui2.ImageEditCallback
import com.easy.apps.garbebex.R

/**
 * Toolbar of the editor home: undo and redo step through the saved versions and reload the
 * preview; confirm sets the contact photo in set-to-contact mode, else asks where to save the
 * edited image (a copy or over the original; SaveMediaDialog).
 */
internal class HomeMenuListener(private val fragment: EditImgHomeFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = fragment.editActivity
        when (item.itemId) {
            R.id.undo -> if (activity.undo()) fragment.withBinding(HomeFragmentLambda(fragment, 1))
            R.id.redo -> if (activity.redo()) fragment.withBinding(HomeFragmentLambda(fragment, 1))
            R.id.confirm -> if (fragment.setToContact) {
                activity.saveContactImage()
            } else {
                // Once the folder may be written, the save dialog asks for the name (ImageEditCallback 3).
                val path = MediaPathResolver.resolvePath(activity, activity.outputUri) ?: activity.outputDirectory
                activity.requestFolderAccess(path, ImageEditCallback(activity, 3))
            }
            else -> return false
        }
        return true
    }
}
