/*
 * A function object that binds the cards bottom sheet layout onto a root view that is already
 * inflated.
 */
package cards

import android.view.View
import com.obvator.welritec.paylibnative.ui.databinding.CardsBottomSheetBinding as WelritecNativeFragmentCardsBinding

internal object CardsBindingFactory: (View) -> WelritecNativeFragmentCardsBinding {

    override fun invoke(topView: View): WelritecNativeFragmentCardsBinding {
        return WelritecNativeFragmentCardsBinding.bind(topView)
    }
}
