/*
 * Implements one invokable object that serves as many unrelated one-argument callbacks, picked by
 * the branch index fixed at construction. The captured and extra fields carry the values each
 * callback closed over, and arg is whatever the caller passes. Several branches are state
 * reducers: they take a current view state and return a new one, with the sandbox and brand-info
 * flags read from the owning view model's config. Others build fragment transactions that place a
 * screen into fragment_container with its parameters in a Bundle, or act as completion and
 * cancellation handlers for channels, futures, workers and jobs. The final branch binds to a
 * profile service, and branch 9 unbinds a connection held in a shared reference. Each branch casts
 * its inputs to fixed types, so a mismatched index and payload fails with ClassCastException.
 */
package app.dispatch

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ResolveInfo
import android.os.Bundle

import androidx.work.impl.WorkerStoppedException

import app.callbacks.BindingCallback
import app.channels.ChannelFailure
import app.channels.ChannelResult
import app.channels.ProducerChannel
import app.channels.QueueChannel
import app.channels.SendBlock
import app.concurrent.Completer
import app.context.EmptyContext
import app.coroutines.Builders
import app.coroutines.CancellableJob
import app.coroutines.DeferredResult
import app.payment.invoice.InvoiceFragment
import app.payment.invoice.InvoiceViewModel
import app.invoice2.InvoiceVO
import app.invoice2.InvoiceViewState
import app.invoicemodel.PaymentWay
import app.mobileconfirm.ConfirmButtonState
import app.mobileconfirm.MobileConfirmFragment
import app.mobileconfirm.MobileConfirmViewModel
import app.mobileconfirm.MobileConfirmViewState
import app.mobileconfirm.TextMessage
import app.observer.LiveDataObserver
import app.payment.PaymentViewModel
import app.payment.PaymentViewState
import app.paymenterror.PaymentErrorFragment
import app.paymenterror.PaymentErrorViewModel
import app.paymenterror.PaymentErrorViewState
import app.paymentsuccess.PaymentSuccessFragment
import app.paymentsuccess.PaymentSuccessViewModel
import app.paymentsuccess.PaymentSuccessViewState
import app.paymentway.PaymentWayType
import app.paymentways.PaymentWaysViewModel
import app.paymentways.PaymentWaysViewState
import app.profile.ResultProvider
import app.profileclient.ProfileServiceConnection
import app.profileclient.ResultCallback
import app.res.R
import app.result.LoadFailure
import app.result.LoadIdle
import app.result.LoadPending
import app.payment.model.LoadState
import app.result.LoadSuccess
import app.runtime.ChannelHandlers
import app.rustoreapi.UserProfileClient
import app.screen.WelritecRouter
import app.util.CompletableFutureTask
import app.util.ContextUtils
import app.work.StoppableWorker

import com.google.android.gms.internal.ads.kr_2

import java.io.File
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref

import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException

