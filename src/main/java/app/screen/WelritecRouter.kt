/*
 * Drives the payment UI's fragment navigation through the fragment manager that
 * fragmentHandlerProvider holds. Screen-changing methods build a FragmentTransaction callback,
 * often one of the screen classes, and hand it to performTransaction, which begins and commits the
 * transaction. showWebPayment instead shows a dialog fragment. closeWelritec hides the bottom
 * sheet, resets the launcher and finishes the activity. When the holder or its fragment manager is
 * absent, these calls do nothing beyond logging.
 */
package app.screen

import androidx.fragment.app.FragmentTransaction
import checks.Preconditions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obvator.welritec.paylibnative.ui.activity.WelritecNativeActivity
import com.obvator.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorFragment
import com.obvator.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreen
import com.obvator.welritec.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentViewObject
import launcher.Launcher
import app.factory.ItemFactory
import manager.PaylibStateManager
import provider.WebPaymentDialogProvider
import res.R
import sheet.BottomSheetController
import sheet.FragmentHandlerProvider
import util.BundleUtils
import webpayment.WebPaymentFragment

/**
 * Navigation router for screens
 */
public class WelritecRouter(
    private val fragmentHandlerProvider: FragmentHandlerProvider,
    private val welritecStateManager: PaylibStateManager,
    private val webPaymentDialogProvider: WebPaymentDialogProvider,
    loggerFactory: ItemFactory,
) {
    /**
     * Every public method except applyFadeAnimation and performTransaction writes a debug line
     * through this logger before acting.
     */
    private val logger = loggerFactory.create("InternalWelritecRouterImpl")

    /**
     * Sets fade-in for enter and fade-out for exit, pop-enter and pop-exit; the animations apply
     * only to operations added afterwards, which is why each screen callback calls this before
     * replace.
     */
    public fun applyFadeAnimation(tr: FragmentTransaction) {
        tr.setCustomAnimations(
            R.anim.welritec_native_fade_in,
            R.anim.welritec_native_fade_out,
            R.anim.welritec_native_fade_out,
            R.anim.welritec_native_fade_out
        )
    }

    /**
     * Logs the screen object itself, then swaps the container to PaymentErrorFragment with the
     * screen stored under PAYMENT_ERROR_ITEM.
     */
    public fun showPaymentError(screen: PaymentErrorScreen) {
        logger.debug {
            screen
        }
        performTransaction(showPaymentErrorTransaction(screen))
    }

    /**
     * Order matters: the sheet is marked closed and hidden, then the current launcher is reset,
     * and only then is the host activity finished, and only if it is a WelritecNativeActivity.
     */
    public fun closeWelritec() {
        logger.debug { "closeWelritec" }

        // If the holder yields nothing, the whole close is skipped, including finishing the
        // activity.
        fragmentHandlerProvider.holder.get()?.apply {
            sheet.apply {
                isOpen = false
                val sheetHolder = bottomSheetHolder
                (sheetHolder.e as BottomSheetBehavior<*>?)?.apply {
                    if (state == BottomSheetBehavior.STATE_HIDDEN) {
                        // Already hidden: run the stored callback directly
                        (sheetHolder.d as Function0<*>).invoke()
                    } else {
                        // The sheet must be hideable first, otherwise setting STATE_HIDDEN would
                        // not hide it.
                        isHideable = true
                        state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
                // Runs only when a current BottomSheetController exists; the launcher reset is
                // skipped when its handler is null.
                BottomSheetController.current()?.let { component ->
                    val handlerProvider = component.core.handlerProvider
                    Preconditions.checkNotNull(handlerProvider)
                    handlerProvider.handler?.let { handler ->
                        (handler.launcher as Launcher).reset()
                    }
                }
                (activity as? WelritecNativeActivity)?.finish()
            }
        }
    }

    public fun showWebPayment(viewObject: WebPaymentViewObject?) {
        // A null viewObject makes both flags false, so the dialog is not put on the back stack.
        val isCardShouldBeSaved = viewObject?.isCardShouldBeSaved ?: false
        val isBackEnabled = viewObject?.isBackEnabled ?: false

        logger.debug(WebPaymentScreenLog(isCardShouldBeSaved, isBackEnabled))

        fragmentHandlerProvider.holder.get()?.fragmentManager()?.let { fragmentManager ->
            val transaction = fragmentManager.beginTransaction()
            val tag = WebPaymentFragment::class.java.name
            // Only with back enabled is the transaction added to the back stack under the
            // fragment's class name, letting Back pop the dialog.
            if (isBackEnabled) {
                transaction.addToBackStack(tag)
            }
            // The provider's result is cast to WebPaymentFragment and given viewObject, possibly
            // null, under web_payment_screen_start_params.
            val dialog = webPaymentDialogProvider.get() as WebPaymentFragment
            val dialogArguments = BundleUtils.bundleOf(
                "web_payment_screen_start_params" to viewObject
            )
            dialog.arguments = dialogArguments
            // DialogFragment.show adds the dialog with this tag and commits the transaction
            // itself, so no separate commit follows.
            dialog.show(transaction, tag)
        }
    }

    public fun showFallbackScreen() {
        logger.debug { "showFallbackScreen" }

        // Opens PaymentFragment, the 0 case of ScreenFragmentTransaction, with an empty bundle.
        performTransaction(ScreenFragmentTransaction(this, 0))
    }

    /**
     * Begins a transaction, lets the callback add operations, then commits with
     * commitAllowingStateLoss so the commit still goes ahead after the activity has saved its
     * state; nothing happens when the holder or fragment manager is missing.
     */
    public fun performTransaction(callback: (FragmentTransaction) -> Unit) {
        fragmentHandlerProvider.holder.get()?.fragmentManager()?.let { fragmentManager ->
            fragmentManager.beginTransaction().also {
                callback.invoke(it)
            }.commitAllowingStateLoss()
        }
    }

    /**
     * Returns a callback instead of acting, so that performTransaction owns beginning and
     * committing the transaction.
     */
    private fun showPaymentErrorTransaction(screen: PaymentErrorScreen): (FragmentTransaction) -> Unit = {
        applyFadeAnimation(it)
        it.replace(
            R.id.fragment_container,
            PaymentErrorFragment::class.java,
            BundleUtils.bundleOf(PaymentErrorScreen.PAYMENT_ERROR_ITEM to screen)
        )
    }
}
