/*
 * A zero-argument callback that switches on certificateVerifier to run one of six unrelated
 * actions on three untyped captured values. Each branch casts those values to the types it needs,
 * so a mismatched value throws ClassCastException. Branches 0 and 2 pass a certificate list and a
 * host to the holder's verifier, branch 1 builds a description string, and branch 3 delivers an
 * error to a result holder. Branch 4 and the default branch unregister network callbacks, and the
 * default branch guards the shared SharedNetworkCallback registry with that class's lock.
 */
package app.network

import a6.NetworkCallbackListener
import app.dispatch.StateReducer
import android.net.ConnectivityManager
import com.obvator.welritec.paylibpayment.api.domain.entity.error.NoInvoiceIdError
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.BooleanRef
import op.Supplier
import app.payment.status.PurchaseInfoOption
import t5.LogTagFactory
import app.payment.model3.ErrorKind
import wq.CertificateHolder
import wq.CertificateSource
import wq.RequestConfig
import payment.statecheck.PaymentStateChecker
import payment.statecheck.ResultHolder
import y5.LogTags
import y5.SharedNetworkCallback
import app.paymenterror.WithThrowable
import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * Shared lambda body; the action performed is selected by [certificateVerifier].
 */
class NetworkCallbackTask(
    val lock: Any?,
    val certificates: Any?,
    val callbacks: Any?,
    val certificateVerifier: Int,
) : Supplier<Any?>, Lambda<Any?>(0) {
    /**
     * Side-effect branches return Unit, and the rest return the value they compute.
     */
    override fun invoke(): Any? {
        when (certificateVerifier) {
            0 -> {
                val certificateChain = (lock as CertificateHolder).verifier
                val peerCertificates = (certificates as CertificateSource).certificates()
                // The !! throws NullPointerException when the holder has no verifier, whereas
                // branch 2 falls back to the unchanged list.
                return certificateChain!!.c(peerCertificates, (callbacks as RequestConfig).endpoint.host)
            }
            1 -> {
                return "getApplicationPurchaseInfo(${lock as String?}, ${certificates as PurchaseInfoOption?}, waitSec=${callbacks as Int?})"
            }
            2 -> {
                val certificateChain = (lock as CertificateHolder).verifier
                val certificateList = certificates as List<Certificate>
                // With no verifier, the supplied certificates pass through as they are.
                val cleaned = if (certificateChain != null) {
                    certificateChain.c(certificateList, callbacks as String)
                } else {
                    certificateList
                }
                // Every entry is cast to X509Certificate, so any other certificate type throws
                // ClassCastException.
                return (cleaned as Iterable<Certificate>).map { it as X509Certificate }
            }
            3 -> {
                val error = lock as Throwable
                // A NoInvoiceIdError is reported to analytics as ArgsNull before the error is
                // delivered.
                if (error is NoInvoiceIdError) {
                    (certificates as PaymentStateChecker).analytics.send(ErrorKind.ArgsNull)
                }
                val payload = callbacks as ResultHolder
                val callback = payload.callback
                // Without a callback the error goes to payload.fail; with one, the callback
                // receives WithThrowable with false and the error.
                if (callback == null) {
                    payload.fail(error)
                } else {
                    callback.invoke(WithThrowable(false, error))
                }
                return Unit
            }
            4 -> {
                // Unregisters only while the flag is true; with it false, this branch does
                // nothing.
                if ((lock as BooleanRef).element) {
                    LogTagFactory.getLogger()
                        .log(LogTags.NETWORK, "NetworkRequestConstraintController unregister callback")
                    (certificates as ConnectivityManager).unregisterNetworkCallback(callbacks as NetworkCallbackListener)
                }
                return Unit
            }
            else -> {
                val monitor = SharedNetworkCallback.lock
                val stateReducer = lock as StateReducer
                val connectivityManager = certificates as ConnectivityManager
                val networkCallbackListener = callbacks as SharedNetworkCallback
                // The removal, the emptiness check and the reset run under one lock, so no reducer
                // can be added between the check and the unregister.
                synchronized(monitor) {
                    SharedNetworkCallback.callbacks.remove(stateReducer)
                    if (SharedNetworkCallback.callbacks.isEmpty()) {
                        LogTagFactory.getLogger().log(
                            LogTags.NETWORK,
                            "NetworkRequestConstraintController unregister shared callback"
                        )
                        connectivityManager.unregisterNetworkCallback(networkCallbackListener)
                        SharedNetworkCallback.listener = null
                        SharedNetworkCallback.registered = false
                    }
                }
                return Unit
            }
        }
    }
}
