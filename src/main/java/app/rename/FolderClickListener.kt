/*
 * Handles clicks for SaveMediaDialog: id 0 opens FolderSelectActivity with a "select location"
 * title through the host activity's launcher, and any other id dismisses the dialog.
 */
package app.rename

import android.content.Intent
import android.view.View
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.FolderSelectActivity

class FolderClickListener(private val dialog: SaveMediaDialog, private val id: Int) :
    View.OnClickListener {


    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val helper = dialog.hostActivity().actualFolderActivity
                val activity = helper.activity
                Intent(activity, FolderSelectActivity::class.java).apply {
                    putExtra(
                        "title", activity.resources.getString(
                            R.string.select_location
                        )
                    )
                    // this is the Intent being built; the launch passes null options.
                    helper.launcher.launch(this, null)
                }
            }


            else -> dialog.dismiss()
        }
    }
}
