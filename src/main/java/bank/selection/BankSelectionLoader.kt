/*
 * Selects the bank identified by key. The state is switched to LoadingState before the selection
 * call. The router finishes on success, and a failure goes to handleError.
 */
package bank.selection

internal class BankSelectionLoader(
    private val viewModel: BankSelectionViewModel,
    private val key: String
) {
    suspend fun load() {
        // The compareAndSet loop forces the loading state regardless of the current value.
        while (true) {
            val rv = viewModel.state
            val obj = rv.value
            if (rv.compareAndSet(obj, LoadingState(viewModel.config.isSandbox()))) {
                break
            }
        }
        val result = viewModel.bankSelection.selectBank(key)
        if (result.isSuccess) {
            viewModel.router.finish()
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            viewModel.handleError(exception, com.bumptech.glide.d_2.a(exception), true, false)
        }
    }
}
