/*
 * Wraps BanksSheetBinding.bind as a one-argument function from the fragment's root view to its
 * binding.
 */
package bank.selection

import android.view.View
import com.obvator.welritec.paylibnative.ui.databinding.BanksSheetBinding as WelritecNativeFragmentBanksBinding

internal object BanksFragmentBinder : Function1<View, WelritecNativeFragmentBanksBinding> {
    override fun invoke(
        p1: View
    ): WelritecNativeFragmentBanksBinding = WelritecNativeFragmentBanksBinding.bind(p1)
}
