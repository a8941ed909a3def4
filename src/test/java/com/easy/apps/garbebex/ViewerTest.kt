/*
 * Covers the image viewer's basic behaviour with three images: opening at a tapped index, paging
 * with the title and counter that follow it, controls hiding after a delay and coming back on a
 * tap, and the banner strip with and without premium. It also covers VIEW intents from other apps,
 * which ActionViewImageActivity hands to the viewer. Waiting here uses idle, a fixed number of
 * looper steps rather than a polled condition, so each check assumes the work finishes within that
 * time.
 */
package com.easy.apps.garbebex

import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.media.open.MediaOpenAction
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.activity.action_view.ActionViewImageActivity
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
import renmero.items.Media
import java.time.Duration

/** The image viewer: opening it from the app, paging, controls, banner, and images from other apps. */
@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun host() {
        Host.writePng("DCIM/Camera/a.png", 40, 30, 0xFF0000)
        Host.writePng("DCIM/Camera/b.png", 40, 30, 0x00FF00)
        Host.writePng("DCIM/Camera/c.png", 40, 30, 0x0000FF)
        Host.prepare()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
    }

    /**
     * Rows are ordered by path, so a.png, b.png and c.png sit at indexes 0, 1 and 2.
     */
    private fun images(): List<Media> {
        val list = mutableListOf<Media>()
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
            MediaStore.MediaColumns.DATA)!!.use { c ->
            while (c.moveToNext()) list += Media(
                c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)),
                c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)),
                0, 0, c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)), 0, Media.Type.IMAGE,
            )
        }
        return list
    }

    /**
     * Runs twenty rounds, each advancing ms/20 + 1 of looper time and sleeping 20 ms. idle(3500)
     * advances 20 × 176 = 3520 ms, and idle() advances 20 ms.
     */
    private fun idle(ms: Long = 0) {
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 20 + 1)); Thread.sleep(20) }
    }

    /** Opens the viewer as the main page does on a tap, at [index] of the folder's images. */
    private fun openViewer(index: Int, trash: Boolean = false): ImageActivity {
        val main = Host.startFromSplash<MainActivity>()
        val medias = images()
        // The trash flag is passed straight to the opener. The assertion below requires the
        // started intent to target ImageActivity.
        MediaOpenAction(main, null, medias, trash, mode = 0).open(medias[index])
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(ImageActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        idle()
        return viewer
    }

    @Test
    fun viewerOpensAtTappedImageSwipesFolderAndHidesControls() {
        val viewer = openViewer(1)
        assertEquals(3, viewer.mediaViewModel.itemCount)
        assertEquals(1, viewer.viewPager.currentItem)
        assertEquals("b.png", viewer.binding().title.text.toString())
        // 2 / 3 is index 1 plus one, over three images.
        assertEquals("2 / 3", viewer.binding().mediaIndexCount.text.toString())
        // false jumps to the page without a smooth scroll, so a single idle is enough for the
        // title to update.
        viewer.viewPager.setCurrentItem(2, false)
        idle()
        assertEquals("c.png", viewer.binding().title.text.toString())
        // 3.5 s of looper time lets the controls' delayed hide run.
        idle(3500)
        assertTrue(!viewer.controlsVisible)
    }

    private fun viewFromOtherApp(uri: android.net.Uri?): android.app.Activity {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
        val activity = Robolectric.buildActivity(ActionViewImageActivity::class.java, intent).setup().get()
        // Runs up to 50 idle rounds, stopping early once the activity is finishing.
        for (i in 0 until 50) {
            idle()
            if (activity.isFinishing) break
        }
        return activity
    }

    @Test
    fun viewIntentFromOtherAppOpensViewerForFileAndContentUris() {
        val file = java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/b.png")
        for (uri in listOf(android.net.Uri.fromFile(file),
            android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images()[1].mediaId))) {
            val activity = viewFromOtherApp(uri)
            assertTrue(activity.isFinishing)
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(ImageActivity::class.java.name, next.component!!.className)
            assertEquals(file.path, Media.fromJson(next)!!.path)
            // The intent handed to the viewer must carry FLAG_ACTIVITY_CLEAR_TOP.
            assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        }
    }

    @Test
    fun viewIntentWithoutDataFinishes() {
        val activity = viewFromOtherApp(null)
        assertTrue(activity.isFinishing)
        // With no data, the activity finishes without starting anything.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** A tap on the hidden viewer shows the controls again, with the banner strip unless premium. */
    private fun tapAfterControlsHide(): ImageActivity {
        val viewer = openViewer(0)
        idle(3500)
        assertTrue(!viewer.controlsVisible)
        // A click on the page's scale view is the tap that brings the controls back.
        viewer.mediaViewModel.fragmentAt(0)!!.binding!!.let { it as com.easy.apps.garbebex.databinding.FragmentImageViewerBinding }
            .scaleImageView.performClick()
        idle()
        assertTrue(viewer.controlsVisible)
        return viewer
    }

    @Test
    fun bannerStripRequestsAdAndHidesPlaceholderWhenNoAdLoads() {
        val viewer = tapAfterControlsHide()
        // The helper has requested an ad. Since none loads, the banner placeholder stays GONE.
        assertTrue(viewer.bannerAdHelper!!.requested)
        assertEquals(View.GONE, viewer.binding().bannerAds!!.root.visibility)
    }

    @Test
    fun premiumViewerHasNoBannerStrip() {
        // Premium is set before the viewer opens, so no banner helper is created at all.
        renmero.prefs.PrefApp(app).isPremium = true
        val viewer = tapAfterControlsHide()
        assertEquals(null, viewer.bannerAdHelper)
        assertEquals(View.GONE, viewer.binding().bannerAds!!.root.visibility)
    }
}
