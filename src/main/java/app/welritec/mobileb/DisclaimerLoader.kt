/*
 * Loads the disclaimer through the view model's interactor, writes it into the shared view state
 * on success, and otherwise passes the failure to handleError.
 */
package app.welritec.mobileb

import kotlinx.coroutines.flow.update

class DisclaimerLoader(
    private val viewModel: MobileBViewModel
) {
    suspend fun load() {
        viewModel.interactor.loadDisclaimer().onSuccess { disclaimer ->
            viewModel.viewState.update {
                it.copy(disclaimerText = disclaimer)
            }
        }.onFailure(viewModel::handleError)
    }
}
