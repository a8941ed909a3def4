package editor

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.gallery.ui2.SaveEditedImageTask
import com.easy.apps.garbebex.R
import kotlinx.coroutines.launch

/**
 * Toolbar of the editor home: undo and redo step through the saved versions and reload the
 * preview; confirm sets the contact photo in set-to-contact mode, else writes the edited image
 * over the original, keeping its EXIF data and dates.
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
                activity.lifecycleScope.launch { SaveEditedImageTask(activity, true, true).run() }
            }
            else -> return false
        }
        return true
    }
}
