/*
 * Shows a purchase screen and leaves it through next. onCreate lays the screen out edge to edge
 * and feeds window insets and the close button's top margin to PaywallInsetsListener. It also
 * passes the launch intent to the payment deeplink handler, as onNewIntent does for later intents,
 * and wires the close and buy buttons and the purchase checks. The activity is its own generated
 * component manager: getComponentManager builds one ActivityComponentManager on first use, and
 * onCreateBase takes from it the saved-state holder that onDestroy clears.
 */
package com.easy.apps.garbebex.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import renmero.prefs.PrefApp
import app.billing.PaymentDeeplinkHandler
import app.billing.PurchasesListener
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.ActivityPaywallBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di2.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.billing.EntitlementObserver
import app.inject.ActivityInjector
import javax.inject.Inject
import app.di2.ActivityComponentManager
import ru.rustore.sdk.billingclient.RuStoreBillingClient
import ru.rustore.sdk.core.tasks.OnFailureListener
import ru.rustore.sdk.core.tasks.OnSuccessListener
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui2.PaywallCallback
import app.gallery.ui2.PaywallClickListener
import app.gallery.ui2.PaywallInsetsListener
import app.gallery.ui2.PaywallProductCallback
import app.gallery.AppUtilsKt
import app.gallery.isRussianCountry
import app.gallery.isRussianLanguage
import app.gallery.setSystemBarColor

@SuppressLint("UnsafeOptInUsageError")
class PaywallActivity : BaseGalleryActivity(ActivityPaywallBinding::class.java),
    GeneratedComponentManager<Any> {
    companion object

    /**
     * Set only when the application is a GeneratedComponentManager, so it can stay null; that is
     * why onDestroy uses a safe call.
     */
    var viewModel: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked first null check in getComponentManager sees a fully constructed
     * manager written by another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    @Inject
    lateinit var prefApp: PrefApp

    @Inject
    lateinit var billingClient: PaymentDeeplinkHandler

    /**
     * Monitor used only to make creation of componentManager happen once.
     */
    val lock = Any()

    @JvmField
    var injected = false

    /**
     * The cast expects the base class to have built viewBinding from the ActivityPaywallBinding
     * class passed to its constructor; any other binding type would throw ClassCastException.
     */
    fun binding() = viewBinding as ActivityPaywallBinding

    private val binding get() = binding()

    init {
        // Added in the initializer so the listener exists before ComponentActivity dispatches the
        // context-available event from its onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 8))
    }

    fun next() {
        // When the flag is false nothing is started, and finish alone leaves this screen.
        if (AppUtilsKt.started) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * Same as next, so it finishes even when MainActivity is not opened.
     */
    fun openMainAndFinish() {
        next()
    }

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                // Second check inside the lock stops two threads that both saw null from creating
                // two managers.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Cannot be null here: the field is assigned before leaving the block and nothing resets
        // it.
        return componentManager!!
    }

    // Runs the product query of the billing client and hands the result to the paywall callback.
    fun queryProducts() {
        val client = billingClient
        val callback = PaywallProductCallback(this, 1)
        val productId =
            if (!isRussianLanguage && !isRussianCountry) "remove_ads_590" else "premium_190"
        val productIds = listOf(productId)
        // The callback receives the result whether the query succeeds or fails (a failure gives
        // an empty list).
        client.client.products.getProducts(productIds)
            .addOnSuccessListener(OnSuccessListener { callback(it) })
            .addOnFailureListener(OnFailureListener { callback(emptyList<Any>()) })
    }

    fun onCreateBase(savedInstanceState: Bundle?) {
        // Calls the superclass onCreate itself, so onCreate must call this once in place of
        // super.onCreate.
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().getSavedStateHandleHolder()
            viewModel = holder
            // Creation extras are handed over only when the holder reports itself invalid.
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Hilt wraps the default factory, so ViewModels come from the activity's component, with the
     * superclass factory as fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateBase(savedInstanceState)
        setSystemBarColor(this, R.color.black)

        val close = binding.close
        // Read before any insets arrive; if the params are not margin params the base margin is 0.
        val params = close.layoutParams as? ViewGroup.MarginLayoutParams
        val topMargin = params?.topMargin ?: 0
        val insetsListener = PaywallInsetsListener(this, topMargin)

        // Apply system bar insets (system bars and overlays, mask 519) now and on every change.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)
        // Null before the decor view is attached, in which case only the listener below applies
        // insets.
        if (rootInsets != null) {
            val insets = rootInsets.getInsets(519)
            insetsListener.invoke(insets.top, insets.bottom)
        }
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, windowInsets ->
            val insets = windowInsets.getInsets(519)
            insetsListener.invoke(insets.top, insets.bottom)
            // Returning the default handling keeps the insets flowing to child views.
            ViewCompat.onApplyWindowInsets(view, windowInsets)
        }

        // Only on first creation, so a recreated activity does not handle the same intent again.
        if (savedInstanceState == null) {
            billingClient.handle(intent)
        }

        binding.close.setOnClickListener {
            next()
        }
        binding.buyPro.setOnClickListener(PaywallClickListener(this, 1))

        val client = billingClient
        // Availability is checked here through the handler's context and again below with
        // applicationContext, each time with different listeners.
        RuStoreBillingClient.checkPurchasesAvailability(client.context).addOnSuccessListener(PurchasesListener(client, 0))

        // Tied to the activity lifecycle and watches the single "remove_ads" entitlement.
        EntitlementObserver(lifecycle, arrayOf("remove_ads"), PaywallProductCallback(this, 0))

        val result = RuStoreBillingClient.checkPurchasesAvailability(applicationContext)
        result.addOnSuccessListener(OnSuccessListener { PaywallCallback(this, 2).onSuccess(it) })
        result.addOnFailureListener(OnFailureListener { PaywallCallback(this, 3).onFailure(it) })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; a null holder is skipped.
        viewModel?.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        billingClient.handle(intent)
    }
}
