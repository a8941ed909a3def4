package com.easy.apps.garbebex.activity

import ads.AdsInitListener
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.format.DateFormat
import androidx.viewbinding.ViewBinding
import renmero.prefs.PrefApp
import renmero.prefs.PrefSortGroup
import renmero.prefs.PrefTypes
import app.billing.PaymentDeeplinkHandler
import app.billing.PremiumChecker
import app.billing.PurchasesListener
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.main.MainActivity
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.impl.ht2
import config.RemoteConfigProvider
import continuations.FetchContinuation
import app.coroutine.DispatchLambda
import executors.DirectExecutor
import fetch.FetchHandler
import fetch.FetchKind
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import app.playback.PlaybackLauncher
import remoteconfig.ConfigActivation
import analytics.TaggedHolder
import splashscreen.ModernLauncher
import app.fileops.DeviceUtils
import app.gallery.ui2.ManagedBindingActivityBase
import app.gallery.AppFlags
import app.gallery.AppUtilsKt
import app.gallery.MediaUtils

class Splash : ManagedBindingActivityBase<ViewBinding>(2) {
    companion object

    @Inject
    lateinit var prefTypes: PrefTypes

    @Inject
    lateinit var prefSort: PrefSortGroup

    @Inject
    lateinit var prefApp: PrefApp

    @Inject
    lateinit var billingClient: PaymentDeeplinkHandler

    /**
     * The splash screen is installed before super.onCreate, using ModernLauncher on Android 12 and
     * later and the fallback holder otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ((if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) ModernLauncher(
            this
        ) else TaggedHolder(1, this)).install())
        super.onCreate(savedInstanceState)
        AppUtilsKt.setSystemBarColor(this, R.color.bg_main)
        AppUtilsKt.logMessage("open_splash")

        PlaybackLauncher.init(this)

        // Fetch the remote config and activate it once the fetch succeeds.
        val remoteConfig = RemoteConfigProvider.instance()
        val fetchHandler = remoteConfig.fetchHandler
        val metadata = fetchHandler.metadata
        // The stored minimum interval is used, falling back to the handler default when none is
        // saved.
        val minimumFetchInterval = metadata.prefs.getLong(
            "minimum_fetch_interval_in_seconds",
            FetchHandler.DEFAULT_MIN_FETCH_INTERVAL
        )
        val headers = HashMap(fetchHandler.customHeaders)
        headers["X-Firebase-RC-Fetch-Type"] = FetchKind.BASE.value() + "/1"
        val activatedTask = fetchHandler.activatedCache.get()
        val fetchTask = activatedTask
            .continueWithTask(fetchHandler.executor, ht2(fetchHandler, minimumFetchInterval, headers))
            .onSuccessTask(DirectExecutor.INSTANCE, FetchContinuation(22))
        // Activation is chained on success only. A failed fetch leaves the previously activated
        // config in use.
        fetchTask.onSuccessTask(remoteConfig.executor, ConfigActivation(remoteConfig))

        // compareAndSet makes SDK setup run once per process, even if Splash is created again.
        if (AppFlags.sdkInitialized.compareAndSet(false, true)) {
            // The flag is persisted, so activation happens only on a launch where it is still
            // unset.
            if (!prefApp.isMetricActivated) {
                AppMetrica.activate(
                    applicationContext,
                    AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
                )
                AppMetrica.enableActivityAutoTracking(application)
                prefApp.isMetricActivated = true
            }
            if (!PremiumChecker.hasPremium()) {
                MobileAds.initialize(this, AdsInitListener(18))
            }
        }

        val client = billingClient
        com.bumptech.glide.d_2.p(client.context).addListeners(PurchasesListener(client, 0), null)

        if (AppUtilsKt.firstLaunch || !settings.isRememberType) {
            prefTypes.clear()
        }

        prefSort.setDefault()

        mediaChannel().send(DispatchLambda(5))
        folderChannel().send(DispatchLambda(5))
        collectionChannel().send(DispatchLambda(5))

        // The API level test runs first because isExternalStorageManager exists only from API 30.
        // Without all-files access, delete-without-confirm is forced off.
        if (DeviceUtils.requiresStorageManager() &&
            (Build.VERSION.SDK_INT < 30 || !Environment.isExternalStorageManager())
        ) {
            settings.setDeleteWithoutConfirm(false)
        }

        if (!MediaUtils.hasMediaPermissions(this)) {
            startActivity(Intent(this, WelcomeActivity::class.java))
        } else if (prefApp.isPremium) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            // "yyyyMMdd" yields an eight-digit integer that grows day by day, so a plain integer
            // comparison detects a new day. A parse failure falls back to 1.
            val dayOpened = DateFormat.format("yyyyMMdd", Date()).toString().toIntOrNull() ?: 1
            // The day is recorded before the region check, so each calendar day gets at most one
            // paywall, shown only for Russian country or language.
            if (dayOpened > prefApp.lastDayOpened) {
                prefApp.lastDayOpened = dayOpened

                if (AppUtilsKt.isRussianCountry() || AppUtilsKt.isRussianLanguage()) {
                    startActivity(Intent(this, PaywallActivity::class.java).apply {
                        putExtra("from_app", true)
                    })
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                }
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }

        // Splash always finishes, so it never stays in the back stack.
        finish()
    }
}
