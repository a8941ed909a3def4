/*
 * Renders UI state from several screens, or forwards flow values, through one collector type whose
 * integer kind picks the branch. The caller pairs a kind with a matching target: 0 a
 * MobileBScreen, 1 a MobileConfirmationScreen, 2 a w0_2, 3 a function, 4 a CardWidget, 5 a
 * BankSelectionFragment, and any other kind an AtomicReference. Each emitted value is cast to the
 * state type of its branch and written onto the target's views. getFunctionDelegate pairs the
 * target with a method name and signature, and equals and hashCode both read that result.
 */
package app.welritec.mobileb

import android.text.InputFilter
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import bank.selection.BankSelectionFragment
import bank.selection.BankSelectionState
import bank.selection.EmptyState
import bank.selection.LoadedState
import bank.selection.LoadingState
import card.CardWidget
import com.bumptech.glide.e_2
import app.flow.o0_2
import app.flow.w0_2
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.a_2
import kotlin.jvm.internal.j
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.flow.FlowCollector
import mobileconfirm.MobileConfirmationScreen
import mobileconfirm.MobileConfirmationViewState
import mobileconfirm.ResendAvailable
import mobileconfirm.ResendTimer
import mobileconfirm.SmsDescription
import mobileconfirm.SmsError
import welritec.resources.WelritecResourceIds
import viewobjects.CardWidgetStateVO

/**
 * Flow collector that hands every emitted value to the function reference chosen by [kind].
 */
