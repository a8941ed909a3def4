// Kinds of app/inject/ClickDispatcher.kt that only serve library internals (DivKit action binding,
// the bundled payment sheet's SBP bank list and card list). Moved out of the build (rule 5); the
// app's click kinds stay in ClickDispatcher.kt. Kind 13 (editor font panel, obfuscated kr_2) is
// here too: nothing builds it with that kind.
package app.inject

import android.view.View
import androidx.lifecycle.d1_2
import androidx.fragment.app.r_2
import app.coroutine.CoroutineLauncher
import app.payment.model3.PaySheetPaymentSBP
import bank.selection.BankApp
import bank.selection.BankSelectionFragment
import bank.selection.BankSelectionLoader
import cards.CardViewHolder
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div.json.expressions.Expression
import android.widget.TextView
import com.google.android.gms.internal.ads.kr_2

internal fun clickDispatcherLibraryKind(kind: Int, target: Any?, argument: Any?, view: View?) {
        when (kind) {
            13 -> {
                val fontPanel = target as kr_2
                val textView = argument as TextView
                (fontPanel.d()?.font)?.let { it.name = textView.getTag().toString() }
                fontPanel.m()
                fontPanel.n()
            }

            14 -> {
                DivActionBinder.a(target as Expression<*>, argument as BindingContext, view)
            }

            16 -> {
                val bankSelectionFragment = target as BankSelectionFragment
                val bankApp = argument as BankApp
                val viewModel = bankSelectionFragment.getViewModel()
                // Inaccessible banks ignore the click and log no analytics event.
                if (bankApp.isAccessible) {
                    viewModel.analytics.log(PaySheetPaymentSBP(bankApp.title, bankApp.packageName, viewModel.installedApps))
                    CoroutineLauncher.launch(d1_2.j(viewModel), null, null, BankSelectionLoader(viewModel, bankApp.schemaDeeplink), 3)
                }
            }

            17 -> {
                val cardViewHolder = target as CardViewHolder
                val onCardClick = argument as r_2
                val card = cardViewHolder.selectedCard
                // With no selected card, the click is dropped.
                if (card != null) {
                    onCardClick.invoke(card)
                }
            }

        }
}
