/*
 * Shows the loading indicator on the main thread after a 500 ms wait, unless the caller's scope
 * was cancelled meanwhile.
 */
package app.pages

import com.easy.apps.garbebex.databinding.PageCollectionFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class DelayedLoadingLambda(private val binding: PageCollectionFragmentBinding) {
    suspend operator fun invoke(lifecycleScope: CoroutineScope) {
        delay(500L)
        // Checked after the wait, so a scope that ended during the delay shows no indicator.
        if (lifecycleScope.isActive.not()) return

        withContext(Dispatchers.Main) {
            LoadingIndicatorLambda(binding).invoke()
        }
    }
}
