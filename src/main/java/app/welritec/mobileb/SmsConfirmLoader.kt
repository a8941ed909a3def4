/*
 * Requests SMS confirmation for one phone number and routes the result. Success replaces the
 * current screen with the mobile confirmation screen. A phone validation failure shows its text
 * and disables continuing. Every other failure goes to the view model's error handler.
 */
package app.welritec.mobileb

import com.obvator.welritec.paylibpayment.api.domain.entity.error.WelriTecServiceFailure
import com.obvator.welritec.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints
import kotlinx.coroutines.flow.update

class SmsConfirmLoader(
    private val viewModel: MobileBViewModel,
    private val phoneNumber: String
) {
    suspend fun load() {
        viewModel.interactor.requestSmsConfirmation(phoneNumber)
            .onSuccess { navigateToMobileConfirmation(it) }
            .onFailure { failure ->

                if (failure is WelriTecServiceFailure.PaymentFailure.PhoneValidationError) {
                    viewModel.viewState.update {
                        it.copy(
                            isContinueAvailable = false,
                            errorText = failure.g
                        )
                    }
                } else {
                    viewModel.handleError(failure)
                }
            }
        // Runs after either branch, so loading clears on success and failure alike.
        viewModel.viewState.update { it.copy(isLoading = false) }
    }

    private fun navigateToMobileConfirmation(constraints: SmsConfirmConstraints) {
        viewModel.router.replaceMobileConfirmationScreen(
            com.obvator.welritec.paylibnative.ui.screens.mobileconfirm.viewobjects.a_2(
                phoneNumber,
                constraints,
            )
        )
    }
}
