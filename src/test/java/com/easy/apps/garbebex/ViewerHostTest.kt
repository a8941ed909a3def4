/*
 * Checks the viewer's two menu jobs that end in system services, setting a wallpaper and printing.
 * WallpaperManager, PdfDocument and PrintManager are replaced with Robolectric shadows that record
 * what the app hands them. Each shadow keeps its record in a companion-object list, which outlives
 * a single test, so host() clears all three lists first. A test opens the viewer on a.png and taps
 * a menu entry through viewerMenuEntry, then inspects the recorded streams, pages or jobs. The
 * print test also plays the framework's part by calling onLayout and then onWrite on the recorded
 * adapter.
 */
package com.easy.apps.garbebex

import android.app.WallpaperManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.media.open.MediaOpenAction
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import renmero.items.Media
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.time.Duration

/** The viewer's jobs that end in a host service: wallpaper and print. */
@RunWith(RobolectricTestRunner::class)
class ViewerHostTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * The bytes of a.png must reach the wallpaper unchanged, and its size and colour must show on
     * the printed page.
     */
    private lateinit var a: File

    /**
     * Stands in for Robolectric's own WallpaperManager shadow, which can't load on SDK 35 (it names
     * android.app.wallpaper.WallpaperDescription); records what each setStream call receives.
     */
    @Implements(WallpaperManager::class)
    class RecordingWallpaperManager {
        @Implementation
        protected fun setStream(input: InputStream, hint: Rect?, allowBackup: Boolean, which: Int): Int {
            // Reads the whole stream at call time, so the record holds what the app sent. The
            // return value is the running count of calls.
            streams.add(which to input.readBytes())
            return streams.size
        }

        companion object {
            /**
             * A synchronized list, so calls that may come off the main thread can add to it while
             * the test polls its size.
             */
            val streams = java.util.Collections.synchronizedList(mutableListOf<Pair<Int, ByteArray>>())
        }
    }

    /** PdfDocument has no native part under Robolectric: its pages are drawn on bitmaps, and it writes a page count. */
    @Implements(PdfDocument::class)
    class BitmapPdfDocument {
        @Implementation
        protected fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
            // Each page is a bitmap sized to the page info and kept in pages, so the test can read
            // its pixels after the app has drawn on it.
            val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).also { pages.add(it) }
            // Page is built by reflection through its declared constructor, wrapping a Canvas over
            // that bitmap.
            return PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
                .apply { isAccessible = true }.newInstance(Canvas(bitmap), info)
        }

        @Implementation
        protected fun finishPage(page: PdfDocument.Page) {}

        @Implementation
        protected fun writeTo(out: OutputStream) = out.write("%PDF pages=${pages.size}".toByteArray())

        companion object {
            val pages = mutableListOf<Bitmap>()
        }
    }

    /** The print framework's entry: records each job's name and adapter. */
    @Implements(PrintManager::class)
    class RecordingPrintManager {
        @Implementation
        protected fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            // The job and its adapter are recorded, and the app gets null instead of a PrintJob.
            jobs.add(name to adapter)
            return null
        }

        companion object {
            val jobs = mutableListOf<Pair<String, PrintDocumentAdapter>>()
        }
    }

    @Before
    fun host() {
        a = Host.writePng("DCIM/Camera/a.png", 40, 30, 0xFF0000)
        Host.prepare()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
        // The recording lists live in companion objects, so they are emptied here before each
        // test.
        RecordingWallpaperManager.streams.clear()
        BitmapPdfDocument.pages.clear()
        RecordingPrintManager.jobs.clear()
    }

    /**
     * Rows are ordered by path. Index 0 is a.png, the only image host() writes.
     */
    private fun images(): List<Media> =
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.MediaColumns.DATA)!!.use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                Media(it.getLong(it.getColumnIndexOrThrow("_id")), it.getString(it.getColumnIndexOrThrow("_data")),
                    0, 0, it.getLong(it.getColumnIndexOrThrow("_size")), 0, Media.Type.IMAGE)
            }.toList()
        }

    /**
     * Each round advances 10 ms of looper time and sleeps 30 ms, for at most 100 rounds before the
     * closing assertion.
     */
    private fun until(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(30)
        }
        assertTrue("condition not reached", condition())
    }

    /** The viewer opened as the main page opens it on a tap of a.png, then the "more" sheet's [id] entry. */
    private fun viewerMenuEntry(id: Int): ImageActivity {
        val main = Host.startFromSplash<MainActivity>()
        val medias = images()
        MediaOpenAction(main, null, medias, false, mode = 0).open(medias[0])
        val intent: Intent = shadowOf(main).nextStartedActivity
        val viewer = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        until { viewer.mediaViewModel.fragmentAt(0)?.binding != null }
        // The more button opens the menu sheet under the tag menu_dialog. Polling waits for its
        // Dialog before looking up the entry by id.
        viewer.binding().more.performClick()
        until { (viewer.supportFragmentManager.findFragmentByTag("menu_dialog") as? DialogFragment)?.dialog != null }
        (viewer.supportFragmentManager.findFragmentByTag("menu_dialog") as DialogFragment).dialog!!.findViewById<View>(id).performClick()
        // Runs the entry's posted tasks, so its dialog or job is under way before the caller
        // starts waiting.
        shadowOf(Looper.getMainLooper()).idle()
        return viewer
    }

    @Test
    @Config(shadows = [RecordingWallpaperManager::class])
    fun wallpaperDialogSetsImageOnLockScreen() {
        val viewer = viewerMenuEntry(R.id.wallpaper)
        until { (viewer.supportFragmentManager.findFragmentByTag("wallpaper_media") as? DialogFragment)?.dialog != null }
        val dialog = (viewer.supportFragmentManager.findFragmentByTag("wallpaper_media") as DialogFragment).dialog as AlertDialog
        // Checking lockScreen before the positive button picks the lock screen as the target.
        dialog.findViewById<android.widget.CheckBox>(R.id.lockScreen)!!.isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { RecordingWallpaperManager.streams.isNotEmpty() }
        assertEquals(1, RecordingWallpaperManager.streams.size)
        // The one call must carry FLAG_LOCK, and its stream must hold the file's exact bytes.
        assertEquals(WallpaperManager.FLAG_LOCK, RecordingWallpaperManager.streams[0].first)
        assertArrayEquals(a.readBytes(), RecordingWallpaperManager.streams[0].second)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [BitmapPdfDocument::class, RecordingPrintManager::class])
    fun printFromMenuDrawsImagePageAndWritesItToPrinter() {
        val viewer = viewerMenuEntry(R.id.print)
        until { RecordingPrintManager.jobs.isNotEmpty() }
        // Exactly one page is drawn, and it is 40x30, the size of a.png.
        assertEquals(1, BitmapPdfDocument.pages.size)
        val page = BitmapPdfDocument.pages[0]
        assertEquals(40, page.width)
        assertEquals(30, page.height)
        // The centre pixel (20, 15) must hold the colour a.png was written with, fully opaque.
        assertEquals(0xFFFF0000.toInt(), page.getPixel(20, 15))
        val (name, adapter) = RecordingPrintManager.jobs[0]
        assertEquals("GarbeBex images", name)
        // the framework asks for the layout, then the document
        var info: PrintDocumentInfo? = null
        // Passes null old attributes and null extras. The callback keeps the info the adapter
        // reports.
        adapter.onLayout(null, PrintAttributes.Builder().build(), CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(i: PrintDocumentInfo, changed: Boolean) { info = i }
        }, null)
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, info!!.contentType)
        val out = File(viewer.cacheDir, "printer.pdf")
        var written: Array<PageRange>? = null
        // A real file in the cache directory receives the output. MODE_CREATE creates it if it
        // does not exist.
        ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE).use {
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), it, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<PageRange>) { written = pages }
            })
        }
        // The adapter must report all pages written, and the file must hold the marker for one
        // page.
        assertArrayEquals(arrayOf(PageRange.ALL_PAGES), written)
        assertEquals("%PDF pages=1", out.readText())
    }
}
