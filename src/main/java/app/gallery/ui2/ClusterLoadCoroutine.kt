/*
 * Asks the cluster screen's view model to run selectDuplicates with true when invoked.
 */
package app.gallery.ui2

import com.easy.apps.garbebex.activity.ClusterActivity

class ClusterLoadCoroutine(private val activity: ClusterActivity) {
    suspend operator fun invoke() {
        activity.viewModel.selectDuplicates(true)
    }
}
