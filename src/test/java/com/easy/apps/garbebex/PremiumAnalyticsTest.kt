/*
 * Robolectric tests read the messages logged under the FirebaseAnalytics and FirebaseCrashlytics
 * tags through ShadowLog, and check that a premium user is never shown the interstitial. Setup
 * writes a camera image, prepares the host, resets billing, grants media permissions, stores today
 * as the last day opened and registers the store package. One test restores a purchase through the
 * start screens and then opens an image; the other sets premium, opens the Movie collection from
 * the main screen, leaves it and reads the skip counter in PrefAds.
 */
package com.easy.apps.garbebex

import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pages.ClusterPageFragment
import com.easy.apps.garbebex.activity.ClusterActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import renmero.items.Cluster
import renmero.prefs.PrefAds
import java.time.Duration
import app.media.open.MediaOpenAction
import com.easy.apps.garbebex.activity.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import renmero.items.Media
import renmero.prefs.PrefApp
import ru.rustore.sdk.billingclient.RuStoreBillingStandIn
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState
import java.io.File
import java.util.Date

/** Event logging and Crashlytics log lines as the app's own code writes them, and the interstitial's premium gate. */
@RunWith(RobolectricTestRunner::class)
class PremiumAnalyticsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Messages logged under the tag so far in this test, in order.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Before
    fun host() {
        Host.writePng("DCIM/Camera/a.png", 40, 30, 0xFF0000)
        Host.prepare()
        RuStoreBillingStandIn.reset()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
        // Today's date as a yyyyMMdd number, its eight digits read as an Int.
        PrefApp(app).lastDayOpened = DateFormat.format("yyyyMMdd", Date()).toString().toInt()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ru.vk.store" })
    }

    @Test
    fun restoredPurchaseLogsItsEventAndOpeningAnImageLogsACrashlyticsLine() {
        RuStoreBillingStandIn.addPurchase("premium_190", PurchaseState.CONFIRMED)
        val main = Host.startFromSplash<MainActivity>()
        shadowOf(Looper.getMainLooper()).idle()
        // The restored purchase must leave a remove_ads event under the analytics tag.
        assertTrue(logged("FirebaseAnalytics").contains("remove_ads"))

        val path = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.png").path
        val media = Media(1, path, 0, 0, 0, 0, Media.Type.IMAGE)
        // Opening the image straight through MediaOpenAction must log an open_image line under the
        // Crashlytics tag.
        MediaOpenAction(main, null, listOf(media), false, mode = 0).open(media)
        assertTrue(logged("FirebaseCrashlytics").contains("open_image"))
    }

    /**
     * The root and every descendant in pre-order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The main screen's collections page, then the tile of the "Movie" collection (as PayTest). */
    private fun openMovieCollection(main: MainActivity): ClusterActivity {
        main.findViewById<View>(R.id.collections).performClick()
        var tile: View? = null
        // Up to 100 rounds, each sleeping 50 ms and advancing the looper 100 ms, until the page
        // tagged f2 lists the Movie cluster and has a RecyclerView; rounds after the tile is found
        // do nothing.
        repeat(100) {
            if (tile == null) {
                Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val page = main.supportFragmentManager.findFragmentByTag("f2") as? ClusterPageFragment
                val index = page?.clustersAdapter()?.items?.indexOfFirst { (it as? Cluster)?.name == app.getString(R.string.movie) } ?: -1
                val recycler = page?.view?.let { views(it).filterIsInstance<RecyclerView>().firstOrNull() }
                if (index >= 0 && recycler != null) {
                    // Scrolling, then measuring and laying out at 1080 by 1920, binds a holder at
                    // that position; if none is bound yet the next round tries again.
                    recycler.scrollToPosition(index)
                    recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920)
                    tile = recycler.findViewHolderForAdapterPosition(index)?.itemView
                }
            }
        }
        // Fails with a null-pointer error if the tile never appeared within the rounds.
        tile!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Skips started intents without a component and takes the first one that has one; if the
        // started intents run out first, first throws.
        val next = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component != null }
        return Robolectric.buildActivity(ClusterActivity::class.java, next).setup().get()
    }

    @Test
    fun withPremiumTheInterstitialTurnNeverComesAndEachLeaveCountsASkip() {
        val main = Host.startFromSplash<MainActivity>()
        PrefApp(app).isPremium = true
        val ads = PrefAds(app)
        // with the store app 2 skips make the ad's turn: premium keeps counting skips instead
        ads.interSkipCount = 2
        val cluster = openMovieCollection(main)
        cluster.onBackPressedDispatcher.onBackPressed()
        assertTrue(cluster.isFinishing)
        // Leaving the collection raises the count by one, from 2 to 3, instead of showing the ad.
        assertEquals(3, ads.interSkipCount)
    }
}
