/*
 * Runs one member of a payment, audio-dialog, drawing, cropper, task or Room receiver on a single
 * argument, with the constructor's kind picking the branch. Each branch casts the bound receiver
 * and the value to the types that branch expects and then calls into them. Many branches pass a
 * payment event to an event handler together with a ScreenState. Others turn the value into a
 * binding action, a redraw, a crop-source launch, a stored task result or an invalidation
 * broadcast. The value of the chosen branch is what invoke returns.
 */
package app.inject

// Out of the build (build-excluded.txt): only the kinds moved out of the original VideoCallbackAdapter,
// kinds 5-12, 15-18, 20, 22, 25-28 and the last branch: payment SDK screens and view models, the audio
// dialog's withBinding of another version, RasmView/CodecHelper, the cropper's obfuscated fields,
// tasks.TaskCompletion and Room multi-instance invalidation internals. VideoCallbackAdapter.kt keeps the rest.


import android.os.RemoteException
import android.util.Log
import renmero.drawing.RasmView
import renmero.items.Media
import com.canhub.cropper.CropImageActivity
import app.analytics.EventLogs
import app.coroutine.PaymentMethodHolder
import app.deeplink.ui.DeeplinkResultViewModel
import app.deeplink.ui.PaymentResultState
import app.drawing.DrawingEvent
import app.gallery2.AudioDialogBinder
import app.gallery2.AudioDialogFragment
import app.gallery2.AudioDurationUpdater
import app.gallery2.PlaybackSpeedUpdater
import app.gallery2.PlayerControlsAction
import app.imagecropper.CropSource
import app.media.codec.CodecHelper
import app.network.HttpRequests
import app.welritec.ui.PaymentViewModel
import app.welritec.ui.ScreenEventLabel
import app.payment.model.PaymentMethod
import app.payment.result.PaymentResultCode
import app.payment.ui.PaymentFragment
import app.payment4.PaymentMethod as PaymentMethod4
import app.paymenterror.PaymentStatusPayload
import app.paymenterror.WithDeeplinkResultState
import app.paymenterror.WithPurchaseStatePayload
import app.paymenterror.WithThrowable
import app.purchase2.PurchaseCallback
import app.purchase2.PurchaseConstants
import app.purchase2.PurchaseRequest
import app.screen.ScreenState
import app.util.ContextUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import tasks.TaskCompletion
import tasks.TaskFailureCall
import tasks.TaskSuccessCall
import app.task.Entry
import app.task.Holder
import app.task.Provider
import java.io.File

