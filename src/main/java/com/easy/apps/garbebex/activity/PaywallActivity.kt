package com.easy.apps.garbebex.activity

import adapters.InsetsAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s1_2
import renmero.prefs.PrefApp
import app.billing.PaymentDeeplinkHandler
import app.billing.PurchasesListener
import cancellation.ScopeCanceller
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.ActivityPaywallBinding
import com.google.android.gms.internal.measurement.a4_2
import components.GeneratedComponentManager
import coroutines.CoroutineBuilders
import entitlements.EntitlementObserver
import app.inject.ActivityInjector
import insets.InsetsListeners
import insets.RootInsets
import javax.inject.Inject
import listeners.ResultListener
import app.di2.ActivityComponentManager
import queries.ProductQuery
import savedstate.SavedStateHandleHolder
import schedulers.IoScheduler
import analytics.TaggedHolder
import tasks.TaskBridge
import tasks.TaskResult
import tasks.TaskSource
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui2.PaywallCallback
import app.gallery.ui2.PaywallClickListener
import app.gallery.ui2.PaywallInsetsListener
import app.gallery.ui2.PaywallProductCallback
import app.gallery.AppUtilsKt
import windows.WindowFits

@SuppressLint("UnsafeOptInUsageError")
class PaywallActivity : BaseGalleryActivity<ActivityPaywallBinding>(ActivityPaywallBinding::class.java),
    GeneratedComponentManager {
    companion object

    var viewModel: SavedStateHandleHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    @Inject
    lateinit var prefApp: PrefApp

    @Inject
    lateinit var billingClient: PaymentDeeplinkHandler

    val lock = Any()

    var componentInjected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 8))
    }

    /**
     * MainActivity is opened only when AppUtilsKt.started is true, but the paywall always
     * finishes, so closing it returns to whatever is below it.
     */
    fun next() {
        if (AppUtilsKt.started) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    // Runs the product query on the IO scheduler and hands the result to the paywall callback.
    fun queryProducts() {
        val client = billingClient
        val callback = PaywallProductCallback(this, 1)
        // Russian country or language gets "premium_190", everyone else gets "remove_ads_590". A
        // single id is queried.
        val productId =
            if (!AppUtilsKt.isRussianLanguage() && !AppUtilsKt.isRussianCountry()) "remove_ads_590" else "premium_190"
        val repository = client.connection.productSource as TaggedHolder
        val productIds = listOf(productId)
        val dispatcher = IoScheduler.shared
        val query = ProductQuery(repository, productIds, null)
        val scope = CoroutineBuilders.scope(
            com.bumptech.glide.e_2.y(dispatcher, CoroutineBuilders.supervisorJob())
        )
        val source = TaskSource()
        val result = TaskResult(source, ScopeCanceller(18, scope))
        CoroutineBuilders.launch(scope, null, null, TaskBridge(source, query, null), 3)
        val listener = ResultListener(18, callback)
        // The same listener fills both slots, so the callback receives the result whether the
        // query succeeds or fails.
        result.addListeners(listener, listener)
    }

    /**
     * super.onCreate runs first. The saved-state holder is fetched only when the application is a
     * GeneratedComponentManager, and its extras are replaced only while it reports invalid.
     */
    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager) {
            val holder = getComponentManager().getSavedStateHandleHolder()
            viewModel = holder
            if (holder.isInvalid()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        a4_2.j(this, super.getDefaultViewModelProviderFactory())

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateBase(savedInstanceState)
        AppUtilsKt.setSystemBarColor(this, R.color.black)

        val close = binding.close
        // If the close button's params carry no margins, the insets listener starts from a top
        // margin of 0.
        val params = close.layoutParams as? ViewGroup.MarginLayoutParams
        val topMargin = params?.topMargin ?: 0
        val insetsListener = PaywallInsetsListener(this, topMargin)

        // Apply system bar insets now if already created, otherwise once the lifecycle reaches CREATED.
        val state = Lifecycle.State.CREATED
        if (lifecycle.currentState == state) {
            WindowFits.setDecorFits(window, false)
            val rootInsets = RootInsets.of(window.decorView)
            // The root insets can be null, for example before the view is attached. In that case
            // only the listener set below delivers insets.
            if (rootInsets != null) {
                val insets = rootInsets.impl.getInsets(519)
                insetsListener.invoke(insets.top, insets.bottom)
            }
            val currentWindow: Window? = window
            val decorView = currentWindow?.decorView
            if (decorView != null) {
                InsetsListeners.set(decorView, InsetsAdapter(25, insetsListener))
            }
        } else if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(s1_2(state, this, this, insetsListener, 1))
        }

        // The intent is handled only on a fresh start, so recreation does not process the launch
        // intent twice. Later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            billingClient.handle(intent)
        }

        binding.close.setOnClickListener {
            next()
        }
        binding.buyPro.setOnClickListener(PaywallClickListener(this, 1))

        val client = billingClient
        com.bumptech.glide.d_2.p(client.context).addListeners(PurchasesListener(client, 0), null)

        // Observation of the "remove_ads" entitlement is bound to this activity's lifecycle.
        EntitlementObserver(lifecycle, arrayOf("remove_ads"), PaywallProductCallback(this, 0))

        val result = com.bumptech.glide.d_2.p(applicationContext)
        result.addListeners(PaywallCallback(this, 2), null)
        result.addListeners(null, PaywallCallback(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the extras assigned in onCreateBase once the activity is destroyed.
        viewModel?.extras = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        billingClient.handle(intent)
    }
}
