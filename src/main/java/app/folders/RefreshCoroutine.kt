/*
 * Suspend function object that runs the view model's launchRefresh and ignores the given scope.
 */
package app.folders

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(private val viewModel: DuplicateClusterViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.launchRefresh()
    }

}
