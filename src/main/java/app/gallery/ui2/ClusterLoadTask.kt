/*
 * Runs the cluster activity's view model selectDuplicates(false) on the caller's coroutine.
 */
package app.gallery.ui2

import com.easy.apps.garbebex.activity.ClusterActivity

class ClusterLoadTask(
    private val activity: ClusterActivity
) {
    suspend fun run() {
        val viewModel = activity.viewModel
        viewModel.selectDuplicates(false)
    }
}
