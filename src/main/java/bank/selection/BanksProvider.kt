/*
 * Runs one of two fragment actions, chosen by kind.
 */
package bank.selection

import com.bumptech.glide.Glide
import app.task.goBack

internal class BanksProvider(
    private val kind: Int,
    private val fragment: BankSelectionFragment
) : Function0<Any> {

    override fun invoke(): Any {
        // Kind 0 navigates back and returns Unit; any other value returns Glide's request manager
        // for the fragment's context.
        when (kind) {
            0 -> {
                fragment.viewModel.router.goBack()
                return Unit
            }
            else -> {
                return Glide.with(fragment.requireContext())
            }
        }
    }
}
