/*
 * Shows the empty-folder view outside pick mode and hides it in pick mode, and its click goes to a
 * folder listener.
 */
package app.gallery.ui2

import android.view.View
import app.gallery.isPickIntent
import com.easy.apps.garbebex.activity.FolderActivity

class EmptyFolderBinder(val activity: FolderActivity) {
    operator fun invoke() {
        activity.viewBinding.emptyFolder.visibility = if (!isPickIntent) View.VISIBLE else View.GONE
        activity.viewBinding.emptyFolder.setOnClickListener(FolderClickListener(activity))
    }
}
