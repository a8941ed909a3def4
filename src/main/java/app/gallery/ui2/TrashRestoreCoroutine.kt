/*
 * Resolves the trash screen's selected paths to media in the folder store and clears the
 * selection. It hands the matching files to AdsWorker.deleteMedia with a TrashCallback, or shows a
 * no-media toast when none match.
 */
package app.gallery.ui2

import android.widget.Toast
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.TrashActivity
import app.media.cache.AdsWorker
import toast.ToastHelper

class TrashRestoreCoroutine(private val activity: TrashActivity) {
    suspend operator fun invoke() {
        val selectedPaths = activity.viewModel.selected.value
        activity.folderStore.getReady()
        val allFiles =
            activity.folderStore.state.flow.value.allMedia
                .filter { selectedPaths.contains(it.path) }
        // The selection is cleared before the empty check, so it is reset on the toast path too.
        activity.viewModel.selected.clear()

        if (allFiles.isEmpty()) {
            ToastHelper.makeText(activity, R.string.no_media, Toast.LENGTH_SHORT).show()
            return
        }
        AdsWorker(activity, allFiles).deleteMedia(
            TrashCallback(activity, 2)
        )
    }
}
