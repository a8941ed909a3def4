/*
 * Robolectric tests drive Splash, PaywallActivity, MainActivity and FolderActivity to check the
 * premium flag in PrefApp, the RuStore purchase flow and the ads it controls. Each test starts
 * from the state set in host: a prepared media store, a reset RuStoreBillingStandIn, the SDK flag
 * cleared and media permissions granted. Most tests register the store package first so the code
 * sees the store app present, and the paywall test without it covers the store-missing dialog.
 * Results are read only after idling the main looper, where purchase results, broadcasts and
 * activity starts are posted.
 */
package com.easy.apps.garbebex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.AppFlags
import app.gallery2.RuStoreDialog
import com.easy.apps.garbebex.databinding.DialogRustoreRequirementsBinding
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.activity.PaywallActivity
import com.easy.apps.garbebex.activity.Splash
import com.easy.apps.garbebex.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import renmero.prefs.PrefApp
import ru.rustore.sdk.billingclient.RuStoreBillingStandIn
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState
import com.yandex.mobile.ads.banner.BannerAdView

/** Premium state, its restore on start, the paywall (RuStore billing), ads and analytics. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * Read on each access rather than stored, so it always yields the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Set in host from Host.prepare; the banner test calls scan on it after writing a file and
     * before opening any screen.
     */
    private lateinit var store: hoststubs.MediaStoreStandIn

    @Before
    fun host() {
        // In a JVM's first test, Room binds its invalidation service while App starts, before Host
        // maps it, and Robolectric connects it without a name: drop that one connection.
        try { idle() } catch (e: NullPointerException) { }
        store = Host.prepare()
        RuStoreBillingStandIn.reset()
        // a test is a fresh process: Splash's once-per-process SDK setup runs again
        AppFlags.sdkInitialized.set(false)
        // Granted before any activity is built, so every screen in a test finds the media
        // permissions already held.
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
    }

    /**
     * Runs the tasks already due on the main looper, including ones they post, without moving the
     * clock forward for delayed ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Registers a package named ru.vk.store with the shadow package manager; tests that call this
     * expect a priced button and a purchase flow, and the paywall test that does not expects the
     * store dialog.
     */
    private fun installStore() =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ru.vk.store" })

    @Test
    fun restoreOnStartWithConfirmedPurchaseSetsPremium() {
        installStore()
        // A confirmed purchase of premium_190 waiting in the billing client is what the restore
        // run by Splash should find.
        RuStoreBillingStandIn.addPurchase("premium_190", PurchaseState.CONFIRMED)
        Robolectric.buildActivity(Splash::class.java).setup()
        idle()
        assertTrue(PrefApp(app).isPremium)
    }

    @Test
    fun restoreOnStartWithNoPurchasesClearsPremium() {
        installStore()
        // Starting as premium shows that the restore also clears the flag, not only sets it, when
        // the store reports no purchases.
        PrefApp(app).isPremium = true
        Robolectric.buildActivity(Splash::class.java).setup()
        idle()
        assertFalse(PrefApp(app).isPremium)
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun paywallShowsStorePriceAndCancelledPurchaseLeavesUnpaid() {
        installStore()
        val paywall = Host.startFromSplash<PaywallActivity>()
        idle()
        assertEquals(app.getString(R.string.pay_by, "190"), paywall.binding().continueText.text.toString())
        // The billing client was not told to pay, so this purchase ends unpaid: premium stays off
        // and the paywall stays open.
        paywall.binding().continueBtn.performClick()
        idle()
        assertFalse(PrefApp(app).isPremium)
        assertFalse(paywall.isFinishing)
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun paywallPaidPurchaseSetsPremiumBroadcastsRemoveAdsAndGoesOnToMain() {
        installStore()
        val paywall = Host.startFromSplash<PaywallActivity>()
        idle()
        val received = mutableListOf<String>()
        // Registered after the paywall starts, so it records only broadcasts sent by the purchase
        // below.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { received += intent.action!! }
        }, IntentFilter("remove_ads"))
        // Makes the next purchase through the billing client succeed.
        RuStoreBillingStandIn.payNextPurchase = true
        paywall.binding().continueBtn.performClick()
        idle()
        assertTrue(PrefApp(app).isPremium)
        assertEquals(listOf("remove_ads"), received)
        assertEquals("Поздравляем! Реклама отключена.", ShadowToast.getTextOfLatestToast())
        // After the paid purchase the paywall starts MainActivity and finishes itself.
        assertEquals(MainActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component!!.className)
        assertTrue(paywall.isFinishing)
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun paywallWithoutStoreOffersStoreDialogAndPageAndClosesToMain() {
        val paywall = Host.startFromSplash<PaywallActivity>()
        idle()
        // Without the store package the button shows the plain continue text instead of a price.
        assertEquals(app.getString(R.string.str_continue), paywall.binding().continueText.text.toString())
        paywall.binding().continueBtn.performClick()
        idle()
        val dialog = paywall.supportFragmentManager.findFragmentByTag("ru_store_req") as RuStoreDialog
        // it shows only what works: the store link, no Cancel or Continue
        val shown = DialogRustoreRequirementsBinding.bind(dialog.requireView())
        assertTrue(shown.ruStore.isShown && !shown.cancelBtn.isShown && !shown.continueBtn.isShown)

        // buyPro opens the store page of another package through an ACTION_VIEW intent.
        paywall.binding().buyPro.performClick()
        val page = shadowOf(paywall).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(Uri.parse("https://apps.rustore.ru/app/com.easy.apps.easygallerypro"), page.data)

        // Close goes on to MainActivity and finishes, the same as after a paid purchase.
        paywall.binding().close.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component!!.className)
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun splashActivationOfAppMetricaWithPlaceholderKeyIsRefusedAndLeftUnmarked() {
        // Only Splash's own startup runs here; isMetricActivated must still be false after it.
        Robolectric.buildActivity(Splash::class.java).setup()
        idle()
        assertFalse(PrefApp(app).isMetricActivated)
    }

    /**
     * Depth-first search: the root itself if it has the type, else the matches among its
     * descendants in child order; a root that neither matches nor is a ViewGroup gives an empty
     * list. A match ends the descent, so views of the type nested inside a match are not returned.
     */
    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList()

    @Test
    fun folderScreenBannerRequestsAnAdAndHidesItsStripWhenNoneLoads() {
        Host.writePng("DCIM/Camera/a.png", 8, 8, 0xff0000)
        // Scanning after the PNG is written gives the Camera folder an item to list.
        store.scan()
        val main = Host.startFromSplash<MainActivity>()
        main.findViewById<View>(R.id.folders).performClick()
        // Real sleeps between idles give work outside the main looper time to post its results, in
        // five rounds of 100 ms.
        repeat(5) { Thread.sleep(100); idle() }
        // The fragment tagged f1 holds the folder list; its RecyclerView has no children until it
        // is measured and laid out at 1080 by 1920.
        val recycler = find(main.supportFragmentManager.findFragmentByTag("f1")!!.requireView(), RecyclerView::class.java).first()
        recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920)
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { v -> find(v, android.widget.TextView::class.java).any { it.text == "Camera" } }.performClick()
        // FolderActivity is built from the intent the folder click started, so it receives what
        // the list passed.
        val folder = Robolectric.buildActivity(FolderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val banner = folder.binding().bannerAds
        // Exactly one BannerAdView was added to the container, the sign of an ad request; with no
        // ad loading here the strip stays GONE.
        assertEquals(1, find(banner.bannerContainer, BannerAdView::class.java).size)
        assertEquals(View.GONE, banner.root.visibility)
    }

    @Test
    fun mainMenuPremiumItemOpensPaywallAndHidesOnRemoveAds() {
        installStore()
        val main = Host.startFromSplash<MainActivity>()
        idle()
        val item = shadowOf(main).optionsMenu.findItem(R.id.premium)
        assertTrue(item.isVisible)
        // The item is selected directly, and the intent it starts is used to build the paywall.
        main.onOptionsItemSelected(item)
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // outside Russia the paywall offers remove_ads_590
        assertEquals(app.getString(R.string.pay_by, "590"), paywall.binding().continueText.text.toString())

        // Premium is set before the broadcast; the main screen's handling of remove_ads must then
        // hide the premium item.
        PrefApp(app).isPremium = true
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("remove_ads"))
        idle()
        assertFalse(shadowOf(main).optionsMenu.findItem(R.id.premium).isVisible)
    }
}
