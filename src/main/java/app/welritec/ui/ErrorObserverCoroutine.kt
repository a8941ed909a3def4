/*
 * Builds a ResultHolder from the view model's state checker, actions 0 and 1 of
 * ViewModelActionLambda, handler 0 of ResultHandlerLambda and showError in three slots, then calls
 * resolve(0).
 */
package app.welritec.ui

import payment.statecheck.ResultHolder

class ErrorObserverCoroutine(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() {
        ResultHolder(
            viewModel.stateChecker,
            ViewModelActionLambda(viewModel, 0),
            ViewModelActionLambda(viewModel, 1),
            ResultHandlerLambda(viewModel, 0),
            viewModel::showError,
            viewModel::showError,
            viewModel::showError
        ).resolve(0)
    }
}
