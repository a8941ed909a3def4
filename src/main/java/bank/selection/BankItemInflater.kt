/*
 * Adapts BankItemBinding.inflate to a three-argument function, so bank rows can be inflated
 * wherever a (LayoutInflater, parent, attach) factory is expected.
 */
package bank.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvator.welritec.paylibnative.ui.databinding.BankItemBinding as WelritecNativeBankItemViewBinding

internal object BankItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, WelritecNativeBankItemViewBinding> {
    /**
     * The arguments pass through unchanged.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): WelritecNativeBankItemViewBinding = WelritecNativeBankItemViewBinding.inflate(p1, p2, p3)
}
