/*
 * Shows the folder picker with the scanned folders and registers a result listener under the same
 * key, handled by MainResultListener kind 2 with the activity as lifecycle owner.
 */
package app.navigation

import app.gallery2.DialogType
import com.easy.apps.garbebex.activity.main.MainActivity

fun selectFolder(activity: MainActivity) {
    DialogType.showFolderSelection(
        "select_folder_from_main",
        activity.prefScanFolders.foldersData,
        activity.supportFragmentManager
    )
    activity.supportFragmentManager.setFragmentResultListener(
        "select_folder_from_main",
        activity,
        MainResultListener(activity, 2)
    )
}
