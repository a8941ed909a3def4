/*
 * Starts a copy or move. startTransfer stores the media list in the activity's cache and asks for
 * all-files access; on grant, ActionCallback opens folder selection through launcher.
 * loadMediaCallback later reads the stored list back, so setMedias must run before the launch.
 */
package app.gallery.picker

import app.adapter.DispatchAdapter
import androidx.activity.result.contract.ActivityResultContracts
import renmero.items.Folder
import renmero.items.Media
import com.easy.apps.garbebex.R
import toast.ToastHelper
import app.gallery.ui2.BaseGalleryActivity

class MediaTransferLauncher(
    val activity: BaseGalleryActivity,
    val callback : (Folder, List<Media>) -> Unit
) {

    /**
     * registerForActivityResult throws once the activity is started, so this object must be built
     * before then.
     */
    val launcher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DispatchAdapter(28, this)
    )



    fun startTransfer(mediaList: List<Media>, move: Boolean) {
        val field = activity.fileTransfer
        // a copy or move is already running
        if (field.transferTask != null) {
            ToastHelper.makeText(
                activity,
                R.string.msg_current_coping_warning, 1
            ).show()
            return
        }

        activity.prefCopyMoveMediaCache.setMedias(mediaList)

        activity.allFilesPermissionLauncher.launch(true) { granted ->
            ActionCallback(0, this@MediaTransferLauncher, move).invoke(granted)
        }
    }

}
