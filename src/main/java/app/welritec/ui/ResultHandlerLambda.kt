/*
 * Index 0 reduces the view model to loading with the payload's message; any other index rewrites
 * the result of a ViewState.
 */
package app.welritec.ui

import app.payment.result.PaymentStatusPayload

class ResultHandlerLambda(private val viewModel: PaymentViewModel, private val index: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                val payload = p1 as PaymentStatusPayload?
                viewModel.reduce(LoadingReducer(payload?.userMessage))
                return Unit
            }
            else -> {
                // Throws if p1 is null or not a ViewState.
                val state = p1 as ViewState
                return state.copy(result = viewModel.stateMapper.mapResult())
            }
        }
    }
}