// Bound function reference shared by many callbacks; [kind] selects the target member
class VideoCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * A value or receiver of the wrong type for the kind throws ClassCastException at the cast.
     * Any kind not listed falls through to the else branch instead of failing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {

        // Kind 5 hands the throwable as-is to the holder's onFailure.
        5 -> {
            val throwable = value as Throwable
            (receiver as PaymentMethodHolder).onFailure(throwable)
        }
        // Kinds 6 and 7 differ only in the payload type. Both reach the fragment's event handler
        // with ScreenState.PAYMENT and no third argument.
        6 -> {
            val event = value as PaymentStatusPayload
            val r = receiver as PaymentFragment
            r.eventHandler.handle(event, ScreenState.PAYMENT, null)
        }
        7 -> {
            val event = value as WithPurchaseStatePayload
            val r = receiver as PaymentFragment
            r.eventHandler.handle(event, ScreenState.PAYMENT, null)
        }
        // The value is the caller's Continuation, so this branch ends by returning what
        // HttpRequests.request returns for it.
        8 -> {
            val continuation = value as Continuation<Any?>
            val r = receiver as PurchaseRequest
            EventLogs.log(r.logger, ScreenEventLabel.GET_PURCHASES)
            // The application id fills %s, so an id of abc gives
            // gmarkt/v1/applications/abc/purchases.
            val url = String.format("gmarkt/v1/applications/%s/purchases", r.applicationIdProvider.applicationId())
            HttpRequests.request(r.httpClient, url, PurchaseConstants.purchasesParser, PurchaseCallback(r, 2), continuation)
        }

        // Kinds 9 to 12 wrap the value in an action and hand it to withBinding. Kind 10 reads
        // currentPositionMls at call time.
        9  -> {
            val m = value as Media
            val r = receiver as AudioDialogFragment
            r.withBinding(AudioDialogBinder(m, r))
        }

        10 -> {
            val m = value as Media
            val r = receiver as AudioDialogFragment
            r.withBinding(AudioDurationUpdater(m.currentPositionMls, r, m))
        }

        11 -> {
            // Any Number is accepted, since it is converted with toFloat (kind 12 uses toInt).
            val speed = (value as Number).toFloat()
            val r = receiver as AudioDialogFragment
            r.withBinding(PlaybackSpeedUpdater(speed, r))
        }

        12 -> {
            val action = (value as Number).toInt()
            val r = receiver as AudioDialogFragment
            r.withBinding(PlayerControlsAction(action, 0))
        }

        // Kinds 15 and 16 differ in payload type and ScreenState: PAYMENT for 15, WEB for 16. Both
        // pass webPaymentObject and call closeScreen only after the handler returns.
        15 -> {
            val event = value as PaymentStatusPayload
            val r = receiver as PaymentViewModel
            r.eventHandler.handle(event, ScreenState.PAYMENT, r.webPaymentObject)
            r.closeScreen()
        }
        16 -> {
            val event = value as WithPurchaseStatePayload
            val r = receiver as PaymentViewModel
            r.eventHandler.handle(event, ScreenState.WEB, r.webPaymentObject)
            r.closeScreen()
        }
        17 -> {
            val throwable = value as WithThrowable
            (receiver as PaymentViewModel).onError(throwable)
        }
        // The inner when is the branch's result, so it must stay exhaustive; a new PaymentMethod
        // constant stops compilation here. For example, NEW maps to WEBPAY and SBP maps to BISTRO.
        18 -> {
            val method = value as PaymentMethod
            when (method) {
                PaymentMethod.CARD       -> PaymentMethod4.CARD
                PaymentMethod.MOBILE     -> PaymentMethod4.MOBILE
                PaymentMethod.NEW        -> PaymentMethod4.WEBPAY
                PaymentMethod.TINKOFFPAY -> PaymentMethod4.TINKOFF
                PaymentMethod.SBOLPAY    -> PaymentMethod4.SBOLPAY
                PaymentMethod.SBP        -> PaymentMethod4.BISTRO
            }
        }

        // The event is only type-checked and not read. The render data is rebuilt from drawingData
        // and then invalidate schedules a redraw.
        20 -> {
            value as DrawingEvent
            val r = receiver as RasmView
            r.renderData = CodecHelper.createCodec(r.drawingData)
            r.invalidate()
        }

        22 -> {
            val source = value as CropSource
            val r = receiver as CropImageActivity
            when (source) {
                CropSource.CAMERA -> {
                    // The temp file sits in the activity's cache directory and is marked
                    // deleteOnExit. Its content URI is stored in r.m before r.o.a is called with
                    // it.
                    val photoFile = File.createTempFile("tmp_image_file", ".png", r.cacheDir).apply {
                        createNewFile(); deleteOnExit()
                    }
                    val uri = ContextUtils.uriForFile(r, photoFile)
                    r.m = uri
                    r.o.a(uri, null)
                }
                CropSource.GALLERY -> {
                    r.n.a("image/*", null)
                }
            }
            // Unit gives the branch an explicit value, because the inner when is a statement.
            Unit
        }

        // Inside the receiver's monitor, the success result is stored first and then a
        // TaskSuccessCall is posted for each listener. Listeners whose onSuccess is null are
        // skipped.
        25 -> {
            val r = receiver as TaskCompletion
            synchronized(r) {
                r.result = Result.success(value)
                for (listeners in r.listeners) {
                    val onSuccess = listeners.onSuccess ?: continue
                    TaskCompletion.post(TaskSuccessCall(onSuccess, value, 1))
                }
            }
        }
        // This mirrors kind 25 for failures: the failure is stored and TaskFailureCall is posted
        // only to listeners that have an onFailure.
        26 -> {
            val throwable = value as Throwable
            val r = receiver as TaskCompletion
            synchronized(r) {
                r.result = Result.failure<Any?>(throwable)
                for (listeners in r.listeners) {
                    val onFailure = listeners.onFailure ?: continue
                    TaskCompletion.post(TaskFailureCall(onFailure, throwable, 1))
                }
            }
        }
        27 -> {
            val triggers = value as Set<Int>
            val r = receiver as Provider
            val observers: List<Entry>
            // The observers are copied while the lock is held, so the loop below runs without
            // holding it.
            r.lock.lock()
            try {
                observers = r.observerMap.values.toList()
            } finally {
                r.lock.unlock()
            }
            for (observer in observers) {
                val tableIds = observer.tableIds
                // For example, tableIds [3, 7] with tableNames [a, b] and triggers {7} give {b}. A
                // single id yields singleTableSet, and no ids yield an empty set.
                val affectedTables: Set<String> = when (tableIds.size) {
                    0 -> emptySet()
                    1 -> if (triggers.contains(tableIds[0])) observer.singleTableSet else emptySet()
                    else -> buildSet {
                        for (i in tableIds.indices) {
                            if (triggers.contains(tableIds[i])) add(observer.tableNames[i])
                        }
                    }
                }
                if (!affectedTables.isEmpty()) {
                    val delegate = observer.callback.client as Holder
                    // Stopped clients are skipped. A null service means nothing is sent. A
                    // RemoteException is logged, and the loop goes on to the next observer.
                    if (delegate.stopped.get()) continue
                    try {
                        val invalidationService = delegate.service
                        invalidationService?.broadcastInvalidation(delegate.clientId, affectedTables.toTypedArray())
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot broadcast invalidation", e)
                    }
                }
            }
            Unit
        }
        28 -> {
            val event = value as PaymentStatusPayload
            val r = receiver as DeeplinkResultViewModel
            // Each result code maps to one state, for example CANCELLED to CANCEL. The state is
            // handled with ScreenState.NONE.
            val result = when (event.status.result) {
                PaymentResultCode.SUCCESS -> PaymentResultState.SUCCESS
                PaymentResultCode.CANCELLED -> PaymentResultState.CANCEL
                PaymentResultCode.ERROR -> PaymentResultState.FAILED
                PaymentResultCode.TIMEOUT -> PaymentResultState.TIMEOUT
            }
            r.eventHandler.handle(WithDeeplinkResultState(result), ScreenState.NONE, null)
        }
        else -> {
            // Every kind not listed above ends here and needs a WithPurchaseStatePayload together
            // with a DeeplinkResultViewModel.
            val event = value as WithPurchaseStatePayload
            val r = receiver as DeeplinkResultViewModel
            r.eventHandler.handle(event, ScreenState.PAYMENT, null)
        }
    }
}
