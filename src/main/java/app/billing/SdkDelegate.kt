package app.billing

import app.gallery.logMessage
import com.yandex.mobile.ads.common.InitializationListener
import ru.rustore.sdk.core.tasks.OnFailureListener

// One callback object for the billing and ads SDK interfaces; kind 0 is the purchases failure
// listener, kind 1 the ads initialisation listener. The library-internal kinds are in
// SdkDelegateLibraryKinds.kt (out of the build).
class SdkDelegate(val kind: Int) :
    OnFailureListener,
    InitializationListener {

    /**
     * Reached when PurchasesListener starts ads after premium was cleared, which the message
     * records.
     */
    override fun onInitializationCompleted() {
        logMessage("ads_initialization_after_check_premium")
    }

    /**
     * The failure is printed and not rethrown.
     */
    override fun onFailure(throwable: Throwable) = throwable.printStackTrace()
}