// Several small callbacks sharing one class; the branch index selects which one runs.
class StateReducer(
    @JvmField val captured: Any?,
    @JvmField val branch: Int,
    @JvmField val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Every branch returns a value: reducers return the new state, and side-effect branches return
     * Unit. Any index not listed, including negatives, falls to the profile-binding branch.
     */
    override fun invoke(arg: Any?): Any? = when (branch) {
        // Ignores arg and builds a fresh state from the captured invoice, which may be null. Brand
        // info is requested unless the config disables it.
        0 -> {
            val viewModel = extra as ManualUpdateViewModel
            val invoice = captured as InvoiceVO?
            ManualUpdateViewState(
                invoice = invoice,
                needToLoadBrandInfo = !viewModel.config.isBrandInfoDisabled(),
                isSandbox = viewModel.config.isSandbox()
            )
        }
        // Sets up the confirmation screen: the subtitle is the "code sent on" string with the
        // start parameters' b value as its only format argument, and the expected code length
        // comes from c.e.
        1 -> {
            val state = arg as MobileConfirmViewState
            val viewModel = captured as MobileConfirmViewModel
            val welritecNativeEnterCodeSentOn = R.string.welritec_native_enter_code_sent_on
            val formatArgs = arrayOfNulls<Any>(1)
            val startParams = extra as com.obvator.welritec.paylibnative.ui.screens.mobileconfirm.viewobjects.a_2
            formatArgs[0] = startParams.b
            val string = viewModel.context.getString(welritecNativeEnterCodeSentOn, *formatArgs)
            val message = TextMessage(string)
            state.copy(
                codeLength = startParams.c.e,
                subtitle = message,
                isSandbox = viewModel.config.isSandbox()
            )
        }
        // Re-runs when the entered code, passed as extra, changes. The subtitle is rebuilt from
        // the view model's phone number, and the confirm button is enabled only for a valid code.
        2 -> {
            val state = arg as MobileConfirmViewState
            val viewModel = captured as MobileConfirmViewModel
            val welritecNativeEnterCodeSentOn = R.string.welritec_native_enter_code_sent_on
            val phoneNumber = viewModel.phoneNumber
            val formatArgs = arrayOf<Any?>(phoneNumber)
            val string = viewModel.context.getString(welritecNativeEnterCodeSentOn, *formatArgs)
            val message = TextMessage(string)
            val constraints = viewModel.smsConstraints
            val codePattern = constraints.h
            // The pattern is compiled on every call from the current smsConstraints, so changed
            // constraints take effect right away.
            val pattern = Pattern.compile(codePattern)
            val lengthConstraints = viewModel.smsConstraints
            val code = extra as String
            // matches() needs the whole code to fit the pattern, and the length must equal e
            // exactly. With a pattern of \d+ and a length of 4, "1234" is valid, while "123" and
            // "12a4" are not.
            val isValid = pattern.matcher(code).matches() && code.length == lengthConstraints.e
            state.copy(
                subtitle = message,
                confirmState = ConfirmButtonState(isValid)
            )
        }
        // Copies the payment state with the captured invoice, which can be null, and
        // config-derived flags. Other state fields keep their values.
        3 -> {
            val state = arg as PaymentViewState
            val viewModel = extra as PaymentViewModel
            val needToLoadBrandInfo = !viewModel.config.isBrandInfoDisabled()
            val isSandbox = viewModel.config.isSandbox()
            state.copy(
                invoice = captured as InvoiceVO?,
                needToLoadBrandInfo = needToLoadBrandInfo,
                isSandbox = isSandbox
            )
        }
        // Ignores arg and builds a whole error state from the captured message.
        4 -> {
            val errorMessage = captured as String?
            val hasMessage = !(errorMessage == null || errorMessage.length == 0)
            // Only null and "" count as having no message, so a message of one space still sets
            // hasMessage to true.
            val isSandbox = (extra as PaymentErrorViewModel).config.isSandbox()
            PaymentErrorViewState(errorMessage, hasMessage, isSandbox)
        }
        // Rebuilds the captured invoice with one change: the view model's title, when non-null,
        // replaces the invoice title. For example, a view-model title "Done" wins over the
        // invoice's own title, while a null one keeps the invoice title.
        5 -> {
            val state = arg as PaymentSuccessViewState
            val viewModel = extra as PaymentSuccessViewModel
            val customTitle = viewModel.title
            val invoice = captured as InvoiceVO
            val title = customTitle ?: invoice.title
            val invoiceId = invoice.invoiceId
            val description = invoice.description
            val paymentWays = invoice.paymentWays
            val selectedWayName = invoice.selectedWayName
            val loyaltyInfoState = invoice.loyaltyInfoState
            val icon = invoice.icon
            val isWaySelected = invoice.isWaySelected
            // Arguments are positional and must follow InvoiceVO's parameter order: id, icon,
            // description, title, selected flag, ways, selected way name, loyalty state.
            val updatedInvoice = InvoiceVO(
                invoiceId,
                icon,
                description,
                title,
                isWaySelected,
                paymentWays,
                selectedWayName,
                loyaltyInfoState
            )
            val config = viewModel.config
            state.copy(
                invoice = updatedInvoice,
                needToLoadBrandInfo = !config.isBrandInfoDisabled(),
                isSandbox = config.isSandbox()
            )
        }
        6 -> {
            // Signals the channel when the changed file is the watched one
            val matches = (arg as String?) == (captured as File).name
            val unit = Unit
            if (matches) {
                val producer = extra as ProducerChannel
                // A non-blocking send is tried first. If it fails, SendBlock runs inside
                // runBlocking, which blocks the calling thread until that block finishes.
                val result = producer.channel.trySend(unit)
                if (result !is ChannelFailure) {
                    val sent = result as Unit
                } else {
                    val block = SendBlock(producer, null)
                    val value = (Builders.runBlocking(EmptyContext.INSTANCE, block) as ChannelResult).value
                }
            }
            // Returns Unit whether or not the name matched, and the send outcome is discarded.
            unit
        }
        // Handles termination with an optional cause. It first invokes the captured callback with
        // the cause, then closes the queue channel with it, and then drains whatever is left.
        7 -> {
            val cause = arg as Throwable?
            (captured as androidx.fragment.app.r_2).invoke(cause)
            val source = extra as kr_2
            (source.d as QueueChannel).close(false, cause)
            // Hands every element still queued to the undelivered-element handler
            var handled: Unit?
            do {
                // tryReceive yields a ChannelFailure when nothing can be taken. That is turned
                // into null, which leaves handled null and ends the loop.
                var element: Any? = (source.d as QueueChannel).tryReceive()
                handled = null
                if (element is ChannelFailure) {
                    element = null
                }
                if (element != null) {
                    // Each drained element is passed with the same termination cause.
                    ChannelHandlers.onUndelivered.invoke(element, cause)
                    handled = Unit
                }
            } while (handled != null)
            Unit
        }
        8 -> {
            (captured as androidx.lifecycle.t_2).removeObserver(extra as LiveDataObserver)
            Unit
        }
        9 -> {
            // Reads the connection from the shared reference at call time, so a connection stored
            // after this callback was created, as in the final branch, is the one unbound.
            val connection = (extra as Ref.ObjectRef<*>).element as ServiceConnection?
            ContextUtils.unbindServiceSafely(captured as Context, connection)
            Unit
        }
        10 -> {
            // Completion handler that moves the deferred's outcome into the captured completer. A
            // null error means success, a CancellationException means cancellation, and any other
            // error means failure.
            val error = arg as Throwable?
            val completer = captured as Completer
            if (error != null) {
                if (error is CancellationException) {
                    // Marks that a result was attempted before cancelling, so the completer
                    // records it even when the cancel below does not succeed.
                    completer.attemptedSetting = true

                    val future = completer.future
                    // cancel(true) may interrupt the running task. The completer's references are
                    // cleared only when the cancel succeeds, and kept otherwise.
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    completer.setException(error)
                }
            } else {
                // Only reached with a null error, so the deferred is expected to have completed
                // normally.
                completer.set((extra as DeferredResult).getCompleted())
            }
            Unit
        }
        11 -> {
            // Branches 11 to 14 share a pattern: the router prepares the transaction, then the
            // target fragment class and an argument Bundle go to transaction.k for
            // fragment_container. This branch opens the success screen with its parameters under
            // PARAMETERS_KEY, and those parameters may be null.
            val transaction = arg as androidx.fragment.app.a_2
            WelritecRouter.prepareTransaction(captured as WelritecRouter, transaction)
            val bundle = Bundle()
            bundle.putParcelable("PARAMETERS_KEY", extra as com.obvator.welritec.paylibnative.ui.screens.paymentsuccess.b_2?)
            transaction.k(R.id.fragment_container, PaymentSuccessFragment::class.java, bundle)
            Unit
        }
        12 -> {
            val transaction = arg as androidx.fragment.app.a_2
            WelritecRouter.prepareTransaction(captured as WelritecRouter, transaction)

            val bundle = Bundle()
            val errorAction = extra as com.obvator.welritec.paylibnative.ui.common.view.b_2?

            if (errorAction != null) {
                // The key is added only when an error action exists, so InvoiceFragment otherwise
                // receives an empty Bundle.
                bundle.putParcelable("ERROR_ACTION", errorAction)
            }
            transaction.k(R.id.fragment_container, InvoiceFragment::class.java, bundle)
            Unit
        }
        13 -> {
            val transaction = arg as androidx.fragment.app.a_2
            WelritecRouter.prepareTransaction(captured as WelritecRouter, transaction)

            val bundle = Bundle()
            // The start parameters are stored under the key the confirmation screen reads, and
            // they may be null.
            bundle.putParcelable("param_mobile_confirmation_start_params", extra as com.obvator.welritec.paylibnative.ui.screens.mobileconfirm.viewobjects.a_2?)
            transaction.k(R.id.fragment_container, MobileConfirmFragment::class.java, bundle)
            Unit
        }
        14 -> {
            val transaction = arg as androidx.fragment.app.a_2
            WelritecRouter.prepareTransaction(captured as WelritecRouter, transaction)

            val bundle = Bundle()
            // The error screen uses the same PARAMETERS_KEY as the success screen, each within its
            // own Bundle.
            bundle.putParcelable("PARAMETERS_KEY", extra as com.obvator.welritec.paylibnative.ui.screens.paymenterror.d_2?)
            transaction.k(R.id.fragment_container, PaymentErrorFragment::class.java, bundle)
            Unit
        }
        15 -> {
            // Cancellation hook. Only a WorkerStoppedException stops the captured worker with the
            // exception's b reason, and the future task is cancelled in every case.
            val error = arg as Throwable?
            if (error is WorkerStoppedException) {
                val reason = error.b

                (captured as StoppableWorker).stop(reason)
            }
            (extra as CompletableFutureTask).cancel(false)
            Unit
        }
        16 -> {
            // Same reduction as branch 3, applied to the payment-ways state.
            val state = arg as PaymentWaysViewState
            val viewModel = extra as PaymentWaysViewModel
            val needToLoadBrandInfo = !viewModel.config.isBrandInfoDisabled()
            val isSandbox = viewModel.config.isSandbox()
            state.copy(
                invoice = captured as InvoiceVO?,
                needToLoadBrandInfo = needToLoadBrandInfo,
                isSandbox = isSandbox
            )
        }
        17 -> {
            // Recomputes the invoice state for a new load result, kept in captured, while reusing
            // the current invoice and details.
            val state = arg as InvoiceViewState
            var wayName: String? = null
            val invoice = state.invoice
            val title: String? = invoice?.title
            val viewModel = extra as InvoiceViewModel

            if (invoice != null) {
                // Looks up the payment way whose type matches the selected one
                val iterator = invoice.paymentWays.iterator()
                var found: Any? = null
                while (iterator.hasNext()) {
                    val next = iterator.next()

                    // The type comes from each way, and the selection is re-read on every pass.
                    // Both are compared by ordinal as nullable Ints, so a way whose type is null
                    // matches when nothing is selected.
                    val type = com.bumptech.glide.d_2.f(next as PaymentWay)

                    val ordinal: Int? = type?.ordinal
                    val selected = viewModel.paymentWaySelection.selected.value as PaymentWayType?

                    if (ordinal == selected?.ordinal) {
                        found = next
                        break
                    }
                }

                val way = found as PaymentWay?

                if (way != null) {
                    // wayName stays null when the invoice is null or no way matches. It then
                    // becomes "" in the action below.
                    wayName = way.name
                }
            }
            val result = captured as LoadState
            val action: com.obvator.welritec.paylibnative.ui.common.view.b_2
            // Idle, pending and success results all produce the same title-and-way action, and
            // only a failure builds an action from its error.
            if (result is LoadIdle || result is LoadPending) {
                val titleText = title ?: ""
                val wayText = wayName ?: ""
                action = com.obvator.welritec.paylibnative.ui.common.view.b_2.d_2(titleText, wayText)
            } else if (result is LoadSuccess) {
                val titleText = title ?: ""
                val wayText = wayName ?: ""
                action = com.obvator.welritec.paylibnative.ui.common.view.b_2.d_2(titleText, wayText)
            } else {
                if (result !is LoadFailure) {
                    // Any other LoadState subtype is rejected instead of silently getting a
                    // default action.
                    throw NoWhenBranchMatchedException()
                }
                action = com.bumptech.glide.d_2.a(result.error)
            }
            val stateFactory = viewModel.stateFactory
            // The raw action always passes through actionMapper before the state factory sees it.
            val mappedAction = viewModel.actionMapper.map(action)
            stateFactory.create(invoice, result, mappedAction, state.details)
        }
        18 -> {
            // Builds a success state for a newly captured invoice, keeping the current details.
            val state = arg as InvoiceViewState
            val invoice = captured as InvoiceVO

            val action: com.obvator.welritec.paylibnative.ui.common.view.b_2
            // With a way selected, the action carries the invoice title and the selected way name.
            // Without one, the fixed a object is used, and no title is passed.
            if (invoice.isWaySelected) {
                val title = invoice.title
                val wayName = invoice.selectedWayName
                action = com.obvator.welritec.paylibnative.ui.common.view.b_2.d_2(title, wayName)
            } else {
                action = com.obvator.welritec.paylibnative.ui.common.view.b_2.a_2.a
            }

            val viewModel = extra as InvoiceViewModel
            val stateFactory = viewModel.stateFactory
            val mappedAction = viewModel.actionMapper.map(action)
            stateFactory.create(
                invoice,
                LoadSuccess(Unit),
                mappedAction,
                state.details
            )
        }
        19 -> {
            // Replaces the action with the one in extra and marks the load as successful, while
            // keeping the current invoice and details.
            val state = arg as InvoiceViewState
            val viewModel = captured as InvoiceViewModel
            val stateFactory = viewModel.stateFactory
            val action = extra as com.obvator.welritec.paylibnative.ui.common.view.b_2
            val mappedAction = viewModel.actionMapper.map(action)
            val success = LoadSuccess(Unit)
            stateFactory.create(state.invoice, success, mappedAction, state.details)
        }
        20 -> {
            (captured as CancellableJob).cancel(null)
            (extra as ProducerChannel).trySend(arg)
            Unit
        }
        else -> {
            // Profile-binding branch: onSuccess and onError wrap the same result provider,
            // differing only by index 0 and 1.
            val resultProvider = arg as ResultProvider
            val onSuccess = ResultCallback(resultProvider, 0)
            val onError = ResultCallback(resultProvider, 1)
            val client = captured as UserProfileClient
            val context = client.context
            // If neither of the two package names is installed, the request fails at once with
            // RuStoreNotInstalledException, and no binding is tried.
            if (ContextUtils.isAppInstalled(context, "ru.vk.store.qa") || ContextUtils.isAppInstalled(context, "ru.vk.store")) {
                val intent = Intent("ru.vk.store.provider.user.RemoteUserProfileProvider")
                val list: MutableList<ResolveInfo> = context.packageManager.queryIntentServices(intent, 0)
                // A null component from the resolved service list, for example an empty list, is
                // reported as RuStoreOutdatedException.
                val name: ComponentName? = androidx.appcompat.app.a_2.m(list)
                if (name == null) {
                    onError.invoke(RuStoreOutdatedException())
                } else {
                    intent.component = name

                    // The reference is created empty and filled before bindService, so the binding
                    // callbacks, and any later unbind through branch 9, can reach the connection.
                    val connectionRef = Ref.ObjectRef<Any?>()
                    val onConnected = BindingCallback(onSuccess, client, connectionRef, 5)
                    val onFailed = BindingCallback(onError, client, connectionRef, 6)
                    val param = extra as String
                    // extra supplies the String the connection is built with, alongside the
                    // connected and failed callbacks.
                    val connection = ProfileServiceConnection(param, onConnected, onFailed)
                    connectionRef.element = connection
                    // BIND_AUTO_CREATE starts the service if it is not already running.
                    context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                }
            } else {
                onError.invoke(RuStoreNotInstalledException())
            }
            Unit
        }
    }
}
