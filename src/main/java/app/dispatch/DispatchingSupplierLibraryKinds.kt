/*
 * Runs one of many zero-argument bodies chosen by kind, each reading the captured receiver and
 * argument cast to the types it needs. Most kinds obtain a view model through a ViewModelResolver
 * for a fragment, pick a default view-model factory, or build a log string. Kinds 3 and 20 perform
 * side effects and return UnitValue.INSTANCE, 16 opens SharedPreferences and 19 builds a
 * preferences file name. A kind paired with the wrong types throws on its first cast, and every
 * kind outside 0 to 28 runs the else body.
 */
package app.dispatch

import android.content.Context
import android.content.ServiceConnection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import api.ApiRequest
import app.deeplink.ui.DeeplinkResultFragment
import app.deeplink.ui.DeeplinkResultViewModel
import app.welritec.WelritecPurchaseParams
import app.welritec.confirmation.ConfirmationFragment
import app.welritec.confirmation.ConfirmationViewModel
import app.welritec.loading.LoadingFragment
import app.welritec.loading.LoadingViewModel
import app.welritec.mobileb.MobileBScreen
import app.welritec.mobileb.MobileBViewModel
import app.welritec.ui.WelritecPaymentFragment
import app.welritec.ui.PaymentViewModel
import app.welritec.web.WebPaymentFragment
import app.welritec.web.WebPaymentViewModel
import app.paymentsuccess.PaymentSuccessFragment
import app.paymentsuccess.PaymentSuccessViewModel
import bank.selection.BankSelectionFragment
import bank.selection.BankSelectionViewModel
import base.LazyValue
import base.UnitValue
import cards.CardsViewModel
import cards.MethodSelectionFragment
import com.google.android.gms.internal.measurement.j4_2
import com.obvator.welritec.paylibnative.ui.activity.WelritecNativeActivity
import datastore.DataStoreDelegate
import di.ViewModelResolver
import app.pages.ClusterPageFragment
import app.pages.FolderFragment
import app.pages.MainFragment
import functions.Supplier
import app.gallery.ui.DuplicateClusterFragment
import app.gallery.ui.MediaPageFragment
import app.gallery.ui.PageFragment
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.x_2
import kotlin.jvm.internal.y_2
import network.NetworkRequest
import responses.ApiResponse
import support.ActivityLauncher
import support.ResultUtils
import tracking.CallSource
import ui.payment.fragment.PaymentFormFragment
import ui.payment.fragment.PaymentFormViewModel
import app.task.TaskRunner
import workmanager.WorkManagerImpl
import workmanager.WorkScheduler
import workops.WorkAction

/** Original DispatchingSupplier (payment SDK view-model lookups, WorkManager, page fragments...),
 * kept out of the build: only kind 19 has a caller in the build and lives on in DispatchingSupplier.kt.
 * Bodies of several small lambdas sharing one class; [kind] picks the body. */
