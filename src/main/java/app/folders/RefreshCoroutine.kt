package app.folders

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(private val viewModel: DuplicateClusterViewModel) {

    /**
     * Suspends the caller until the view model's refresh finishes.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.launchRefresh()
    }

}
