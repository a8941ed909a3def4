/*
 * Emits a single Unit into the view model's state; emit may suspend.
 */
package app.welritec.ui

class StateEmitCoroutine(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() {
        viewModel.state.emit(Unit)
    }
}
