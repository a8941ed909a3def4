// Payment-sheet SDK, gms ads and dots-indicator indices of DeferredAction (no app caller); kept
// out of the build (build-excluded.txt). DeferredAction keeps the app indices.
package app.invoice.flow

import android.content.Intent
import androidx.lifecycle.ViewModelStoreOwner
import app.action.ClickAction
import app.adapter.MediaEditor
import app.coroutine.CoroutineLauncher
import app.coroutine.CoroutineScope
import app.coroutine2.PaymentViewModel
import app.debug.describeObject
import app.deeplink.DeeplinkDetails
import app.dispatch.DispatchingSupplier
import app.eventlog.recordMessageChecked
import app.flow.PaymentItem
import app.function.Supplier
import app.invoice2.InvoiceVO
import app.navigation.ContainerHolder
import app.navigation.ScreenRouter
import app.pages.ClusterPageFragment
import app.pages.FolderFragment
import app.pages.MainFragment
import app.welritec.ui.ScreenEventLabel
import app.payment.complete.PaymentCompleteInfo
import app.payment.result.ResultInfo
import app.payment4.PaymentMethod
import app.sbolpay.TinkoffViewModel
import app.screen.WelritecRouter
import app.summary.ItemSummary
import payment.statecheck.ThemeHolder
import app.tinkoff.TinkoffScreenHolder
import app.viewhost.ViewHost
import app.viewhost.ViewPostAction
import app.webpay.WebPayScreen
import com.google.android.gms.internal.ads.rd_2
import com.google.android.gms.internal.ads.xp0
import java.io.File
import java.util.concurrent.Future
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Several small no-argument actions sharing one class; [index] selects the action run on [value].
 */
class DeferredActionLibraryKinds(
    val index: Int,
    val value: Any?,
) : Lambda<Any>(0), Supplier<Any> {
    /**
     * Branches either build a descriptive string from the value or perform an action and return
     * Unit. Indices without a branch, such as 3 to 9, 18 and 27, go to else and require a
     * ViewHost.
     */
    override operator fun invoke(): Any {
        when (index) {
            // The cast allows null, in which case the text ends in null.
            0 -> return "notifyPaymentComplete() ${value as PaymentCompleteInfo?}"
            // A null value becomes CLOSED_BY_USER, and any other value is returned unchanged.
            1 -> return (value as com.obvator.welritec.paylibnative.ui.common.d_2?)
                ?: com.obvator.welritec.paylibnative.ui.common.d_2.CLOSED_BY_USER
            2 -> return "loadInvoiceDetails onSuccess resultInfo = ${value as ResultInfo?}"
            // When controller is null nothing happens. Otherwise the click is logged before MOBILE
            // is selected.
            10 -> {
                val controller = (value as PaymentViewModel).controller
                if (controller != null) {
                    val event = ScreenEventLabel.MOBILE_CLICKED
                    controller.eventLogger.recordMessageChecked(event)
                    controller.methodSelector.select(PaymentMethod.MOBILE)
                }
                return Unit
            }
            11 -> {
                val owner = value as androidx.lifecycle.k1_2
                return "create: got ${owner.describeObject()}"
            }
            12 -> return "pushPaymentSuccessScreen ${value as com.obvator.welritec.paylibnative.ui.screens.paymentsuccess.b_2?}"
            // The value is only type-checked, and the returned text is fixed.
            13 -> {
                value as WelritecRouter
                return "addCard (via null)"
            }
            14 -> return "pushInvoiceDetailsScreen actionButtonStyle(${value as com.obvator.welritec.paylibnative.ui.common.view.b_2?})"
            15 -> return "pushPaymentErrorScreen ${value as com.obvator.welritec.paylibnative.ui.screens.paymenterror.d_2?}"
            16 -> {
                // SBOLPAY is selected without logging an event, unlike indices 10 and 17.
                val controller = (value as TinkoffViewModel).controller
                if (controller != null) {
                    controller.methodSelector.select(PaymentMethod.SBOLPAY)
                }
                return Unit
            }
            17 -> {
                val controller = (value as TinkoffScreenHolder).controller
                if (controller != null) {
                    // The event is logged before TINKOFF is selected, and both steps are skipped
                    // when controller is null.
                    val id = ScreenEventLabel.ON_TINKOFF_CLICKED
                    controller.eventLogger.recordMessageChecked(id)
                    controller.methodSelector.select(PaymentMethod.TINKOFF)
                }
                return Unit
            }
            19 -> return "onNewIntent intent: ${value as Intent?}"
            20 -> {
                val caller = (value as ContainerHolder)
                // Reading routerLazy.value creates the router on first access. The router then
                // navigates with the holder's screenArgs.
                val router=caller.routerLazy.value as ScreenRouter
                router.navigate(caller.screenArgs)
                return Unit
            }
            21 -> {
                // WEBPAY is selected without logging, and nothing happens when controller is null.
                val controller = (value as WebPayScreen).controller
                if (controller != null) {
                    controller.methodSelector.select(PaymentMethod.WEBPAY)
                }
                return Unit
            }
            22 -> {
                // The editor's target must be androidx.appcompat.app.i, otherwise the cast throws
                // before dismiss runs.
                val caller = (value as MediaEditor).target as androidx.appcompat.app.i
                caller.dismiss()
                return Unit
            }
            23 -> {
                val details = value as DeeplinkDetails?
                return "parseFinishDeeplink deeplinkDetails: ${details}"
            }
            24 -> {
                val holder = value as rd_2
                // The action runs only while c of holder.d is false. In that case b is cleared
                // before holder.e is invoked.
                if (!(holder.d as xp0).c) {
                    (holder.d as xp0).b = false
                    (holder.e as ClickAction).invoke()
                }
                return Unit
            }
            25 -> {
                val themeHolder= (value as ThemeHolder)
                return "validateOrWrapWithDefaultTheme theme(${themeHolder.theme.describe()})"
            }
            26 -> {
                val invoice = (value as InvoiceVO)
                return "getInvoiceDetails completed: invoice(${invoice.invoice}) loyaltyInfoState(${invoice.loyaltyInfoState})"
            }
            28 -> {
                // Only the length of items is used; 3 items give an array of 3 nulls.
                val items=value as Array<PaymentItem>
                return arrayOfNulls<ItemSummary>(items.size)
            }
            else -> {
                val host = value as ViewHost
                // The action is posted to the host, so it runs later rather than inside invoke.
                host.post(ViewPostAction(host, 3))
                return Unit
            }
        }
    }
}
