package app.gallery.ui2

import android.app.Activity
import android.content.Intent
import android.view.View
import renmero.items.Folder
import com.easy.apps.garbebex.activity.FolderSelectActivity

 class FolderSelectClickListener(val  activity: FolderSelectActivity, val action : Int) :
    View.OnClickListener {

    override fun onClick(view: View) {

        // Action 0 closes without setting a result; any other value returns the chosen folder as
        // RESULT_OK.
        when(action){
            0 -> {
                activity.finish()
            }
            else -> {
                // Guards against confirming the selection twice
                if(!activity.confirmed){
                    activity.confirmed = true
                    val intent = Intent()
                    // With no folder picked, dataHolder is null and the result has no "folder"
                    // extra.
                    activity.dataHolder?.let { Folder(it).toString().also { folder -> intent.putExtra("folder", folder) } }
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }
}
