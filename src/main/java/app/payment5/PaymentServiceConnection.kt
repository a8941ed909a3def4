/*
 * Serves as the ServiceConnection for a payment service and, when connected, asks the binder for
 * either payment info or a pay token for applicationId and testMode. Which request is made depends
 * only on which public constructor built the object. Results go through a CallbackBinder that
 * wraps this connection. Any Throwable thrown while getting the provider or calling request, and
 * any disconnect, reaches onError.
 */
package app.payment5

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.callback.ResultCallback
import app.media.codec.Logger2
import app.paymentinfo.PaymentInfoProvider
import app.paymentinfo.PaymentInfoProviderProxy
import app.paytoken.PayTokenProvider
import app.paytoken.PayTokenProviderProxy
import app.util2.CallbackBinder

/**
 * **Как устроено (простыми словами):** Класс подключается к сервису магазина и через полученный binder запрашивает либо информацию об оплате (`PaymentInfoProvider`), либо платёжный токен (`PayTokenProvider`). Ошибки и отключение сервиса передаются в [onError].
 */
class PaymentServiceConnection private constructor(
    val mode: Int,
    val testMode: Boolean,
    val applicationId: String,
    val onResult: ResultCallback,
    val onError: ResultCallback,
) : ServiceConnection {

    constructor(
        testMode: Boolean,
        applicationId: String,
        onResult: ResultCallback,
        onError: ResultCallback,
    ) : this(MODE_PAY_TOKEN, testMode, applicationId, onResult, onError)

    /**
     * The extra logger argument is what picks MODE_PAYMENT_INFO over the other constructor.
     */
    constructor(
        testMode: Boolean,
        applicationId: String,
        logger: Logger2,
        onResult: ResultCallback,
        onError: ResultCallback,
    ) : this(MODE_PAYMENT_INFO, testMode, applicationId, onResult, onError)

    /**
     * **Что делает:** в зависимости от режима получает из binder [PaymentInfoProvider] или [PayTokenProvider] и вызывает `request(...)` с [CallbackBinder]; любая ошибка уходит в [onError].
     */
    @Suppress("UNCHECKED_CAST")
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (mode) {
            MODE_PAYMENT_INFO -> try {
                val asProvider = if (service == null) {
                    null
                } else {
                    // queryLocalInterface returns the implementation directly when the service is
                    // in the same process; otherwise the proxy sends calls across the binder.
                    val localInterface = service.queryLocalInterface("ru.vk.store.sdk.payment.info.aidl.PaymentInfoProvider")
                    if (localInterface != null && localInterface is PaymentInfoProvider) {
                        localInterface as PaymentInfoProvider
                    } else {
                        PaymentInfoProviderProxy(service)
                    }
                }
                val onResultCallback = CallbackBinder(this)
                // A null binder leaves asProvider null, so !! throws NullPointerException, and the
                // catch below turns that into an onError call instead of a crash.
                asProvider!!.request(applicationId, testMode, onResultCallback)
            } catch (ex: Throwable) {
                // Catching Throwable also covers RemoteException from the proxy and any error
                // thrown by request.
                onError.invoke(ex)
            }
            else -> try {
                var asProvider = if (service == null) {
                    null
                } else {
                    val localInterface = service.queryLocalInterface("ru.vk.store.provider.paytoken.PayTokenProvider")
                    if (localInterface != null && localInterface is PayTokenProvider) {
                        localInterface
                    } else {
                        PayTokenProviderProxy(service)
                    }
                }

                val onResultCallback = CallbackBinder(this, 0.toByte())
                asProvider!!.request(applicationId, testMode, onResultCallback)
            } catch (ex: Throwable) {
                onError.invoke(ex)
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (mode) {
            // Both modes send the same RuntimeException, so onError cannot tell from the exception
            // which request was lost.
            MODE_PAYMENT_INFO -> onError.invoke(RuntimeException("onServiceDisconnected"))
            else -> onError.invoke(RuntimeException("onServiceDisconnected"))
        }
    }

    private companion object {
        /**
         * Any mode other than MODE_PAYMENT_INFO takes the pay-token branch in both when blocks.
         */
        const val MODE_PAYMENT_INFO = 0
        const val MODE_PAY_TOKEN = 1
    }
}
