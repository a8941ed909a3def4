/*
 * Runs startup work on every launch, then opens exactly one screen and finishes. The steps are:
 * install the splash screen, start playback setup and the remote-config fetch, activate the
 * analytics and ads SDKs behind a one-time flag, and check purchase availability. It then resets
 * type and sort preferences, starts updates of three media sources, and may force
 * delete-without-confirm off. Routing goes to WelcomeActivity without media permissions and to
 * MainActivity for premium users; other users see the paywall on the first launch of each new day,
 * and only for a Russian country or language.
 */
package com.easy.apps.garbebex.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.format.DateFormat
import renmero.prefs.PrefApp
import renmero.prefs.PrefSortGroup
import renmero.prefs.PrefTypes
import app.billing.PaymentDeeplinkHandler
import app.billing.PremiumChecker
import app.billing.PurchasesListener
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.main.MainActivity
import com.yandex.mobile.ads.common.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.coroutine.DispatchLambda
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import java.util.Date
import javax.inject.Inject
import app.playback.PlaybackLauncher
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.yandex.mobile.ads.common.InitializationListener
import ru.rustore.sdk.billingclient.RuStoreBillingClient
import app.fileops.DeviceUtils
import app.gallery.ui2.ManagedBindingActivityBase
import app.gallery.AppFlags
import app.gallery.firstLaunch
import app.gallery.isRussianCountry
import app.gallery.isRussianLanguage
import app.gallery.logMessage
import app.gallery.setSystemBarColor
import app.gallery.MediaUtils

class Splash : ManagedBindingActivityBase(2) {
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
     * The splash screen is installed before super.onCreate (the library picks the Android 12+
     * platform splash or its own fallback).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setSystemBarColor(this, R.color.bg_main)
        logMessage("open_splash")

        PlaybackLauncher.init(this)

        // Fetch the remote config (stored minimum fetch interval) and activate it once the fetch
        // succeeds. A failed fetch leaves the previously activated config in use.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()

        // Only the caller that flips the flag from false to true runs this block; later launches
        // that find it true skip SDK setup.
        if (AppFlags.sdkInitialized.compareAndSet(false, true)) {
            // The SDK is activated in every process; the persisted flag records a successful
            // activation.
            try {
                AppMetrica.activate(
                    applicationContext,
                    AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
                )
                AppMetrica.enableActivityAutoTracking(application)
                prefApp.isMetricActivated = true
            } catch (e: io.appmetrica.analytics.ValidationException) {
                // AppMetrica refuses the placeholder key the code carries: the flag stays unset.
                e.printStackTrace()
            }
            // The ads SDK is initialized only if no premium is reported at this moment.
            if (!PremiumChecker.hasPremium()) {
                MobileAds.initialize(this, InitializationListener { })
            }
        }

        val client = billingClient
        RuStoreBillingClient.checkPurchasesAvailability(client.context).addOnSuccessListener(PurchasesListener(client, 0))

        // Type selection is cleared on first launch, or on any launch when remembering types is
        // off.
        if (firstLaunch || !prefSettings.isRememberType) {
            prefTypes.clear()
        }

        // Sort and group preferences are reset on every launch.
        prefSort.setDefault()

        storeMediaSource.applyUpdate { DispatchLambda(5)(it) }
        hiddenMediaSource.applyUpdate { DispatchLambda(5)(it) }
        trashMediaSource.applyUpdate { DispatchLambda(5)(it) }

        // When this holds, delete-without-confirm is switched off again on each launch, whatever
        // the user chose in settings.
        if (DeviceUtils.isAndroid11OrLater() &&
            (Build.VERSION.SDK_INT < 30 || !Environment.isExternalStorageManager())
        ) {
            prefSettings.isDeleteWithoutConfirm = false
        }

        if (!MediaUtils.hasMediaPermissions(this)) {
            startActivity(Intent(this, WelcomeActivity::class.java))
        } else if (prefApp.isPremium) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            // The date becomes an eight-digit year-month-day integer, so a later day always
            // compares greater, even across a month or year boundary; if parsing fails the value
            // is 1.
            val dayOpened = DateFormat.format("yyyyMMdd", Date()).toString().toIntOrNull() ?: 1
            // The comparison is strict, so another launch on the same day, or with the clock set
            // back, goes to MainActivity. The stored day is updated even when the paywall is not
            // shown.
            if (dayOpened > prefApp.lastDayOpened) {
                prefApp.lastDayOpened = dayOpened

                if (isRussianCountry || isRussianLanguage) {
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

        // Finishing here removes the splash from the back stack, so Back from the next screen does
        // not return to it.
        finish()
    }
}
