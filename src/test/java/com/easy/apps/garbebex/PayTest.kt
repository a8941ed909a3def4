/*
 * Robolectric tests for interstitial skip counting when leaving a collection, for the payment
 * return deeplink reaching the billing client, and for the editor's no-ads button and premium
 * gate. host() resets the billing client's recorded deeplinks, grants media permissions and stores
 * today as the last opened day. openMovieCollection polls the collections page for the tile named
 * by R.string.movie, clicks it and builds a ClusterActivity from the started intent. openEditor
 * builds the editor activity on the first image in the media store.
 */
package com.easy.apps.garbebex

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pages.ClusterPageFragment
import android.content.ContentUris
import android.provider.MediaStore
import com.easy.apps.garbebex.activity.ClusterActivity
import com.easy.apps.garbebex.activity.EditImageActivity
import editor.EditImgHomeFragment
import java.time.Duration
import com.easy.apps.garbebex.activity.PaywallActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renmero.items.Cluster
import renmero.prefs.PrefAds
import renmero.prefs.PrefApp
import ru.rustore.sdk.billingclient.RuStoreBillingStandIn
import java.util.Date

/** Interstitial turns, the payment return deeplink and the editor's premium gate. */
@RunWith(RobolectricTestRunner::class)
class PayTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun host() {
        Host.prepare()
        // Clears deeplinks recorded by earlier tests so list comparisons are exact.
        RuStoreBillingStandIn.reset()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
        PrefApp(app).lastDayOpened = DateFormat.format("yyyyMMdd", Date()).toString().toInt()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The main screen's collections page, then the tile of the "Movie" collection. */
    private fun openMovieCollection(main: MainActivity): ClusterActivity {
        main.findViewById<View>(R.id.collections).performClick()
        val name = app.getString(R.string.movie)
        var tile: View? = null
        // Up to 100 rounds of a 50 ms sleep plus 100 ms of looper time; rounds after the tile is
        // found do nothing. If it is never found, tile!! throws.
        repeat(100) {
            if (tile == null) {
                Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val page = main.supportFragmentManager.findFragmentByTag("f2") as? ClusterPageFragment
                // -1 when the page is not attached yet or has no cluster with that name.
                val index = page?.clustersAdapter()?.items?.indexOfFirst { (it as? Cluster)?.name == name } ?: -1
                val recycler = page?.view?.let { views(it).filterIsInstance<RecyclerView>().firstOrNull() }
                if (index >= 0 && recycler != null) {
                    recycler.scrollToPosition(index)
                    recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920)
                    tile = recycler.findViewHolderForAdapterPosition(index)?.itemView
                }
            }
        }
        tile!!.performClick()
        idle()
        // Drops started intents without a component; first throws if none is left.
        val next = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component != null }
        // setup runs the activity through create, start and resume.
        return Robolectric.buildActivity(ClusterActivity::class.java, next).setup().get()
    }

    @Test
    fun leavingACollectionCountsSkippedInterstitialsUntilTheStoreTurn() {
        val main = Host.startFromSplash<MainActivity>()
        val ads = PrefAds(app)
        // without the store app an interstitial is due after 7 skips: each leave is a skip
        repeat(2) {
            val cluster = openMovieCollection(main)
            cluster.onBackPressedDispatcher.onBackPressed()
            assertTrue(cluster.isFinishing)
            // The skip count grows by one on each leave: 1, then 2, then 3 below.
            assertEquals(it + 1, ads.interSkipCount)
        }
        val third = openMovieCollection(main)
        third.onBackPressedDispatcher.onBackPressed()
        assertEquals(3, ads.interSkipCount)
        // with the store app 2 skips are enough: the ad's turn (none loads here) closes the screen
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ru.vk.store" })
        ads.interSkipCount = 2
        val turn = openMovieCollection(main)
        turn.onBackPressedDispatcher.onBackPressed()
        assertTrue(turn.isFinishing)
        // After the ad's turn the count reads 2, and the screen still finishes.
        assertEquals(2, ads.interSkipCount)
    }

    @Test
    fun paymentReturnDeeplinkOpensThePaywallAndReachesTheBillingClientOnCreateAndOnNewIntent() {
        // The link is built from the scheme in resources plus "://payment?status=ok".
        val link = Uri.parse(app.getString(R.string.billing_deeplink_scheme) + "://payment?status=ok")
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        // Exactly one activity resolves the link, and it must be the paywall.
        val target = app.packageManager.queryIntentActivities(view, 0).single().activityInfo
        assertEquals(PaywallActivity::class.java.name, target.name)
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, view).setup()
        // onCreate already passed the first link to the billing client.
        assertEquals(listOf(link), RuStoreBillingStandIn.returnDeeplinks)
        // An extra parameter makes the second link distinguishable from the first.
        val again = link.buildUpon().appendQueryParameter("n", "2").build()
        paywall.newIntent(Intent(Intent.ACTION_VIEW, again))
        // An intent without data adds nothing, so exactly two links are recorded.
        paywall.newIntent(Intent(app, PaywallActivity::class.java))
        assertEquals(listOf(link, again), RuStoreBillingStandIn.returnDeeplinks)
    }

    /** The editor as the viewer's edit button opens it, on a PNG of the media store. */
    private fun openEditor(main: MainActivity): EditImageActivity {
        // _ID of the first image row; use closes the cursor.
        val id = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)) }
        val intent = Intent(main, EditImageActivity::class.java).putExtra("from_app", true)
            .setDataAndType(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), "image/png")
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, intent).setup().get()
        // Twenty rounds of 10 ms looper time and a 20 ms sleep, so the editor's loading can
        // finish.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(20) }
        return editor
    }

    private fun noAds(editor: EditImageActivity): View =
        (editor.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as EditImgHomeFragment).binding!!.noAds

    @Test
    fun editorNoAdsButtonOpensThePaywallAndIsGoneWithPremium() {
        // Host.prepare runs again after the write; openEditor needs that PNG as a row in the
        // images table.
        Host.writePng("DCIM/Camera/a.png", 40, 30, 0xFF0000)
        Host.prepare()
        val main = Host.startFromSplash<MainActivity>()
        val editor = openEditor(main)
        assertEquals(View.VISIBLE, noAds(editor).visibility)
        noAds(editor).performClick()
        assertEquals(PaywallActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        PrefApp(app).isPremium = true
        // With premium set, a newly opened editor hides the button.
        assertEquals(View.GONE, noAds(openEditor(main)).visibility)
    }
}
