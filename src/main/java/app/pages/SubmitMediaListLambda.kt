/*
 * Submits a list to the cluster adapter, then schedules the delayed loading indicator in the
 * fragment's lifecycle scope.
 */
package app.pages

import androidx.lifecycle.lifecycleScope
import com.easy.apps.garbebex.databinding.PageCollectionFragmentBinding
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SubmitMediaListLambda(
    private val fragment: ClusterPageFragment,
    private val mediaList: List<Any?>
) {
    suspend operator fun invoke() {
        val f = fragment
        // Without a view binding, nothing is submitted or scheduled.
        val binding = f.binding as PageCollectionFragmentBinding? ?: return
        f.getClusterAdapter().submitList(mediaList)

        f.lifecycleScope.apply {
            // Launches only while the scope is active; DelayedLoadingLambda then checks the
            // launched coroutine's own scope after its wait.
            if (isActive) {
                launch {
                    DelayedLoadingLambda(binding).invoke(this)
                }
            }
        }
    }
}
