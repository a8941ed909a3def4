/*
 * Finds the first stored cluster marked as trash and, only if one exists and is not hidden, asks
 * listeners to refresh clusters through the update_clusters result.
 */
package app.navigation

import renmero.items.isTrash
import com.easy.apps.garbebex.activity.main.MainActivity
import androidx.core.os.bundleOf

suspend fun checkTrashCluster(activity: MainActivity) {
    val trashAlbum = activity.prefCluster
        .getClusters()
        .find { it.isTrash }
    if (trashAlbum != null && !trashAlbum.isHidden) {
        activity.supportFragmentManager.setFragmentResult(
            "update_clusters",
            bundleOf()
        )
    }
}