class RenderingCollector(
    private val kind: Int,
    private val target: Any
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Both value and target are cast without checks, so a kind paired with the wrong target or
     * state type throws ClassCastException when a value arrives, not when the collector is built.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as MobileBViewState
                val screen = target as MobileBScreen
                // isInvisible keeps the close button's layout space while loading, so the title
                // row does not shift.
                screen.binding().title.closeButton.root.isInvisible = state.isLoading
                // The sandbox flag switches between the plain title and the additional title with
                // its info block; exactly one of the two is shown.
                screen.binding().title.titleLabel.isVisible = !state.isSandbox
                screen.binding().title.additionalTitleLabel.isVisible = state.isSandbox
                screen.binding().title.additionalInfo.root.isVisible = state.isSandbox
                screen.binding().phoneDisclaimer.text = state.disclaimerText
                // A null disclaimer or error text hides its view rather than showing it empty.
                screen.binding().phoneDisclaimer.isVisible = state.disclaimerText != null
                screen.binding().phoneError.text = state.errorText
                screen.binding().phoneError.isVisible = state.errorText != null
                // The input background follows the error text: the error resource when errorText
                // is non-null, the normal one otherwise.
                e_2.a(
                    screen.binding().phoneInput,
                    if (state.errorText != null) {
                        WelritecResourceIds.welritec_native_bg_input_field_error
                    } else {
                        WelritecResourceIds.welritec_native_bg_input_field
                    }
                )
                screen.binding().loading.root.isVisible = state.isLoading
                // Continue needs both a valid input and no loading: isContinueAvailable true with
                // isLoading true still disables it.
                screen.binding().continueButton.isEnabled = state.isContinueAvailable && state.isLoading.not()
                screen.binding().phoneInput.isEnabled = state.isLoading.not()
                if (state.isLoading) {
                    // Focus is dropped while loading because the field was just disabled.
                    screen.binding().phoneInput.clearFocus()
                }

                // This loop must run after the isEnabled assignments above, because it reads them.
                // With isLoading false and continue unavailable, only the continue button drops to
                // 0.4.
                for (it in listOf(
                    screen.binding().phoneDisclaimer,
                    screen.binding().phoneInput,
                    screen.binding().continueButton,
                    screen.binding().phoneError,
                )) {
                    // Disclaimer and error views are never enabled or disabled here, so their
                    // alpha depends on loading and on whatever enabled state they already have.
                    it.alpha = if (state.isLoading || it.isEnabled.not()) 0.4f else 1.0f
                }
            }

            1 -> {
                val state = value as MobileConfirmationViewState
                val screen = target as MobileConfirmationScreen
                screen.binding().loading.root.isVisible = state.isLoading
                screen.binding().title.closeButton.root.isInvisible = state.isLoading
                // showAdditionalInfo picks between the plain title and the additional title with
                // its info block.
                screen.binding().title.titleLabel.isVisible = state.showAdditionalInfo.not()
                screen.binding().title.additionalTitleLabel.isVisible = state.showAdditionalInfo
                screen.binding().title.additionalInfo.root.isVisible = state.showAdditionalInfo
                screen.binding().enterSms.isEnabled = state.isLoading.not()
                // The same enabled flag is passed to applyEnabledState for each control below as
                // well as to isEnabled.
                MobileConfirmationScreen.applyEnabledState(screen.binding().enterSms, state.isLoading.not())
                if (state.isLoading) {
                    screen.binding().enterSms.clearFocus()
                }
                screen.binding().continueButton.isEnabled = state.codeInput.isValid && state.isLoading.not()
                // The field's existing filters are kept, and a LengthFilter of state.codeLength is
                // appended to them.
                val fltr = screen.binding().enterSms.filters.toMutableList()
                fltr.add(InputFilter.LengthFilter(state.codeLength))
                screen.binding().enterSms.filters = fltr.toTypedArray<InputFilter>()

                // Description and error are driven by the type of smsInfo, so at most one is
                // visible; any other type hides both and clears their texts to null.
                screen.binding().smsDescription.isVisible = state.smsInfo is SmsDescription
                screen.binding().smsDescription.isEnabled = state.isLoading.not()
                MobileConfirmationScreen.applyEnabledState(screen.binding().smsDescription, state.isLoading.not())
                screen.binding().smsDescription.text = (state.smsInfo as? SmsDescription)?.text
                screen.binding().smsError.isVisible = state.smsInfo is SmsError
                screen.binding().smsError.text = (state.smsInfo as? SmsError)?.text
                screen.binding().smsError.isEnabled = state.isLoading.not()
                MobileConfirmationScreen.applyEnabledState(screen.binding().smsError, state.isLoading.not())
                // The code field shows the error background only when smsInfo is an SmsError.
                e_2.a(
                    screen.binding().enterSms,
                    if (state.smsInfo is SmsError) {
                        WelritecResourceIds.welritec_native_bg_input_field_error
                    } else {
                        WelritecResourceIds.welritec_native_bg_input_field
                    }
                )

                // The resend button and the countdown are chosen by resendState: ResendAvailable
                // shows the button, ResendTimer shows the timer, and any other state hides both.
                screen.binding().smsResend.isVisible = state.resendState is ResendAvailable
                screen.binding().smsResend.isEnabled = state.isLoading.not()
                MobileConfirmationScreen.applyEnabledState(screen.binding().smsResend, state.isLoading.not())

                screen.binding().smsTimer.isEnabled = state.isLoading.not()
                MobileConfirmationScreen.applyEnabledState(screen.binding().smsTimer, state.isLoading.not())
                screen.binding().smsTimer.isVisible = state.resendState is ResendTimer
                screen.binding().smsTimer.text = (state.resendState as? ResendTimer)?.timerText
            }

            // Forwards each value unchanged to the target's emit.
            2 -> (target as w0_2<Any?>).emit(value)
            // Calls the function with the value and discards its result.
            3 -> (target as (Any?) -> Any?).invoke(value)
            4 -> {
                val state = value as CardWidgetStateVO?
                val fragment = target as CardWidget

                // A null card state leaves the action button as it was.
                if (state != null) {
                    fragment.binding.actionButton.isEnabled = state.isActionEnabled
                }
            }

            5 -> {
                val state = value as BankSelectionState
                val fragment = target as BankSelectionFragment
                // Each state subtype reveals one view: LoadingState the spinner, EmptyState the
                // empty view, LoadedState the list.
                fragment.binding().loading.root.isVisible = state is LoadingState
                fragment.binding().title.titleLabel.isVisible = state.showAdditionalInfo().not()
                fragment.binding().title.additionalTitleLabel.isVisible = state.showAdditionalInfo()
                fragment.binding().title.additionalInfo.root.isVisible = state.showAdditionalInfo()

                fragment.binding().noAppsView.isVisible = state is EmptyState
                fragment.binding().banksRecyclerView.isVisible = state is LoadedState

                // Any state other than LoadedState submits an empty list, which clears the
                // adapter.
                val banks = (state as? LoadedState)?.banks.orEmpty()
                fragment.adapter.submitList(banks)
            }

            else -> (target as AtomicReference<Any?>).set(value)
        }
    }

    /**
     * Any FlowCollector that is also a FunctionAdapter can compare equal, not only another
     * RenderingCollector, as long as the delegates match.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The same kind-to-target pairing as emit applies, so a mismatched target throws here too.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            // Kinds 0, 1, 4, 5 and the default name a render or set method on the target itself.
            0 -> a_2(
                2,
                4,
                MobileBScreen::class.java,
                target as MobileBScreen,
                "renderViewState",
                "renderViewState(Lcom/obvator/welritec/paylibnative/ui/screens/mobileb/MobileBViewState;)V"
            )

            1 -> a_2(
                2,
                4,
                MobileConfirmationScreen::class.java,
                target as MobileConfirmationScreen,
                "renderViewState",
                "renderViewState(Lcom/obvator/welritec/paylibnative/ui/screens/mobileconfirm/MobileConfirmationViewState;)V"
            )

            // Kinds 2 and 3 pass o0_2 and k_2 as the owner class instead of the target's class,
            // with different leading numbers from the other branches.
            2 -> j(
                2,
                0,
                o0_2::class.java,
                target as w0_2<*>,
                "emit",
                "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            )

            3 -> j(
                2,
                0,
                k_2::class.java,
                target as Function1<*, *>,
                "suspendConversion0",
                "invokeSuspend\$suspendConversion0(Lkotlin/jvm/functions/Function1;Lkotlin/Unit;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
            )

            4 -> a_2(
                2,
                4,
                CardWidget::class.java,
                target as CardWidget,
                "renderCardWidgetState",
                "renderCardWidgetState(Lcom/obvator/welritec/paylibnative/ui/widgets/card/viewobjects/CardWidgetStateVO;)V"
            )

            5 -> a_2(
                2,
                4,
                BankSelectionFragment::class.java,
                target as BankSelectionFragment,
                "renderViewState",
                "renderViewState(Lcom/obvator/welritec/paylibnative/ui/screens/banks/BanksViewState;)V"
            )

            else -> a_2(
                2,
                4,
                AtomicReference::class.java,
                target as AtomicReference<*>,
                "set",
                "set(Ljava/lang/Object;)V"
            )
        }
    }

    /**
     * The hash comes from the same delegate that equals compares, so equal collectors give equal
     * hashes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
