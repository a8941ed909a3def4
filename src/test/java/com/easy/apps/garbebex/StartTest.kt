/*
 * Checks App's startup wiring and the Splash routing decision, along with the Welcome permission
 * flow. Setup calls only Host.prepare, so no permission is granted unless a test calls grantMedia.
 * routeFromSplash builds Splash and returns the intent it started through the application. The
 * routing tests differ only in granted permissions, the premium flag, the last opened day and the
 * @Config locale qualifier. Together they show that routing depends on permission first, then on
 * premium, the day's first open and the Russian locale.
 */
package com.easy.apps.garbebex

import android.app.job.JobScheduler
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.text.format.DateFormat
import android.view.View
import com.easy.apps.garbebex.activity.PaywallActivity
import com.easy.apps.garbebex.activity.Splash
import com.easy.apps.garbebex.activity.WelcomeActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import renmero.repo.mediastore.MediaTriggerService
import java.util.Date

/** The program's start: App, the Splash routing and the Welcome permission screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Today in the yyyyMMdd number form that lastDayOpened is compared with.
     */
    private val today get() = DateFormat.format("yyyyMMdd", Date()).toString().toInt()

    @Before
    fun host() {
        Host.prepare()
    }

    private fun grantMedia() = shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)

    private fun routeFromSplash(): Intent {
        Robolectric.buildActivity(Splash::class.java).setup()
        // Consumes the first intent recorded on the application, which is where Splash's route
        // appears.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun appStartInjectsPrefsWatchesMediaStoreAndSchedulesTrigger() {
        assertNotNull(app.prefSettings)
        assertNotNull(app.prefAppearance)
        assertNotNull(app.prefActualFolders)
        val collections = listOf(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        )
        for (uri in collections) {
            // App registers the media monitor's observer on each of the three external
            // collections.
            assertTrue(shadowOf(app.contentResolver).getContentObservers(uri).contains(app.mediaMonitor.observer))
        }
        // Exactly one pending job must target MediaTriggerService, with the same three uris as
        // triggers, in the same order.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs
            .single { it.service.className == MediaTriggerService::class.java.name }
        assertEquals(collections, job.triggerContentUris!!.map { it.uri })
    }

    @Test
    fun splashWithoutMediaPermissionOpensWelcome() {
        assertEquals(WelcomeActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun splashAfterTodaysFirstOpenOpensMain() {
        grantMedia()
        PrefApp(app).lastDayOpened = today
        assertEquals(MainActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun splashForPremiumOpensMainEvenOnFirstOpenOfDay() {
        grantMedia()
        // Premium skips the paywall even on the day's first open in Russian.
        PrefApp(app).isPremium = true
        assertEquals(MainActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun splashOnFirstOpenOfDayInRussianOpensPaywallFromApp() {
        grantMedia()
        // A first open of the day in Russian leads to the paywall with from_app set, and records
        // today as opened.
        val intent = routeFromSplash()
        assertEquals(PaywallActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("from_app", false))
        assertEquals(today, PrefApp(app).lastDayOpened)
    }

    @Test
    fun splashOnFirstOpenOfDayElsewhereOpensMain() {
        grantMedia()
        // Outside Russian, the day's first open still goes to the main screen and records today.
        assertEquals(MainActivity::class.java.name, routeFromSplash().component!!.className)
        assertEquals(today, PrefApp(app).lastDayOpened)
    }

    @Test
    fun welcomeAsksForMediaPermissionToastsDenialAndGoesOnWhenGranted() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Clicks start and checks that READ_MEDIA_IMAGES is among the requested permissions. It
        // then reports the same result for every permission requested.
        fun answer(result: Int) {
            welcome.findViewById<View>(R.id.start).performClick()
            val request = shadowOf(welcome).lastRequestedPermission
            assertTrue(request.requestedPermissions.contains(android.Manifest.permission.READ_MEDIA_IMAGES))
            welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { result })
        }
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals(app.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast())

        // Grants through the shadow as well, before answering granted.
        grantMedia()
        answer(PackageManager.PERMISSION_GRANTED)
        var next: Intent? = null
        // Up to 50 rounds of idling and 100 ms sleeps give the screen's work time to start the
        // next screen.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            // the permission request itself is a started intent without a component
            next = generateSequence { shadowOf(welcome).nextStartedActivity }.firstOrNull { it.component != null }
            if (next != null) break
            Thread.sleep(100)
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }
}