class DispatchingSupplierLibraryKinds(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?
) : Lambda<Any>(0), Supplier {

    /**
     * Lambda<Any>(0) declares arity zero to match this no-argument invoke; the value of the when
     * is the result.
     */
    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 to 2, 5 to 8, 25, 26, 28 and the else branch share one shape: the receiver
            // is the resolver, the argument is the fragment passed to obtain, and each pairs it
            // with one fixed view-model class.
            0 -> (receiver as ViewModelResolver).obtain(argument as PaymentFragment, ManualUpdateViewModel::class.java)
            1 -> (receiver as ViewModelResolver).obtain(argument as MobileBScreen, MobileBViewModel::class.java)
            2 -> (receiver as ViewModelResolver).obtain(argument as LoadingFragment, LoadingViewModel::class.java)
            3 -> {
                // The work action for the UUID is wrapped in TaskRunner and run inside the
                // database transaction. WorkScheduler.schedule is called only after
                // runInTransaction returns, with the manager's configuration, database and
                // schedulers.
                val d = (receiver as WorkManagerImpl).workDatabase
                val f = WorkAction(receiver, 11, argument as UUID)
                TaskRunner(0, f).also { d.runInTransaction(it) }
                WorkScheduler.schedule(receiver.configuration, receiver.workDatabase, receiver.schedulers)
                UnitValue.INSTANCE
            }
            // Kinds 4, 9, 10, 14, 15, 17, 18, 24 and 27 only build log text from their two values.
            // For example, receiver Ready and argument bank give openBankApp urlState(Ready)
            // bankSchema(bank).
            4 -> "openBankApp urlState($receiver) bankSchema($argument)"
            5 -> (receiver as ViewModelResolver).obtain(argument as PaymentFormFragment, PaymentFormViewModel::class.java)
            6 -> (receiver as ViewModelResolver).obtain(argument as WebPaymentFragment, WebPaymentViewModel::class.java)
            7 -> (receiver as ViewModelResolver).obtain(argument as PaymentSuccessFragment, PaymentSuccessViewModel::class.java)
            8 -> (receiver as ViewModelResolver).obtain(argument as WelritecPaymentFragment, PaymentViewModel::class.java)
            // A request without traceContext prints null in the brackets, and the exception
            // appears through its toString.
            9 -> "<-- [${(receiver as NetworkRequest).traceContext?.traceId}] ${(receiver as NetworkRequest).method} ${(receiver as NetworkRequest).url} FAILED: ${argument as Exception}"
            10 -> {
                // The line carries the request id from ResultUtils, the method and url, then the
                // response status code and message, for example <-- [7] GET /items 404 Not Found.
                val request = receiver as ApiRequest
                "<-- [${ResultUtils.requestId(request)}] ${request.method} ${request.url} ${(argument as ApiResponse).status.code} ${argument.status.message}"
            }
            11 -> {
                // Kinds 11 to 13 and 21 to 23 read the LazyValue, which may first compute it. An
                // owner implementing HasDefaultViewModelProviderFactory supplies its own factory;
                // a null owner, or one without that interface, falls back to the receiving
                // fragment's default factory.
                val owner = (argument as LazyValue<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as DuplicateClusterFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val owner = (argument as LazyValue<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as PageFragment).defaultViewModelProviderFactory
            }
            13 -> {
                val owner = (argument as LazyValue<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as MediaPageFragment).defaultViewModelProviderFactory
            }
            14 -> "getInvoice($receiver) with status($argument)"
            15 -> "postInvoice($receiver, $argument)"
            // Mode 0 is Context.MODE_PRIVATE, and the argument is the preferences file name.
            16 -> (receiver as Context).getSharedPreferences(argument as String, 0)
            17 -> "finishWelritec $receiver via ${y_2.a((argument as CallSource).caller.javaClass).g()}"
            18 -> {
                // Each purchase field is placed inside quotes in the output, so a null orderId
                // prints as null between the quotes.
                val params = receiver as WelritecPurchaseParams
                "purchaseProduct: productId(\"${params.productId}\"), orderId(\"${params.orderId}\"), quantity(\"${params.quantity}\") developerPayload(\"${params.developerPayload}\"), via ${y_2.a((argument as CallSource).caller.javaClass).g()}"
            }
            // The file name appends .preferences_pb to the delegate's name, so name settings gives
            // settings.preferences_pb; it goes with the context to j4_2.b.
            19 -> j4_2.b(receiver as Context, "${(argument as DataStoreDelegate).name}.preferences_pb")
            20 -> {
                val context = receiver as Context
                // The ServiceConnection is taken from field b of the x_2 argument; a null or
                // other-typed b throws before unbinding.
                val conn = (argument as x_2).b as ServiceConnection
                ActivityLauncher.unbind(context, conn)
                UnitValue.INSTANCE
            }
            21 -> {
                val owner = (argument as LazyValue<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as ClusterPageFragment).defaultViewModelProviderFactory
            }
            22 -> {
                val owner = (argument as LazyValue<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as FolderFragment).defaultViewModelProviderFactory
            }
            23 -> {
                val owner = (argument as LazyValue<*>).value as ViewModelStoreOwner?
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as MainFragment).defaultViewModelProviderFactory
            }
            24 -> "startErrorActionScenario $receiver, screenStartParams $argument"
            25 -> (receiver as ViewModelResolver).obtain(argument as BankSelectionFragment, BankSelectionViewModel::class.java)
            26 -> (receiver as ViewModelResolver).obtain(argument as MethodSelectionFragment, CardsViewModel::class.java)
            // getIntent() is read when the message is built, so the text shows the activity's
            // intent at that moment.
            27 -> "onCreate intent: ${(receiver as WelritecNativeActivity).getIntent()} savedInstanceState($argument)"
            28 -> (receiver as ViewModelResolver).obtain(argument as ConfirmationFragment, ConfirmationViewModel::class.java)
            else -> (receiver as ViewModelResolver).obtain(argument as DeeplinkResultFragment, DeeplinkResultViewModel::class.java)
        }
    }
}
